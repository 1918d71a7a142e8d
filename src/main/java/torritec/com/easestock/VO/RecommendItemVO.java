/*
 * Holds one recommendation payload: broadcast info, tip info, a list of recommendations, a list of
 * recommendation module items and an express news topic, along with the member and expert maps it
 * inherits. Getters and setters pass references straight through. The two map setters return this,
 * so both maps can be set in one chained expression.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendItemVO extends  MemberMapAndExpertMapResult {
  private BroadcastInfoVO grailBroadcastInfo;
  private TipListAPPVO tipInfo;
  private List<RecommendVO> recommendList;
  private List<RecommendModuleItemVO> recommendModuleList;
  private ExpressNewsTopicVO expressNewsTopic;

  /**
   * Every field except expressNewsTopic starts as an empty object or list. Only
   * getExpressNewsTopic returns null until its setter is called.
   */
  public RecommendItemVO () {
    grailBroadcastInfo=new BroadcastInfoVO();
    tipInfo=new TipListAPPVO ();
    recommendList=new ArrayList<RecommendVO>();
    recommendModuleList=new ArrayList<RecommendModuleItemVO>();
  }

  public BroadcastInfoVO getGrailBroadcastInfo(){
    return grailBroadcastInfo;
  }
  public void setGrailBroadcastInfo(BroadcastInfoVO grailBroadcastInfo){
    this.grailBroadcastInfo=grailBroadcastInfo;
  }
  public TipListAPPVO getTipInfo(){
    return tipInfo;
  }
  public void setTipInfo(TipListAPPVO tipInfo){
    this.tipInfo = tipInfo ;
  }
  public List<RecommendVO> getRecommendList(){
    return recommendList;
  }
  public void setRecommendList(List<RecommendVO> recommendList){
    this.recommendList = recommendList;
  }
  public List<RecommendModuleItemVO> getRecommendModuleList(){
    return recommendModuleList;
  }
  public void setRecommendModuleList(List<RecommendModuleItemVO> recommendModuleList){
    this.recommendModuleList = recommendModuleList;
  }

  public ExpressNewsTopicVO getExpressNewsTopic() {
    return  expressNewsTopic;
  }

  public void setExpressNewsTopic(ExpressNewsTopicVO expressNewsTopic) {
    this.expressNewsTopic = expressNewsTopic;
  }

  /**
   * This assigns a field declared in the superclass and returns this for chaining.
   */
  public RecommendItemVO setMemberInfoMap(Map<Long, MemberInfo> memberInfoMap) {
    this.memberInfoMap = memberInfoMap;
    return this;
  }

  public RecommendItemVO setExpertInfoMap(Map<Long, ExpertInfo> expertInfoMap) {
    this.expertInfoMap = expertInfoMap;
    return this;
  }
}
