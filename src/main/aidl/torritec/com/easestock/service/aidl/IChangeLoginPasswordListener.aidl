package torritec.com.easestock.service.aidl;

import torritec.com.easestock.model.dto.LoginDto;

interface IChangeLoginPasswordListener {
    void onChangeLoginPassword(in LoginDto loginDto);
}
