/*
 * Holds one score record: a title, a time, a signed int change, an order id, a PushActionVO and a
 * nested ExtraEntity. Both nested objects are created for each record, so their getters return
 * non-null until a setter stores null.
 */
package torritec.com.easestock.VO;

/**
 * One gold-coin record: income or spending, with the order and the item it opens.
 */
public class ScoreRecordVO {
    private String title = "";
    private String createTime = "";
    /**
     * scoreDiff is an int that can hold either sign; for example, both -10 and 10 fit. This class
     * keeps no separate income flag.
     */
    private int scoreDiff = 0;
    private long orderId = 0;
    private PushActionVO moduleItem = new PushActionVO();
    /**
     * ExtraEntity is static, so it is created without a ScoreRecordVO instance.
     */
    private ExtraEntity extra = new ExtraEntity();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getScoreDiff() {
        return scoreDiff;
    }

    public void setScoreDiff(int scoreDiff) {
        this.scoreDiff = scoreDiff;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public PushActionVO getModuleItem() {
        return moduleItem;
    }

    public void setModuleItem(PushActionVO moduleItem) {
        this.moduleItem = moduleItem;
    }

    public ExtraEntity getExtra() {
        return extra;
    }

    public void setExtra(ExtraEntity extra) {
        this.extra = extra;
    }

    /**
     * What a task record was earned on: the topic title or the invited nickname, and the coins.
     */
    public static class ExtraEntity {
        private String title = "";
        private String nickname = "";
        /**
         * score is a double here, while scoreDiff above is an int, so a caller that mixes them
         * must convert; it defaults to 0.
         */
        private double score = 0;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }

}
