/*
 * Logs each HTTP request and its response through Logger when logging is enabled, tagging both
 * entries with the same random UUID so they can be paired. The request body is copied into a
 * buffer to print it. The response body is fully buffered and read from a copy, so the returned
 * response still carries its body.
 */
package net.landevex;

import com.ralradex.base.common.log.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {

  private final Charset UTF8 = Charset.forName("UTF-8");

  @Override
  public Response intercept(Chain chain) throws IOException {
    // With logging off, the request passes straight through and no body is read.
    if (!Logger.isEnabled()) {
      return chain.proceed(chain.request());
    }
    // If UUID generation throws, both log entries carry the empty default.
    String uuid = "";
    try {
      uuid = UUID.randomUUID().toString();
    } catch (Exception e) {
      Logger.log("BFR_netuuid create error ", e);
    }
    Request request = chain.request();
    String requestBodyString = null;
    RequestBody requestBody = request.body();
    if (requestBody != null) {
      Buffer requestBuffer = new Buffer();
      // Writing the body into a separate buffer leaves the RequestBody for the real call. The
      // charset comes from the content type and defaults to UTF-8.
      requestBody.writeTo(requestBuffer);
      Charset charset = UTF8;
      MediaType contentType = requestBody.contentType();
      if (contentType != null) charset = contentType.charset(UTF8);
      requestBodyString = requestBuffer.readString(charset);
    }

    Logger.log("BFR_net", "发送请求: method：" + request.method()
        + "\nurl：" + request.url()
        + "\n请求头：" + request.headers()
        + "\n请求参数: " + requestBodyString
        + "\nuuid：" + uuid);

    long start = System.nanoTime();
    Response response = chain.proceed(request);
    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
    ResponseBody responseBody = response.body();
    String responseBodyString = null;
    BufferedSource source = responseBody.source();
    // Requesting Long.MAX_VALUE bytes pulls the whole response body into the source's buffer, so
    // getBuffer holds all of it.
    source.request(Long.MAX_VALUE);
    Buffer buffer = source.getBuffer();
    Charset charset = UTF8;
    MediaType contentType = responseBody.contentType();
    if (contentType != null) {
      try {
        charset = contentType.charset(UTF8);
      } catch (UnsupportedCharsetException e) {
        e.printStackTrace();
      }
    }
    // Read from a copy so the response body stays consumable downstream
    responseBodyString = buffer.clone().readString(charset);
    Logger.log("BFR_net", "收到响应: " + "code:" + response.code()
        + "\n请求url：" + response.request().url()
        + "\n响应header：" + response.headers().toString()
        + "\nResponse: " + responseBodyString
        + "\nuuid：" + uuid);
    return response;
  }
}
