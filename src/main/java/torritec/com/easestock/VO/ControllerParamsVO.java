/*
 * Plain holder for three int flags (goDetail, showLater and showClose). The fields are
 * package-private, start at 0 and can be read directly within this package.
 */
package torritec.com.easestock.VO;

public class ControllerParamsVO {
	int goDetail;
	int showLater;
	int showClose;

	public int getGoDetail() {
		return goDetail;
	}

	public void setGoDetail(int goDetail) {
		this.goDetail = goDetail;
	}

	public int getShowLater() {
		return showLater;
	}

	public void setShowLater(int showLater) {
		this.showLater = showLater;
	}

	public int getShowClose() {
		return showClose;
	}

	public void setShowClose(int showClose) {
		this.showClose = showClose;
	}
}
