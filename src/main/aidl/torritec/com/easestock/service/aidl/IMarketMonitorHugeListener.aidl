package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.dto.MarketMonitorHugeDto;

interface IMarketMonitorHugeListener {
    void onMarketMonitorHuge(in MarketMonitorHugeDto marketMonitorHugeDto);
}
