// Stand-in for xUtils 2's com.lidroid.xutils.http.HttpHandler: runs one request on a background thread and hands
// onStart, onLoading, onSuccess / onFailure to the RequestCallBack on the main looper, unless cancelled.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class HttpHandler<T> implements Runnable {
  public enum State { WAITING, STARTED, LOADING, FAILURE, CANCELLED, SUCCESS }

  private static final long RATE_MS = 1000;
  private static Handler main;

  private final Callable<ResponseStream> request;
  private final RequestCallBack<T> callBack;
  private final String target;
  private final String charset;
  private volatile State state = State.WAITING;
  private volatile ResponseStream stream;

  /** With a target path the body is saved there and the result is that File, otherwise it is the body text. */
  public HttpHandler(Callable<ResponseStream> request, RequestCallBack<T> callBack, String target, String charset) {
    this.request = request;
    this.callBack = callBack;
    this.target = target;
    this.charset = charset;
  }

  public State getState() {
    return state;
  }

  /**
   * After cancel no callback runs, because deliver drops posted calls; xUtils reports a cancel
   * through onCancelled.
   */
  public void cancel() {
    synchronized (this) {
      state = State.CANCELLED;
    }
    ResponseStream current = stream;
    if (current != null) {
      try {
        current.close();
      } catch (Exception ignored) {
        // the reading thread sees the closed stream and stops
      }
    }
  }

  @SuppressWarnings("unchecked")
  @Override public void run() {
    if (!advance(State.STARTED)) return;
    deliver(() -> callBack.onStart());
    try {
      stream = request.call();
      if (!advance(State.LOADING)) {
        stream.close();
        return;
      }
      long total = stream.getContentLength();
      File file = target == null ? null : new File(target);
      if (file != null && file.getParentFile() != null) file.getParentFile().mkdirs();
      OutputStream out = file == null ? new ByteArrayOutputStream() : new FileOutputStream(file);
      long current = 0;
      long last = System.currentTimeMillis();
      try {
        byte[] buffer = new byte[8192];
        deliverLoading(total, 0);
        for (int n; (n = stream.read(buffer)) != -1; ) {
          out.write(buffer, 0, n);
          current += n;
          if (System.currentTimeMillis() - last >= RATE_MS) {
            last = System.currentTimeMillis();
            deliverLoading(total, current);
          }
        }
        deliverLoading(total, current);
      } finally {
        out.close();
        stream.close();
      }
      Object result = file != null ? file : ((ByteArrayOutputStream) out).toString(charset);
      ResponseInfo<T> info = new ResponseInfo<>(stream.getBaseResponse(), (T) result, false);
      if (advance(State.SUCCESS)) deliver(() -> callBack.onSuccess(info));
    } catch (Exception e) {
      HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
      if (advance(State.FAILURE)) deliver(() -> callBack.onFailure(error, error.getMessage()));
    }
  }

  /** Moves to the next state unless the request was cancelled. */
  private synchronized boolean advance(State next) {
    if (state == State.CANCELLED) return false;
    state = next;
    return true;
  }

  private void deliverLoading(long total, long current) {
    // Only download progress is reported, with isUploading always false; xUtils also reports
    // progress while a body is being sent.
    deliver(() -> callBack.onLoading(total, current, false));
  }

  private void deliver(Runnable call) {
    if (callBack == null) return;
    synchronized (HttpHandler.class) {
      if (main == null) main = new Handler(Looper.getMainLooper());
    }
    main.post(() -> {
      if (state != State.CANCELLED) call.run();
    });
  }
}
