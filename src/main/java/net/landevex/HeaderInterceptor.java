/*
 * Adds every entry of ConfigStore's parameter map as a header on each outgoing request, keeping
 * the request's existing headers, and cleans up each value before adding it.
 */
package net.landevex;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import net.torranor.ConfigStore;

public class HeaderInterceptor implements Interceptor {

  private Headers.Builder buildHeaders(Request request) {
    // Starts from the request's own headers. add appends, so a parameter whose name already exists
    // gives a second header line instead of replacing it. Entries with a null or empty key are
    // skipped.
    Headers.Builder headers = request.headers().newBuilder();
    Set<Map.Entry<String, String>> entries = ConfigStore.getInstance().getParams().entrySet();
    for (Map.Entry<String, String> entry : entries) {
      if (entry != null && entry.getKey() != null && !entry.getKey().isEmpty()) {
        headers.add(entry.getKey(), encodeHeaderValue(entry.getValue()));
      }
    }
    return headers;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    Request newRequest = request.newBuilder()
        .headers(buildHeaders(request).build())
        .build();
    return chain.proceed(newRequest);
  }

  // URL-encodes the value when it holds characters outside printable ASCII
  private static String encodeHeaderValue(String value) {
    // A null value is sent as the literal text null.
    if (value == null) return "null";
    // Newlines are stripped first. Any remaining control or non-ASCII character then URL-encodes
    // the whole value once, so "a b" stays as it is while "a é" becomes "a+%C3%A9".
    String result = value.replace("\n", "");
    for (int i = 0, length = result.length(); i < length; i++) {
      char c = result.charAt(i);
      if (c <= '\u001f' || c >= '\u007f') {
        try {
          result = URLEncoder.encode(result, "UTF-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
        break;
      }
    }
    return result;
  }
}
