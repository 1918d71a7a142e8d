package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.dto.RiseRangeDto;

interface IRiseRangesListener {
    void onRiseRanges(in RiseRangeDto riseRangeDto);
}
