/*
 * Holds a chat room update as plain public fields: latest ids, member, expert, combination, stock
 * and room ids, name, type, join status, timestamps, a recommend flag, the live count and vote
 * data. Nothing is initialized, so object fields start null and numbers start at 0. Two nested
 * classes describe vote setups, each with its own option class.
 */
package torritec.com.easestock.VO;

import java.util.List;

public class ChatroomUpdateResult {

    /**
     * 最近更新聊天id
     */
    public long latestChatId;
    /**
     * 最近更新公告id
     */
    public long latestAnnouncementId;
    public long memberId;

    /**
     * 专家id
     */
    public long expertId;
    /**
     * 创建股圈组合的id
     */
    public long combinationId;
    /**
     * 股圈的id
     */
    public long chatroomId;
    /**
     * 创建股圈组合的头像
     */
    public String avatar;
    /**
     * 0：普通图股圈
     * 1：需要权限查看内容的股票圈
     * 2：基金股圈（待定）
     */
    public int type;

    public ExtraEntity extra;
    /**
     * 股圈名称
     */
    public String name;
    /**
     * 0:不是(false) 1:是(true)
     * 该用户是否为股圈的创建者
     */
    public int isOwner;
    /**
     * 1： 告诉服务器需要点击加入
     * 2：客户端按正常方式加入
     * 7：告诉服务器对方需要加好友
     * 8：告诉服务器对方通过
     * 9：告诉服务器对反拒加
     */
    public int status;
    /**
     * 创建股圈个股的id
     */
    public long stockId;
    /**
     * 股圈创建时间
     */
    public String createTime;
    /**
     * 股圈最后更新时间
     */
    public String updateTime;
    /**
     * 1推荐 0 不推荐
     */
    public int recommend;
    public int liveUserNum;
    /**
     * 0：非投票股圈
     * 1：投票股圈
     */
    public int voteType;
    /**
     * Typed as VoteInfoVO, not the nested VoteInfoEntity, so the nested class is not what this
     * field holds.
     */
    public VoteInfoVO voteInfo;


    public static class ExtraEntity {
        /**
         * 投票类股圈标题
         */
        public String voteTitle;
        /**
         * 最多几个选项
         */
        public int voteMaxCount;
        /**
         * 选项List
         */
        public List<VoteOptionsEntity> voteOptions;


        /**
         * The two VoteOptionsEntity classes are distinct types with the same fields, so a list of
         * one cannot be assigned to the other.
         */
        public static class VoteOptionsEntity {
            public int value;
            public String text;
        }
    }

    public static class VoteInfoEntity {
        /**
         * 投票类股圈标题
         */
        public String title;
        /**
         * 最多几个选项
         */
        public int maxVoteCount;
        /**
         * 选项List
         */
        public List<VoteOptionsEntity> voteOptions;
        /**
         * 投票ID
         */
        public long voteObjectId;

        public static class VoteOptionsEntity {
            public int value;
            public String text;
        }
    }
}
