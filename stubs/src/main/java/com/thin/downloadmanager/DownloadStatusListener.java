// Stand-in for com.thin.downloadmanager.DownloadStatusListener (ThinDownloadManager). Both onProgress shapes
// that the app overrides are here; the manager calls both.
package com.thin.downloadmanager;

public interface DownloadStatusListener {
    void onDownloadComplete(int id);

    void onDownloadFailed(int id, int errorCode, String errorMessage);

    default void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
    }

    default void onProgress(int id, long totalBytes, int progress) {
    }
}
