/*
 * Describes one pushed message and its action. It records when it was pulled, how long to wait
 * before the next pull, its server id, type, title, body and raw JSON, and the action to run, held
 * in pusherItem and controllerParams.
 */
package torritec.com.easestock.VO;

/**
 * 推送信息实体类
 */
public class TipVO {

	private String currentPullTime = ""; // 当前拉取时间yyyymmddHHMMss
	/**
	 * Kept as text in seconds, for example "30", so a caller has to parse it before scheduling the
	 * next pull.
	 */
	private String interval = ""; // 拉取下一个消息的间隔，单位秒
	private String operationId = ""; // App已经推送成功的消息所对应的后台ID，如果没有则不填
	private int tipType = 0; // 推送消息类型，   1：即时推送消息，2：推送中心消息
	private String title = ""; // 消息标题
	private String content = ""; // 消息内容
	private String tipJson = ""; // 消息的详细Json串
	/**
	 * Stays 1 with the no-arg constructor; the full constructor overwrites it with whatever value
	 * is passed.
	 */
	private int controllerType = 1; // 即时动作
	/**
	 * Neither this nor controllerParams has a default, so both are null after the no-arg
	 * constructor until set.
	 */
	private PushActionVO pusherItem;
	private ControllerParamsVO controllerParams;

	/**
	 * Assigns all ten fields straight from the arguments with no checks, so null strings passed
	 * here replace the empty-string defaults.
	 */
	public TipVO(String currentPullTime, String interval, String operationId,
			 int tipType, String title, 
			 String content, String tipJson, 
			 int controllerType, PushActionVO pusherItem, ControllerParamsVO controllerParams) {
		this.currentPullTime = currentPullTime;
		this.interval = interval;
		this.operationId = operationId;
		this.tipType = tipType;
		this.title = title;
		this.content = content;
		this.tipJson = tipJson;
		this.controllerType = controllerType;
		this.pusherItem = pusherItem;
		this.controllerParams = controllerParams;
	}

	public TipVO(){
		
	}

	public String getCurrentPullTime() {
		return currentPullTime;
	}

	public void setCurrentPullTime(String currentPullTime) {
		this.currentPullTime = currentPullTime;
	}

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public String getOperationId() {
		return operationId;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	public int getTipType() {
		return tipType;
	}

	public void setTipType(int tipType) {
		this.tipType = tipType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTipJson() {
		return tipJson;
	}

	public void setTipJson(String tipJson) {
		this.tipJson = tipJson;
	}

	public int getControllerType() {
		return controllerType;
	}

	public void setControllerType(int controllerType) {
		this.controllerType = controllerType;
	}

	public PushActionVO getPusherItem() {
		return pusherItem;
	}

	public void setPusherItem(PushActionVO pusherItem) {
		this.pusherItem = pusherItem;
	}

	public ControllerParamsVO getControllerParams() {
		return controllerParams;
	}

	public void setControllerParams(ControllerParamsVO controllerParams) {
		this.controllerParams = controllerParams;
	}
}
