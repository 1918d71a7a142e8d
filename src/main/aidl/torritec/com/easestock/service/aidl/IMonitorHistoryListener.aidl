package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.dto.MonitorHistory;

interface IMonitorHistoryListener {
    void onMonitorHistoryUpdated(in MonitorHistory monitorHistory);
}
