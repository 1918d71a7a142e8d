package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.dto.MarketMonitorFundsDto;

interface IMarketMonitorFundsListener {
    void onMarketMonitorFunds(in MarketMonitorFundsDto marketMonitorFundsDto);
}
