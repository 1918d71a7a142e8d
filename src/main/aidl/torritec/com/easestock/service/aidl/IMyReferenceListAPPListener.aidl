package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.MyReferenceListInfo;

interface IMyReferenceListAPPListener {
    void onResult(in MyReferenceListInfo myReferenceListInfo);
}
