// Stand-in for xUtils 2's com.lidroid.xutils.BitmapUtils: loads an image URL (or file path) in the background and
// shows it in the view (an ImageView's image, another view's background), with the configured placeholders.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.util.LocalServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
  private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
    Thread thread = new Thread(r, "BitmapUtils");
    thread.setDaemon(true);
    return thread;
  });
  /**
   * A memory cache only, shared by every instance; xUtils' BitmapUtils also keeps a disk cache, so
   * here images are fetched again after a restart and clearCache empties memory alone.
   */
  private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
    @Override protected int sizeOf(String key, Bitmap value) {
      return value.getByteCount();
    }
  };

  private final Context context;
  private final Handler main = new Handler(Looper.getMainLooper());
  /** The URL each view waits for; a view reused for another URL ignores the older load. Main thread only. */
  private final Map<View, String> pending = new WeakHashMap<>();
  private int loadingImage;
  private int loadFailedImage;

  public BitmapUtils(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public BitmapUtils configDefaultLoadingImage(int resId) {
    loadingImage = resId;
    return this;
  }

  public BitmapUtils configDefaultLoadFailedImage(int resId) {
    loadFailedImage = resId;
    return this;
  }

  public void clearCache() {
    CACHE.evictAll();
  }

  public void display(View view, String uri) {
    pending.put(view, uri);
    Bitmap cached = uri == null ? null : CACHE.get(uri);
    if (cached != null) {
      show(view, cached);
      return;
    }
    if (loadingImage != 0) show(view, loadingImage);
    if (uri == null || uri.isEmpty()) {
      if (loadFailedImage != 0) show(view, loadFailedImage);
      return;
    }
    EXECUTOR.execute(() -> {
      Bitmap bitmap = load(uri);
      if (bitmap != null) CACHE.put(uri, bitmap);
      main.post(() -> {
        if (!uri.equals(pending.get(view))) return;
        pending.remove(view);
        if (bitmap != null) show(view, bitmap);
        else if (loadFailedImage != 0) show(view, loadFailedImage);
      });
    });
  }

  private static Bitmap load(String uri) {
    try {
      if (!uri.contains("://")) return BitmapFactory.decodeFile(uri);
      if (uri.startsWith("file://")) return BitmapFactory.decodeFile(uri.substring("file://".length()));
      HttpURLConnection connection = (HttpURLConnection) new URL(LocalServer.rewrite(uri)).openConnection();
      connection.setConnectTimeout(15000);
      connection.setReadTimeout(15000);
      try (InputStream in = connection.getInputStream()) {
        // The image is decoded at full size; xUtils scales it down to fit the view.
        return BitmapFactory.decodeStream(in);
      } finally {
        connection.disconnect();
      }
    } catch (Exception e) {
      return null;
    }
  }

  private void show(View view, Bitmap bitmap) {
    if (view instanceof ImageView) ((ImageView) view).setImageBitmap(bitmap);
    else view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
  }

  private void show(View view, int resId) {
    if (view instanceof ImageView) ((ImageView) view).setImageResource(resId);
    else view.setBackgroundResource(resId);
  }
}
