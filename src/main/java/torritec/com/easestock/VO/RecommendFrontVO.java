/*
 * Gathers a login flag and six content blocks (broadcast info, tips, themes, combinations, topics
 * and experts) into one object. Callers fill or replace the blocks through the setters.
 */
package torritec.com.easestock.VO;

public class RecommendFrontVO {
    /**
     * isLogined is an int defaulting to 0, and nothing here restricts it to 0 or 1.
     */
    private int isLogined = 0;
    /**
     * Each block is created eagerly, so its getter returns a non-null object even when no data for
     * that section has been set. A setter replaces the whole object rather than merging into it.
     */
    private BroadcastInfoVO grailBroadcastInfo = new BroadcastInfoVO();
    private TipListAPPVO tipInfo = new TipListAPPVO();
    private RecommendThemeListVO themeListInfo = new RecommendThemeListVO();
    private CombinationListAPPVO combinationListInfo = new CombinationListAPPVO();
    private TopicListAppVO topicListInfo = new TopicListAppVO();
    private ExpertListVO expertListInfo = new ExpertListVO();

    public int getIsLogined() {
        return isLogined;
    }

    public void setIsLogined(int isLogined) {
        this.isLogined = isLogined;
    }

    public BroadcastInfoVO getGrailBroadcastInfo() {
        return grailBroadcastInfo;
    }

    public void setGrailBroadcastInfo(BroadcastInfoVO grailBroadcastInfo) {
        this.grailBroadcastInfo = grailBroadcastInfo;
    }

    public TipListAPPVO getTipInfo() {
        return tipInfo;
    }

    public void setTipInfo(TipListAPPVO tipInfo) {
        this.tipInfo = tipInfo;
    }

    public RecommendThemeListVO getThemeListInfo() {
        return themeListInfo;
    }

    public void setThemeListInfo(RecommendThemeListVO themeListInfo) {
        this.themeListInfo = themeListInfo;
    }

    public CombinationListAPPVO getCombinationListInfo() {
        return combinationListInfo;
    }

    public void setCombinationListInfo(CombinationListAPPVO combinationListInfo) {
        this.combinationListInfo = combinationListInfo;
    }

    public TopicListAppVO getTopicListInfo() {
        return topicListInfo;
    }

    public void setTopicListInfo(TopicListAppVO topicListInfo) {
        this.topicListInfo = topicListInfo;
    }

    public ExpertListVO getExpertListInfo() {
        return expertListInfo;
    }

    public void setExpertListInfo(ExpertListVO expertListInfo) {
        this.expertListInfo = expertListInfo;
    }
}
