package torritec.com.easestock.model;

/**
 * The server's latest Android version record (EStockApi.getAndroidVersion); no caller reads a field of it.
 */
public class AndroidVersionInfo {
}
