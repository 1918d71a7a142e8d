package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.ExpertListInfo;

interface IExpertListListener {
    void onExpertList(in ExpertListInfo expertListInfo);
}
