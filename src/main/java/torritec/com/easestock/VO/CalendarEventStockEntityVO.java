/*
 * Holds a name, an int id and an int type, each with a getter and a setter, all starting empty or
 * at 0.
 */
package torritec.com.easestock.VO;

/**
 * One stock, theme or portfolio named by an investment calendar event.
 */
public class CalendarEventStockEntityVO {
    private String objectName = "";
    private int objectId = 0;
    /**
     * The class gives no meaning to the values of type; the code that reads it decides how to use
     * it.
     */
    private int type = 0;

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
