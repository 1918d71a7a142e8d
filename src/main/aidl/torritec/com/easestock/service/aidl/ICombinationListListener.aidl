package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.CombinationInfo;

interface ICombinationListListener {
    void onCombinationUpdate(in CombinationInfo combinationInfo);
}
