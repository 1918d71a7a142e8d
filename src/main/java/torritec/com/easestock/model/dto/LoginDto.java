/*
 * Carries a login response through an Android Parcel: a token string, a reward-score entry and the
 * user's basic info. The token is written first, then each nested object with writeParcelable,
 * which stores its class name so the Parcel constructor can rebuild it with that class's loader.
 * RewardScoreEntity is parceled as a flat run of ints and strings in a fixed order.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import torritec.com.easestock.model.UserBasicInfo;

public class LoginDto implements Parcelable {

    public String tokenPassword;
    public RewardScoreEntity rewardScore;
    /**
     * UserBasicInfo must implement Parcelable for writeParcelable to compile, and its own parcel
     * layout is defined in that class.
     */
    public UserBasicInfo basicInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tokenPassword);
        dest.writeParcelable(this.rewardScore, flags);
        dest.writeParcelable(this.basicInfo, flags);
    }

    public LoginDto() {
    }

    /**
     * Reads token, rewardScore and basicInfo in the order they were written, and a nested object
     * written as null reads back as null.
     */
    protected LoginDto(Parcel in) {
        this.tokenPassword = in.readString();
        this.rewardScore = in.readParcelable(RewardScoreEntity.class.getClassLoader());
        this.basicInfo = in.readParcelable(UserBasicInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<LoginDto> CREATOR = new Parcelable.Creator<LoginDto>() {
        @Override
        public LoginDto createFromParcel(Parcel source) {
            return new LoginDto(source);
        }

        @Override
        public LoginDto[] newArray(int size) {
            return new LoginDto[size];
        }
    };

    /**
     * Reward details. Ints and strings are interleaved on the Parcel as score, taskType,
     * canReward, display, name, description, showType, taskId.
     */
    public static class RewardScoreEntity implements Parcelable {

        public int score;
        public int taskType;
        public int canReward;
        public String display;
        public String name;
        public String description;
        public int showType;
        public int taskId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.score);
            dest.writeInt(this.taskType);
            dest.writeInt(this.canReward);
            dest.writeString(this.display);
            dest.writeString(this.name);
            dest.writeString(this.description);
            dest.writeInt(this.showType);
            dest.writeInt(this.taskId);
        }

        public RewardScoreEntity() {
        }

        /**
         * Must follow writeToParcel exactly, since a Parcel holds no field names and a reordered
         * read would assign values to the wrong fields.
         */
        protected RewardScoreEntity(Parcel in) {
            this.score = in.readInt();
            this.taskType = in.readInt();
            this.canReward = in.readInt();
            this.display = in.readString();
            this.name = in.readString();
            this.description = in.readString();
            this.showType = in.readInt();
            this.taskId = in.readInt();
        }

        public static final Parcelable.Creator<RewardScoreEntity> CREATOR = new Parcelable.Creator<RewardScoreEntity>() {
            @Override
            public RewardScoreEntity createFromParcel(Parcel source) {
                return new RewardScoreEntity(source);
            }

            @Override
            public RewardScoreEntity[] newArray(int size) {
                return new RewardScoreEntity[size];
            }
        };
    }
}
