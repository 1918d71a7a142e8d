/*
 * Maps a calendar event reply with public fields, none initialized. Objects and strings stay null
 * and numbers stay 0 when a key is absent. The eventJson field holds the event's nested payload
 * through nested static types.
 */
package torritec.com.easestock.VO;

import java.util.List;

public class CalendarEvent {
    public String beginDateTime;
    public long calendarEventId;
    public String createTime;
    public String endDateTime;
    /**
     * May be null; it holds the nested payload described by EventJsonEntity below.
     */
    public EventJsonEntity eventJson;
    public String eventTag;
    public long expertId;
    public long memberId;
    public long moduleId;
    public int moduleType;
    public String reportDateTime;
    public int status;
    public String title;
    public String updateTime;

    /**
     * Static nested, so fastjson can build it without an outer CalendarEvent instance.
     */
    public static class EventJsonEntity {
        public int authorType;
        public String brief;
        public long combinationId;
        public String content;
        public String createTime;
        public long expertId;
        public String expires;
        public ExtraEntity extra;
        public long investId;
        /**
         * Has no default list, so this is null when the payload omits it.
         */
        public List<CalendarEventStockEntityVO> investStockList;
        public long investmentId;
        public int isPush;
        public int limit;
        public String limitedTitle;
        public long liveroomId;
        public long memberId;
        public int partake;
        public PayInfoEntity payInfo;
        public int price;
        public long projectId;
        public int recommend;
        public String recommendDesc;
        public String recommendTitle;
        public int referenceType;
        public int status;
        public long supportMemberId;
        public String title;
        public String topicDateTime;
        public long topicId;
        public int type;
        public String updateTime;
        public long uploadId;
        public int visit;
        public int visitFlag;

        /**
         * Extra fields carried inside the event payload: an article id and a push flag.
         */
        public static class ExtraEntity {
            public long articleId;
            public int isPush;
        }

        /**
         * Payment details in the payload: a default type code and a notSupport string.
         */
        public static class PayInfoEntity {
            public int defaultType;
            public String notSupport;
        }
    }
}
