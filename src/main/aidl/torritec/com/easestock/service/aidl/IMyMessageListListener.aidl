package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.MymessageInfo;

interface IMyMessageListListener {
    void onMyMessageList(in MymessageInfo mymessageInfo);
}
