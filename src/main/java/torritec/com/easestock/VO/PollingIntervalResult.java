/*
 * Holds four polling fields, two ints and two strings, with plain setters and getters. There is no
 * explicit constructor, so the ints start at 0 and the strings at null until set. Nothing here
 * relates interval to controlInterval or to the time strings; interpreting them is left to
 * callers.
 */
package torritec.com.easestock.VO;

/**
 * 一个对象，用于封装拉取事件的轮询间隔，用于反序列化
 * */
public class PollingIntervalResult {
    private String intervalControlTime;
    private int interval;
    private int controlInterval;
    private String intervalTime;

    public void setIntervalControlTime(String intervalControlTime) {
        this.intervalControlTime = intervalControlTime;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setControlInterval(int controlInterval) {
        this.controlInterval = controlInterval;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getIntervalControlTime() {
        return intervalControlTime;
    }

    public int getInterval() {
        return interval;
    }

    public int getControlInterval() {
        return controlInterval;
    }

    public String getIntervalTime() {
        return intervalTime;
    }
}
