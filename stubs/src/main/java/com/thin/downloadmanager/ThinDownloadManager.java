// Stand-in for com.thin.downloadmanager.ThinDownloadManager: downloads each request over HttpURLConnection on a
// pool of background threads into its destination file; the listener hears progress, completion and failure
// on the main thread. Failure codes: the HTTP status when it is not 2xx, else 1001 (file or network error).
// Placeholder hosts go to the server stand-in (xUtils stand-in LocalServer).
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {
    private static final int STATUS_PENDING = 1;
    private static final int STATUS_RUNNING = 8;
    /** the request is not queued or running (never added, or finished) */
    private static final int STATUS_NOT_FOUND = 32;
    private static final int ERROR_FILE_OR_NETWORK = 1001;

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextId = new AtomicInteger();
    private final Map<Integer, Integer> statuses = new ConcurrentHashMap<>();

    public ThinDownloadManager(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize));
    }

    /** queues the request and returns its id */
    public int add(final DownloadRequest request) {
        final int id = nextId.incrementAndGet();
        statuses.put(id, STATUS_PENDING);
        executor.execute(() -> download(id, request));
        return id;
    }

    public int query(int id) {
        Integer status = statuses.get(id);
        return status == null ? STATUS_NOT_FOUND : status;
    }

    private void download(final int id, DownloadRequest request) {
        statuses.put(id, STATUS_RUNNING);
        final DownloadStatusListener listener = request.listener;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(com.lidroid.xutils.util.LocalServer.rewrite(request.uri.toString())).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            final int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                fail(id, listener, code, "Unhandled HTTP response: " + code + " " + connection.getResponseMessage());
                return;
            }
            final long total = connection.getContentLengthLong();
            File file = new File(request.destinationUri.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress && listener != null) {
                        lastProgress = progress;
                        final long downloaded = done;
                        mainHandler.post(() -> {
                            listener.onProgress(id, total, downloaded, progress);
                            listener.onProgress(id, total, progress);
                        });
                    }
                }
            }
            statuses.remove(id);
            if (listener != null) mainHandler.post(() -> listener.onDownloadComplete(id));
        } catch (IOException | RuntimeException e) {
            // A partly written destination file stays on disk after a failure here.
            // ThinDownloadManager deletes it by default when a download fails.
            fail(id, listener, ERROR_FILE_OR_NETWORK, String.valueOf(e));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void fail(final int id, final DownloadStatusListener listener, final int code, final String message) {
        statuses.remove(id);
        if (listener != null) mainHandler.post(() -> listener.onDownloadFailed(id, code, message));
    }
}
