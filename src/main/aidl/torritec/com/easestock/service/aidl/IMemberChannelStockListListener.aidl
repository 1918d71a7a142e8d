package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.MemberChannelStockListInfo;

interface IMemberChannelStockListListener {
    void onChannelStockList(in MemberChannelStockListInfo memberChannelStockListInfo);
}
