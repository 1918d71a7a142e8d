// Stand-in for com.umeng.update.UmengUpdateListener (Umeng update SDK).
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
