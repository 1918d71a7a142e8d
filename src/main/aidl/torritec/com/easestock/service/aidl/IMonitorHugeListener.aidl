package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.dto.MonitorHugeDto;

interface IMonitorHugeListener {
    void onMonitorHugeUpdated(in MonitorHugeDto monitorHugeDto);
}
