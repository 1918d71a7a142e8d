package torritec.com.easestock.service.aidl;

interface IUpdatePushSwitchListener {
    void onUpdatePushSwitch();
}
