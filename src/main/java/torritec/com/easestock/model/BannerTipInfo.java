/*
 * Parcelable model for a tip list with a total count, where each tip nests three further
 * Parcelable beans. Every class writes its fields in writeToParcel and reads them back in its
 * protected Parcel constructor in exactly the same order, and its static CREATOR hands
 * construction to a separate package-private creator class. Adding, removing or reordering a field
 * means changing both methods together, or every later read lands on the wrong field.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BannerTipInfo implements Parcelable {
    public int total;
    /**
     * May be null after the public constructor; the Parcel constructor always creates a new list,
     * so an unparceled instance has a non-null list.
     */
    public List<TipListBean> tipList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // writeList tags each element with its type, which is why the read side must pass a class
        // loader that can resolve TipListBean.
        dest.writeList(this.tipList);
    }

    public BannerTipInfo() {
    }

    /**
     * Protected, so only classes in this package, such as the creator, and subclasses build
     * instances from a parcel.
     */
    protected BannerTipInfo(Parcel in) {
        this.total = in.readInt();
        // readList appends into the list it is given, so the list must exist before the call.
        this.tipList = new ArrayList<>();
        in.readList(this.tipList, TipListBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when unparceling; the actual work is done by
     * BannerTipInfoCreator.
     */
    public static final Parcelable.Creator<BannerTipInfo> CREATOR = new BannerTipInfoCreator();

    public static class TipListBean implements Parcelable {
        public PusherItemBean pusherItem;
        public int tipType;
        public int controllerType;
        public ControllerParamsBean controllerParams;
        public int recommend;
        public String title;
        public String content;
        public TipJsonBean tipJson;
        public String expireTime;
        public int appType;
        public int operationId;
        public String beginTime;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nested beans go through writeParcelable, which records the class name and accepts
            // null, so readParcelable needs the matching class loader and may return null.
            dest.writeParcelable(this.pusherItem, flags);
            dest.writeInt(this.tipType);
            dest.writeInt(this.controllerType);
            dest.writeParcelable(this.controllerParams, flags);
            dest.writeInt(this.recommend);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeParcelable(this.tipJson, flags);
            dest.writeString(this.expireTime);
            dest.writeInt(this.appType);
            dest.writeInt(this.operationId);
            dest.writeString(this.beginTime);
        }

        public TipListBean() {
        }

        protected TipListBean(Parcel in) {
            // Mirrors writeToParcel field for field: parcelable, two ints, parcelable, int, two
            // strings, parcelable, string, two ints, string.
            this.pusherItem = in.readParcelable(PusherItemBean.class.getClassLoader());
            this.tipType = in.readInt();
            this.controllerType = in.readInt();
            this.controllerParams = in.readParcelable(ControllerParamsBean.class.getClassLoader());
            this.recommend = in.readInt();
            this.title = in.readString();
            this.content = in.readString();
            this.tipJson = in.readParcelable(TipJsonBean.class.getClassLoader());
            this.expireTime = in.readString();
            this.appType = in.readInt();
            this.operationId = in.readInt();
            this.beginTime = in.readString();
        }

        /**
         * Used when a tip is read from the outer list and through TipListBeanCreator.
         */
        public static final Parcelable.Creator<TipListBean> CREATOR = new TipListBeanCreator();


        public static class TipJsonBean implements Parcelable {
            public int showCount;
            public String value;
            public String pusherType;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes an int and then two strings; the Parcel constructor below reads them back
                // in that order.
                dest.writeInt(this.showCount);
                dest.writeString(this.value);
                dest.writeString(this.pusherType);
            }

            public TipJsonBean() {
            }

            protected TipJsonBean(Parcel in) {
                this.showCount = in.readInt();
                this.value = in.readString();
                this.pusherType = in.readString();
            }

            public static final Parcelable.Creator<TipJsonBean> CREATOR = new TipJsonBeanCreator();

        }

        public static class PusherItemBean implements Parcelable {
            public String name;
            public int type;
            public String value;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes string, int, string; the constructor must read in the same order.
                dest.writeString(this.name);
                dest.writeInt(this.type);
                dest.writeString(this.value);
            }

            public PusherItemBean() {
            }

            protected PusherItemBean(Parcel in) {
                this.name = in.readString();
                this.type = in.readInt();
                this.value = in.readString();
            }

            public static final Parcelable.Creator<PusherItemBean> CREATOR = new PusherItemBeanCreator();
        }

        public static class ControllerParamsBean implements Parcelable {
            public int goDetail;
            public int showClose;
            public int showLater;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Three ints, read back in the same order by the Parcel constructor.
                dest.writeInt(this.goDetail);
                dest.writeInt(this.showClose);
                dest.writeInt(this.showLater);
            }

            public ControllerParamsBean() {
            }

            protected ControllerParamsBean(Parcel in) {
                this.goDetail = in.readInt();
                this.showClose = in.readInt();
                this.showLater = in.readInt();
            }

            public static final Parcelable.Creator<ControllerParamsBean> CREATOR = new ControllerParamsBeanCreator();
        }
    }
}
