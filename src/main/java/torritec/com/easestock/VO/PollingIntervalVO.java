/*
 * Holds one polling interval, defaulting to 5*1000 = 5000 ms.
 */
package torritec.com.easestock.VO;

public class PollingIntervalVO {
	//获取推送的轮询间隔，单位是毫秒。
	private long interval = 5*1000;

	public long getInterval() {
		return interval;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}
	
	
}
