// Stand-in for com.thin.downloadmanager.DownloadRequest (ThinDownloadManager).
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {
    public enum Priority {
        HIGH
    }

    final Uri uri;
    Uri destinationUri;
    Priority priority = Priority.HIGH;
    DownloadStatusListener listener;

    public DownloadRequest(Uri uri) {
        // Any Uri is kept here. The library's DownloadRequest throws on a null Uri or on a scheme
        // other than http or https.
        this.uri = uri;
    }

    /** where the file is written; a path with or without the file scheme */
    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadStatusListener listener) {
        this.listener = listener;
        return this;
    }
}
