package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.WeeklyReportListInfo;

interface IWeeklyReportListListener {
    void onWeeklyReportList(in WeeklyReportListInfo weeklyReportListInfo);
}
