package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.InvestListInfo;

interface InvestListListener {
    void onInvestList(in InvestListInfo investListInfo);
}
