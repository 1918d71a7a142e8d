package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.ExpertTopicListReAPPInfo;

interface IExpertTopicListReAPPListener {
    void onExpertTopicListReAPP(in ExpertTopicListReAPPInfo expertTopicListReAPPInfo);
}
