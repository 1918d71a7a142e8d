package torritec.com.easestock.service.aidl;

interface IVoteObjectWithOwnerListener {
    void onVoteSuccess();
}
