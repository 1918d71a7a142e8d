package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.ExpertDetailInfo;

interface IExpertDetailListener {
    void onExpertDetail(in ExpertDetailInfo expertDetailInfo);
}
