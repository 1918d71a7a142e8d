// Stand-in for xUtils 2's com.lidroid.xutils.http.RequestParams: headers, query string and body of a request. The
// body is form-encoded, or multipart/form-data once a file is added.
package com.lidroid.xutils.http;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RequestParams {
  private List<HeaderItem> headers;
  private List<NameValuePair> queryStringParams;
  private List<NameValuePair> bodyParams;
  private Map<String, File> fileParams;

  public void addHeader(String name, String value) {
    if (headers == null) headers = new ArrayList<>();
    headers.add(new HeaderItem(name, value));
  }

  public void addQueryStringParameter(String name, String value) {
    if (queryStringParams == null) queryStringParams = new ArrayList<>();
    queryStringParams.add(new BasicNameValuePair(name, value));
  }

  public void addBodyParameter(String name, String value) {
    if (bodyParams == null) bodyParams = new ArrayList<>();
    bodyParams.add(new BasicNameValuePair(name, value));
  }

  public void addBodyParameter(String name, File file) {
    if (fileParams == null) fileParams = new LinkedHashMap<>();
    fileParams.put(name, file);
  }

  public List<HeaderItem> getHeaders() {
    return headers;
  }

  public List<NameValuePair> getQueryStringParams() {
    return queryStringParams;
  }

  /** The body (UTF-8), or null when no body parameter was added. */
  public HttpEntity getEntity() {
    if (fileParams != null) return new Multipart();
    // The charset is always UTF-8; xUtils' RequestParams can take another charset in its
    // constructor.
    return bodyParams == null ? null : new UrlEncodedFormEntity(bodyParams, Consts.UTF_8);
  }

  public class HeaderItem {
    public final Header header;

    public HeaderItem(String name, String value) {
      this.header = new BasicHeader(name, value);
    }
  }

  private class Multipart extends AbstractHttpEntity {
    private final String boundary = UUID.randomUUID().toString();

    Multipart() {
      setContentType("multipart/form-data; boundary=" + boundary);
    }

    @Override public void writeTo(OutputStream out) throws IOException {
      String separator = "--" + boundary;
      if (bodyParams != null) {
        for (NameValuePair param : bodyParams) {
          part(out, separator, "name=\"" + param.getName() + "\"", "text/plain; charset=UTF-8");
          out.write(String.valueOf(param.getValue()).getBytes(Consts.UTF_8));
          separator = "\r\n--" + boundary;
        }
      }
      for (Map.Entry<String, File> file : fileParams.entrySet()) {
        part(out, separator, "name=\"" + file.getKey() + "\"; filename=\"" + file.getValue().getName() + "\"",
            "application/octet-stream");
        try (InputStream in = new FileInputStream(file.getValue())) {
          byte[] buffer = new byte[8192];
          for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        separator = "\r\n--" + boundary;
      }
      out.write(("\r\n--" + boundary + "--\r\n").getBytes(Consts.UTF_8));
    }

    private void part(OutputStream out, String separator, String disposition, String type) throws IOException {
      out.write((separator + "\r\nContent-Disposition: form-data; " + disposition + "\r\nContent-Type: " + type
          + "\r\n\r\n").getBytes(Consts.UTF_8));
    }

    @Override public boolean isRepeatable() {
      return true;
    }

    @Override public long getContentLength() {
      return -1;
    }

    @Override public InputStream getContent() {
      throw new UnsupportedOperationException();
    }

    @Override public boolean isStreaming() {
      return false;
    }
  }
}
