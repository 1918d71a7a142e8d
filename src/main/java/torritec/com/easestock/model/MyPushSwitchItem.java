/*
 * Parcelable push-notification switch for one module, holding the switch's ids, name, user and
 * current value. writeToParcel and the Parcel constructor handle the eight fields in the order
 * moduleType, pushSwitchId, name, needCheck, moduleId, reverse, userId, value. CREATOR builds
 * instances through that constructor.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyPushSwitchItem implements Parcelable {
    // 模块的类型ID
    public long moduleType = 0L;
    // 主键ID
    public long pushSwitchId = 0L;
    // 名字
    public String name = "";
    // 是否需要选择
    public long needCheck = 0L;
    // 模块ID
    public String moduleId = "";
    // 是否翻转
    public int reverse = 0;
    // 用户ID
    public long userId = 0L;
    // 当前是否选择
    public long value = 0L;

    public MyPushSwitchItem() {

    }

    protected MyPushSwitchItem(Parcel in) {
        moduleType = in.readLong();
        pushSwitchId = in.readLong();
        name = in.readString();
        needCheck = in.readLong();
        moduleId = in.readString();
        // reverse is the only int among otherwise long and string fields, so readInt here must
        // pair with writeInt in writeToParcel. needCheck and value are described as yes/no values
        // but travel as longs.
        reverse = in.readInt();
        userId = in.readLong();
        value = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(moduleType);
        dest.writeLong(pushSwitchId);
        dest.writeString(name);
        dest.writeLong(needCheck);
        dest.writeString(moduleId);
        dest.writeInt(reverse);
        dest.writeLong(userId);
        dest.writeLong(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyPushSwitchItem> CREATOR = new Creator<MyPushSwitchItem>() {
        @Override
        public MyPushSwitchItem createFromParcel(Parcel in) {
            return new MyPushSwitchItem(in);
        }

        @Override
        public MyPushSwitchItem[] newArray(int size) {
            return new MyPushSwitchItem[size];
        }
    };

}
