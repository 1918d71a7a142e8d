package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.MemberFollowChannelListInfo;

interface IChannelListAppListener {
    void onChannelList(in MemberFollowChannelListInfo memberFollowChannelListInfo);
}
