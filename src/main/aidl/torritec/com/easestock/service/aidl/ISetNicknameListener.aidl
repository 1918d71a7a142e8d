package torritec.com.easestock.service.aidl;

interface ISetNicknameListener {
    void onSetNickname();
}
