package torritec.com.easestock.service.aidl;

interface IAddFollowCombinationListener {
    void onFollowCombinationAdded();
}
