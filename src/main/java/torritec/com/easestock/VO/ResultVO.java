/*
 * Holds an int code and an untyped result object. code starts at 0, while result has no
 * initializer, so it is null until set.
 */
package torritec.com.easestock.VO;

/**
 * A plain code/result reply.
 */
public class ResultVO {
    private int code = 0;
    private Object result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
