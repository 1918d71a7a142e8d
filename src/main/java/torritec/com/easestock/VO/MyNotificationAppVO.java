/*
 * Wraps one MyNotificationListVO, created eagerly so getMyNotification returns a non-null object
 * until the setter is given null.
 */
package torritec.com.easestock.VO;

public class MyNotificationAppVO {
    private MyNotificationListVO myNotification = new MyNotificationListVO();

    public MyNotificationListVO getMyNotification() {
        return myNotification;
    }

    public void setMyNotification(MyNotificationListVO myNotification) {
        this.myNotification = myNotification;
    }
}
