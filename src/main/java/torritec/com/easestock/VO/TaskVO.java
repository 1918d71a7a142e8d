/*
 * Describes one task as a name, a description, a completion flag and a score, and can be flattened
 * into an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor must touch
 * the four fields in the same order and with the same types, since a Parcel carries no field names
 * and a mismatch would read values into the wrong fields.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gold-coin task. isCompleted is 1 when done. Parcelable, as it travels in an Intent.
 */
public class TaskVO implements Parcelable {
    private String name = "";
    private String description = "";
    private int isCompleted = 0;
    private int score = 0;

    public TaskVO() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected TaskVO(Parcel in) {
        name = in.readString();
        description = in.readString();
        isCompleted = in.readInt();
        score = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild TaskVO objects and arrays when
     * unparcelling, so it must stay public, static and named CREATOR.
     */
    public static final Creator<TaskVO> CREATOR = new Creator<TaskVO>() {
        @Override
        public TaskVO createFromParcel(Parcel in) {
            return new TaskVO(in);
        }

        @Override
        public TaskVO[] newArray(int size) {
            return new TaskVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, description, isCompleted and score in that order. Adding a field means adding
     * it here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(isCompleted);
        dest.writeInt(score);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
