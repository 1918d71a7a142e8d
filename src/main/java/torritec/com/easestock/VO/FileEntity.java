/*
 * Carries two url strings between Android components by Parcel. writeToParcel writes previewUrl
 * then downloadUrl, and CREATOR rebuilds an object through the Parcel constructor, which must read
 * them back in that same order.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture to preview: the preview url and the original to download.
 */
public class FileEntity implements Parcelable {
    /**
     * Both urls start empty, so a fresh object never writes null; a setter given null passes null
     * through the parcel, and readString returns null on the other side.
     */
    private String previewUrl = "";
    private String downloadUrl = "";

    public FileEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected FileEntity(Parcel in) {
        previewUrl = in.readString();
        downloadUrl = in.readString();
    }

    public static final Creator<FileEntity> CREATOR = new Creator<FileEntity>() {
        @Override
        public FileEntity createFromParcel(Parcel in) {
            return new FileEntity(in);
        }

        @Override
        public FileEntity[] newArray(int size) {
            return new FileEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(previewUrl);
        dest.writeString(downloadUrl);
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
