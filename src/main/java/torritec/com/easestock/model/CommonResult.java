/*
 * Generic envelope that pairs a numeric return code and message with a typed result payload.
 */
package torritec.com.easestock.model;

public class CommonResult<T> {
    public int retcode;
    public String retmsg;
    public T result;
}
