package torritec.com.easestock.service.aidl;

interface IAddFollowChannelListener {
    void onFollowChannelAdded();
}
