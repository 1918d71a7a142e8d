// Stand-in for com.umeng.update.UpdateResponse (Umeng update SDK): a newer version's details.
package com.umeng.update;

public class UpdateResponse {
    /** version name */
    public String value;
    public String description;
}
