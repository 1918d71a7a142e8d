package torritec.com.easestock.service.aidl;

interface IResetLoginPasswordByMobileListener {
    void onResetLoginPasswordByMobile();
}
