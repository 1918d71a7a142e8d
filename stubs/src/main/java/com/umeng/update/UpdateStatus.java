// Stand-in for com.umeng.update.UpdateStatus (Umeng update SDK): the status codes the listener hears.
package com.umeng.update;

public class UpdateStatus {
    /** no newer version */
    public static final int No = 1;
}
