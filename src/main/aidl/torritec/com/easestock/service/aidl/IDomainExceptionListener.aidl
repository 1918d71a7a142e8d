package torritec.com.easestock.service.aidl;

interface IDomainExceptionListener {
    void onDomainException(int error, String message);
}
