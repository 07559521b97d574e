/*
 * Builds a single Retrofit implementation of RequestInterface and returns it from getInstance. A
 * lazy holder class creates it on first use. The constructor wires an OkHttp client that logs each
 * exchange, then rewrites each request body so its token field holds the token currently saved in
 * preferences, and sends it as a JSON POST.
 */
package com.dalsaza.whds.net.http.retrofit;

import com.dalsaza.whds.AppApplication;
import com.dalsaza.whds.ApplicationSettingController;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.config.config.ClentConfig;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RequestService {
    /**
     * In milliseconds, and applied only as the connect timeout; read and write timeouts keep
     * OkHttp's defaults.
     */
    private static int TIMEOUT = 15 * 1000;
    RequestInterface requestInterface;
    String requestTag = "httpRequest";

    public static RequestInterface getInstance() {
        return RequestServiceHolder.INSTANCE.requestInterface;
    }

    /**
     * Holder idiom: the JVM runs this class's initializer once, on the first getInstance call,
     * under its class-initialization lock.
     */
    static class RequestServiceHolder {
        private static RequestService INSTANCE = new RequestService();
    }


    private RequestService() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new
                HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every log line is written at error level, prefixed with requestTag.
                Logger.getMainLogger().error(requestTag + ":" + message);

            }
        });
        loggingInterceptor.setLevel(ApplicationSettingController.httpLogLevel);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        builder.addInterceptor(loggingInterceptor);
        // rewrites every request body with the current user token
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                // The whole body is read into a string first; a null body becomes an empty string
                // and is still sent as a JSON POST.
                String bodyToString = bodyToString(originalRequest.body());
                String newBody = resetRequestToken(bodyToString);

                Request request = originalRequest.newBuilder().post(RequestBody.create(MediaType.parse
                        ("application/json; charset=UTF-8"), newBody)).build();
                return chain.proceed(request);
            }
        });


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ClentConfig.BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        requestInterface = retrofit.create(RequestInterface.class);
    }

    public static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Only the first "token":"..." pair written without spaces is matched, and replace then swaps
     * every copy of that exact text. Example: {"token":"old","page":1} becomes
     * {"token":"new","page":1} when the stored token is new; a body without that field passes
     * through unchanged.
     */
    static String resetRequestToken(String bodyToString) {
        Pattern pattern = Pattern.compile("\"token\":\"[^\"]*\"");
        Matcher matcher = pattern.matcher(bodyToString);

        String newToken = PrefsStore.loadUserInfo(AppApplication.context).getUserToken();
        return matcher.find() ? bodyToString.replace(matcher.group(), "\"token\":\"" + newToken + "\"") :
                bodyToString;
    }

}
