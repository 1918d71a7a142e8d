package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.ChannelDetailInfo;

interface IChannelDetailAppListener {
    void onChannelDetail(in ChannelDetailInfo channelDetailInfo);
}
