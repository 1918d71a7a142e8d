package torritec.com.easestock.service.aidl;

interface IDeleteFollowExpertListener {
    void onFollowExpertDeleted();
}
