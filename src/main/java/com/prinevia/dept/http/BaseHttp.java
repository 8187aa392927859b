/*
 * Builds and caches the Retrofit implementation of BaseAPIService used by HttpModule. getInstance
 * lazily creates one shared BaseHttp with double-checked locking. On its first call,
 * baseAPIService() builds an OkHttpClient with fixed timeouts, then a Retrofit with a JSON
 * converter and an RxJava2 call adapter, and returns the generated proxy. Later calls return that
 * same proxy. The base URL is read once from the dept.baseUrl system property, with a default if
 * the property is unset.
 */
package com.prinevia.dept.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class BaseHttp {

    private static BaseHttp baseHttp;
    private BaseAPIService baseAPIService;
    private BaseAPIService baseAPIService1;
    private static final Object LOCK = new Object();
    private boolean isProduce = false;

    /**
     * 懒汉单例
     */
    public static BaseHttp getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (baseHttp == null) {
            synchronized (LOCK) {
                if (baseHttp == null) {
                    baseHttp = new BaseHttp();
                }
            }
        }
        return baseHttp;
    }

    public void setProduceUrl(boolean isProduce) {
        this.isProduce = isProduce;
    }

    /**
     * Everything below runs only on the first call, so the timeouts and base URL in force at that
     * moment stay fixed for the app's lifetime.
     */
    public BaseAPIService baseAPIService() {
        if (baseAPIService == null) {
            // 创建后未添加到客户端
            Interceptor headIntercepter = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // addHeader appends rather than replaces, so a Connection header already on
                    // the request would remain alongside this one.
                    Request closeRequest = request.newBuilder()
                            .addHeader("Connection", "close")
                            .build();
                    return chain.proceed(closeRequest);
                }
            };
            Retrofit retrofit;

            // Timeouts work out to: connect 50 s, read 120 s, write 15 × 3600 = 54000 s, which is
            // 15 hours.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //连接超时时间
            builder.connectTimeout(50, TimeUnit.SECONDS);
            //读超时
            builder.readTimeout(120, TimeUnit.SECONDS);
            //写超时
            builder.writeTimeout(15 * 3600, TimeUnit.SECONDS);

            // JsonConverterFactory turns response bodies into BaseResponse;
            // RxJava2CallAdapterFactory is what lets the interface methods return Observable.
            retrofit = new Retrofit
                    .Builder()
                    .client(builder.build())
                    .baseUrl(System.getProperty("dept.baseUrl", "https://app.service.example"))
                    .addConverterFactory(JsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // create returns a dynamic proxy that turns each annotated interface method into an
            // HTTP call.
            baseAPIService = retrofit.create(BaseAPIService.class);
        }
        return baseAPIService;
    }

}
