package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.dto.RiseRangeDetailDto;

interface IRiseRangeDetailListener {
    void onRiseRangeDetail(in RiseRangeDetailDto riseRangeDetailDto);
}
