package torritec.com.easestock.service.aidl;

interface ILogoutListener {
    void onLogout();
}
