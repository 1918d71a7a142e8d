package torritec.com.easestock.service.aidl;

interface IAddComment {
    void onAddCommentSuccess();
}
