package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.MainPagerOverview;

interface IMainPagerOverviewListener {
    void onOverview(in MainPagerOverview mainPagerOverview);
}
