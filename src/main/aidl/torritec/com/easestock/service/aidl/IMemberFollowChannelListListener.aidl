package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.MemberFollowChannelListInfo;

interface IMemberFollowChannelListListener {
    void onMemberFollowChannelListUpdated(in MemberFollowChannelListInfo memberFollowChannelListInfo);
}
