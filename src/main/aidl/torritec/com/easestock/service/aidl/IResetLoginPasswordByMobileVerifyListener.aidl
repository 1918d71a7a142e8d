package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.dto.LoginDto;

interface IResetLoginPasswordByMobileVerifyListener {
    void onResetLoginPasswordByMobileVerify(in LoginDto loginDto);
}
