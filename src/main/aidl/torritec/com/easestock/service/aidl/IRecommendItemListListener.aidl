package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.RecommendItemListInfo;

interface IRecommendItemListListener {
    void onRecommendItemList(in RecommendItemListInfo recommendItemListInfo);
}
