package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.MyInvestChanceListInfo;

interface IMyInvestChanceListListener {
    void onMyInvestChanceList(in MyInvestChanceListInfo myInvestChanceListInfo);
}
