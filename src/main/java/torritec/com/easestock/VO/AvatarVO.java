/*
 * Holds three avatar image URLs, original, thumbnail and normal size, each defaulting to "" and
 * replaced through plain setters.
 */
package torritec.com.easestock.VO;

public class AvatarVO {
	
	/**
	 * The setters do not check for null, so a null passed in replaces the empty default.
	 */
	private String originalPhotoURL  = "";
    private String thumbPhotoURL = "";
    private String normalPhotoURL = "";
    
	public String getOriginalPhotoURL() {
		return originalPhotoURL;
	}
	public void setOriginalPhotoURL(String originalPhotoURL) {
		this.originalPhotoURL = originalPhotoURL;
	}
	public String getThumbPhotoURL() {
		return thumbPhotoURL;
	}
	public void setThumbPhotoURL(String thumbPhotoURL) {
		this.thumbPhotoURL = thumbPhotoURL;
	}
	public String getNormalPhotoURL() {
		return normalPhotoURL;
	}
	public void setNormalPhotoURL(String normalPhotoURL) {
		this.normalPhotoURL = normalPhotoURL;
	}
    
    
    
}
