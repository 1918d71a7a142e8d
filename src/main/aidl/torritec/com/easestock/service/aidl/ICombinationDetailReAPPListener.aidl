package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.CombinationDetail;

interface ICombinationDetailReAPPListener {
    void onCombinationDetail(in CombinationDetail combinationDetail);
}
