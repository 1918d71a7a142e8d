/*
 * Plain wrapper around one MyNotificationListVO; it starts non-null, and setMyNotification
 * replaces it with whatever is passed, including null.
 */
package torritec.com.easestock.model;

public class MyNotificationAppVO  {
    private MyNotificationListVO myNotification = new  MyNotificationListVO();

    public MyNotificationListVO getMyNotification() {
        return myNotification;
    }

    public void setMyNotification(MyNotificationListVO myNotification) {
        this.myNotification = myNotification;
    }
}
