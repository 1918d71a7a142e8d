package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.MyMessageListInfo;

interface IMyMessageListAPPListener {
    void onMyMessageListAPP(in MyMessageListInfo myMessageListInfo);
}
