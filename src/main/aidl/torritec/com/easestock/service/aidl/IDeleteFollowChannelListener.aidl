package torritec.com.easestock.service.aidl;

interface IDeleteFollowChannelListener {
    void onFollowChannelDeleted();
}
