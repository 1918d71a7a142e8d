package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.MemberFollowChannelTopicListInfo;

interface IMemberFollowChannelTopicListListener {
    void onMemberFollowChannelTopicListUpdated(in MemberFollowChannelTopicListInfo memberFollowChannelTopicListInfo);
}
