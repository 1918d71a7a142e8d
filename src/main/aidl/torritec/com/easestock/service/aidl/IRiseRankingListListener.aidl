package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.dto.RiseRankingList;

interface IRiseRankingListListener {
    void onRiseRankingList(in RiseRankingList riseRankingList);
}
