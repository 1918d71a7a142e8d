/*
 * Wraps a list of organization entries and carries it through a Parcel as a typed list. Each
 * element is written and rebuilt by OrganizationItemInfo's own Parcelable code.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrganizationListInfo  extends IsLoginedModel  implements Parcelable {

    /**
     * Starts null after the no-argument constructor. writeTypedList then records a null list, and
     * the Parcel constructor reads it back as null.
     */
    public List<OrganizationItemInfo> organizationList;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.organizationList);
    }

    public OrganizationListInfo() {
    }

    protected OrganizationListInfo(Parcel in) {
        this.organizationList = in.createTypedArrayList(OrganizationItemInfo.CREATOR);
    }

    public static final Parcelable.Creator<OrganizationListInfo> CREATOR = new Parcelable.Creator<OrganizationListInfo>() {
        @Override
        public OrganizationListInfo createFromParcel(Parcel source) {
            return new OrganizationListInfo(source);
        }

        @Override
        public OrganizationListInfo[] newArray(int size) {
            return new OrganizationListInfo[size];
        }
    };
}
