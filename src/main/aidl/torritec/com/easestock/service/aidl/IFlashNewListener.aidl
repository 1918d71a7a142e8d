package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.ExpressNewsTopicInfo;

interface IFlashNewListener {
    void onFlashNew(in ExpressNewsTopicInfo expressNewsTopicInfo);
}
