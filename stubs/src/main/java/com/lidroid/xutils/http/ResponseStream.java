// Stand-in for xUtils 2's com.lidroid.xutils.http.ResponseStream: the status, headers and body stream of a reply.
package com.lidroid.xutils.http;

import org.apache.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ResponseStream extends InputStream {
  private final HttpResponse baseResponse;
  private final HttpURLConnection connection;
  private final InputStream body;
  private final String charset;

  public ResponseStream(HttpResponse baseResponse, HttpURLConnection connection, InputStream body, String charset) {
    this.baseResponse = baseResponse;
    this.connection = connection;
    this.body = body;
    this.charset = charset;
  }

  public HttpResponse getBaseResponse() {
    return baseResponse;
  }

  public long getContentLength() {
    return connection.getContentLengthLong();
  }

  /** Reads the whole body as text in the configured charset and closes the stream. */
  public String readString() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    try {
      for (int n; (n = read(buffer)) != -1; ) out.write(buffer, 0, n);
    } finally {
      close();
    }
    return out.toString(charset);
  }

  @Override public int read() throws IOException {
    return body == null ? -1 : body.read();
  }

  @Override public int read(byte[] buffer, int offset, int length) throws IOException {
    return body == null ? -1 : body.read(buffer, offset, length);
  }

  @Override public void close() throws IOException {
    try {
      if (body != null) body.close();
    } finally {
      connection.disconnect();
    }
  }
}
