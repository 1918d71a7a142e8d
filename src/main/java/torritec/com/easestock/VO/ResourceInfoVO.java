package torritec.com.easestock.VO;

/**
 * Login flag with a resource list. The list starts non-null, but the setter may replace it with
 * null.
 */
public class ResourceInfoVO {

  private int isLogined;
  private ResourceListVO resourceInfo;

  public ResourceInfoVO() {
    // 0 is the default when the response leaves the flag out.
    this.isLogined = 0;
    this.resourceInfo = new ResourceListVO();
  }

  /**
   * Gets is logined.
   *
   * @return the is logined
   */
  public int getIsLogined() {
    return isLogined;
  }

  /**
   * Sets is logined.
   *
   * @param isLogined the is logined
   */
  public void setIsLogined(int isLogined) {
    this.isLogined = isLogined;
  }

  /**
   * Gets resource info.
   *
   * @return the resource info
   */
  public ResourceListVO getResourceInfo() {
    return resourceInfo;
  }

  /**
   * Sets resource info.
   *
   * @param resourceInfo the resource info
   */
  public void setResourceInfo(ResourceListVO resourceInfo) {
    this.resourceInfo = resourceInfo;
  }
}
