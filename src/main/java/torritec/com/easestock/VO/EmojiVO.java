/*
 * Pairs a title with an image path. Both are set once in the constructor and have no setters, so
 * an instance never changes.
 */
package torritec.com.easestock.VO;

/**
 * One emoji cell: the name shown under it and the path of its picture file.
 */
public class EmojiVO {
    private String title;
    private String imageId;

    public EmojiVO(String title, String imageId) {
        this.title = title;
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageId() {
        return imageId;
    }
}
