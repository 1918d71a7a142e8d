package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.CombinationInfo;

interface IMemberCombinationListListener {
    void onCombinationList(in CombinationInfo combinationInfo);
}
