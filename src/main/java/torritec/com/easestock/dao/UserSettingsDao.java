/*
 * Reads the user's push switches and sets one switch by platform and flag, returning success.
 */
package torritec.com.easestock.dao;

import torritec.com.easestock.VO.MyPushSwitchListVO;

/**
 * 用户设置数据获取接口 用以定义各种与用户设置相关的数据获取请求
 */
public interface UserSettingsDao {

    MyPushSwitchListVO getPushSwitches();

    boolean setPushSwitch(int pushPlatform, int pushSwitchFlag);

}
