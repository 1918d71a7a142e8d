/*
 * Specializes CommonResult with Void, whose only value is null.
 */
package torritec.com.easestock.model;

public class VoidResult extends CommonResult<Void> {

    public VoidResult() {

    }
}
