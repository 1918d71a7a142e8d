package torritec.com.easestock.service.aidl;

interface IAddFollowExpertListener {
    void onFollowExpertAdded();
}
