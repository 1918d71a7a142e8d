/*
 * Holds a list of favourite items with their count and a map of expert details, all as public
 * fields. The class has no serialisation code of its own and does not implement Parcelable, so
 * instances cannot be written to a Parcel. Each nested type is only a holder of fields.
 */
package torritec.com.easestock.model.dto;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.model.IsLoginedModel;

public class MyFavoritesListDto extends IsLoginedModel {

    public int total;
    /**
     * Expert details sit in this map instead of in each list item. The keys are Long, so a lookup
     * must pass a Long: an Integer boxed from an int such as expertId is never equal to a Long
     * key.
     */
    public Map<Long, MyFavoritesListEntity.ExpertEntity> expertMap;
    public List<MyFavoritesListEntity> myFavoritesList;


    /**
     * Each item points to an expert only through the int expertId. Its nested objects extra,
     * reference and payInfo stay null until they are assigned.
     */
    public static class MyFavoritesListEntity {

        public int authorType;
        public int status;
        public int liveroomId;
        public String topicDateTime;
        public int expertId;
        public ExtraEntity extra;
        public int type;
        public String updateTime;
        public int projectId;
        public int partake;
        public int investId;
        public String title;
        public int objectType;
        public int uploadId;
        public int isPush;
        public int topicId;
        public String content;
        public String limitedTitle;
        public String recommendDesc;
        public int textColor;
        public int haveVote;
        public int memberId;
        public int textStyle;
        public int recommend;
        public int supportMemberId;
        public int price;
        public int commentSum;
        public String createTime;
        public int investmentId;
        public ReferenceEntity reference;
        public int referenceType;
        public int visit;
        public int combinationId;
        public int visitFlag;
        public String brief;
        public int voteSum;
        public PayInfoEntity payInfo;
        public String recommendTitle;
        public String expires;
        public int limit;

        public static class ExtraEntity {

            public int isPush;
            public int mainPage;
            public int organizationId;
            public int hot;
            public String recommendTitle;
        }

        public static class ReferenceEntity {
        }

        public static class PayInfoEntity {
            public int defaultType;
            public String notSupport;
        }

        /**
         * Declared inside MyFavoritesListEntity but used as the value type of the outer expertMap,
         * so the outer class refers to it as MyFavoritesListEntity.ExpertEntity.
         */
        public static class ExpertEntity {

            public int expertId;
            public String nickname;
            public String name;
            public String avatar;
            public String avatarThumb;
            public String introUrl;
            public int isMobileVerified;
            public String countryCode;
            public String company;
            public String address;
            public String position;
            public String positionBegin;
            public String positionEnd;
            public int authLevel;
            public int professional;
            public int isInvestmentInfoCompleted;
            public int isRecommend;
            public String recommendTime;
            public int expertType;
            public double sortWeight;
            public int origin;
            public int isShow;
            public String introduction;
            public String createTime;
            public String updateTime;
            public List<String> tagList;
            public int topicNum;
            public int serviceNum;
            public int voteSum;
            public int followSum;
            public double price;
        }
    }


}
