package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.dto.MonitorFundsDto;

interface IMonitorFundsListener {
    void onMonitorFundsUpdated(in MonitorFundsDto monitorFundsDto);
}
