/*
 * Chooses a polling-interval endpoint by type, posts the request with the shared base parameters,
 * and reports the resulting interval to the callback. setPollingInterface must be called before
 * requestPollingInterval, because both paths call that callback.
 */
package torritec.com.easestock.service;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.network.ApiHelper;

public class CommonAPIHelp {

    /**
     * 轮询间隔回调，请求完成后反馈interval.
     */
	PollingInterface pollingInterface;
	
	/**
	 * 注册轮询间隔回调.
	 * @param pollingInterface 回调
	 */
	public void setPollingInterface(PollingInterface pollingInterface){
		this.pollingInterface = pollingInterface;
	}
	
	
	/***
	 * 获取或者请求轮询间隔
	 * 网络请求异步执行，完成后
	 *  {@link #pollingInterface} 的回调被执行
	 * @param myApp
	 * @param pollingType  轮询类型 ，
	 *     1：专题 ；2：聊天室; 3：不请求，直接使用默认5秒
	 */
	public void requestPollingInterval(MyAppContext myApp,int pollingType){
		String url = "";
		if(pollingType == 1){
			url = "https://data.market.example/themeFront/pollingInterval";
		}
		if(pollingType == 2){
			url = "https://data.market.example/chatroom/pollingInterval";
		}
		
		
		// Type 3 calls the callback synchronously before returning, while types 1 and 2 return at
		// once and the callback fires later from CommonAPIHelp$1.
		if(pollingType == 3){
			//调用回调
			pollingInterface.onPollingInterval(5000L);
		}else{
		RequestParams requestParams = ApiHelper.baseParams();
		HttpUtils httpUtils = ApiHelper.getHttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST,url,requestParams,new CommonAPIHelp$1(this));
		
		}
		
	}
}
