package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.dto.MarketDto;

interface IMarketListener {
    void onMarket(in MarketDto marketDto);
}
