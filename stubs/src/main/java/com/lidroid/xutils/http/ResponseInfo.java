// Stand-in for xUtils 2's com.lidroid.xutils.http.ResponseInfo: the reply handed to RequestCallBack.onSuccess.
package com.lidroid.xutils.http;

import org.apache.http.HttpResponse;

public final class ResponseInfo<T> {
  public final HttpResponse response;
  public T result;
  /**
   * Always false from HttpHandler, since nothing is cached.
   */
  public final boolean resultFormCache;

  public ResponseInfo(HttpResponse response, T result, boolean resultFormCache) {
    this.response = response;
    this.result = result;
    this.resultFormCache = resultFormCache;
  }
}
