/*
 * One shared OkHttpClient that sends every request as a form POST and hands the result to the
 * caller's callback on an OkHttp worker thread.
 */
package yl.novel.kdxs.util;

import java.util.*;

import okhttp3.*;

public class HttpClient {
  private static final HttpClient INSTANCE = new HttpClient();
  private final OkHttpClient mClient = new OkHttpClient();

  public static HttpClient getInstance() {
    return INSTANCE;
  }

  public void sendRequest(String url, Map<String, String> params, Callback callback) {
    FormBody.Builder body = new FormBody.Builder();
    // Each map entry becomes one form field; an empty map posts an empty form.
    for (Map.Entry<String, String> param : params.entrySet()) {
      body.add(param.getKey(), param.getValue());
    }
    mClient.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(callback);
  }
}
