/*
 * Creates one shared Retrofit instance on first use and routes every call through
 * ErrorInterceptor, which turns a timeout, HTTP 401 or a body status of 407 into an exception
 * after taking the matching UI action. The base address comes from a system property, so the same
 * value serves API requests and getUrlType.
 */
package com.alpha.gather.network.util;

import android.os.Handler;
import android.os.Looper;

import com.alpha.gather.App;
import com.alpha.gather.exception.Exception407;
import com.alpha.gather.exception.TimeoutException;
import com.alpha.gather.exception.TokenInvalidException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求配置：唯一的 Retrofit（OkHttp + Gson + RxJava 1）。
 * 接口地址来自系统属性 "gather.api.base"（默认本机 http://127.0.0.1:8790/），测试和启动命令把它指向后台服务。
 */
public class RetrofitUtils {

    /** 接口根地址，以 "/" 结尾；接口路径（member/api/...）和网页路径都接在它后面。 */
    public static final String BASE_URL = System.getProperty("gather.api.base", "http://127.0.0.1:8790/");

    /**
     * Built lazily by getRetrofit; the method is synchronized on the class, so two threads cannot
     * each build an instance.
     */
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Timeouts are 15 s to connect and 30 s each to read and write; settings apply only
            // when the instance is first built, and later calls return it unchanged.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new ErrorInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * 小程序的接口地址（传给小程序的 "apiurl"），与 App 用的是同一个服务。
     */
    public static String getUrlType() {
        return BASE_URL;
    }

    /**
     * 分享小程序卡片的版本：正式版 0，测试版 1，体验版 2。接口指向的是测试服务，所以分享测试版。
     */
    public static int getShareType() {
        return 1;
    }

    /**
     * 请求超时抛 TimeoutException；服务端以 HTTP 401 拒绝登录态（token 失效）时打开登录页并抛
     * TokenInvalidException；回答的 status 为 407 时显示它给的原因（message）并抛 Exception407。
     * 三者都被 ExceptonUtil.isInterceptException 认作已处理的错误。
     */
    static class ErrorInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response;
            try {
                // Only socket timeouts are converted; other IOExceptions pass through unchanged.
                response = chain.proceed(chain.request());
            } catch (SocketTimeoutException e) {
                throw new TimeoutException("网络请求超时");
            }
            if (response.code() == 401) {
                // The response is closed before throwing because it is never returned to Retrofit.
                response.close();
                App.getContext().login();
                throw new TokenInvalidException("登录已失效，请重新登录");
            }
            // peekBody copies up to 1 << 20 = 1048576 bytes without consuming the body, so the
            // response can still be returned and read by the Gson converter.
            String body = response.peekBody(1 << 20).string();
            // Only a body starting with '{' is parsed, so arrays and plain text skip the 407
            // check.
            JsonObject json = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : null;
            // Example: {"status":407,"message":"x"} shows x and throws, while status 200 passes
            // the response on untouched.
            if (json != null && json.has("status") && json.get("status").getAsInt() == 407) {
                response.close();
                String message = json.get("message").getAsString();
                // Posted to the main looper because the interceptor runs on the request thread.
                new Handler(Looper.getMainLooper()).post(() -> App.getContext().showMessage(message));
                throw new Exception407(message);
            }
            return response;
        }
    }
}
