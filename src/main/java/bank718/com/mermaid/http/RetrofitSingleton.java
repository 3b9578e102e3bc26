/*
 * Builds one OkHttp-backed Retrofit and its RetrofitInterface service, and keeps them in static
 * fields shared by every caller. The client appends device and OS query parameters to each
 * request, adds a bearer token read from preferences, forces cache reads while offline, and hands
 * authentication challenges to TokenAuthenticator. When the fields are still null, the static
 * getters build everything lazily through init, and so does the holder-based instance on first
 * use.
 */
package bank718.com.mermaid.http;

import android.content.Context;
import android.os.Build;

import bank718.com.mermaid.global.App;
import bank718.com.mermaid.utils.PhoneUtil;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitSingleton {

    private static Retrofit retrofit=null;
    private static RetrofitInterface service;
    private static RetrofitInterface default_service;

    /**
     * Runs once, from the holder. If a client already exists, it only recreates the service from
     * it; otherwise init builds both.
     */
    private RetrofitSingleton(){
        if(retrofit!=null){
            service = retrofit.create(RetrofitInterface.class);
        }else{
            init(App.getContext());
        }
    }

    /**
     * The holder class loads on the first call, so the constructor runs then, exactly once, under
     * the JVM's class-initialisation lock.
     */
    public static RetrofitSingleton getInstance() {
        return RetrofitSingleton.SingletonHolder.INSTANCE;
    }

    /**
     * Each call builds a new client and replaces both retrofit and service. The mContext
     * argument is not read; App.getContext() is used throughout.
     */
    public static void init(Context mContext){
        // Because it is added as a network interceptor, it sees only requests that actually go to
        // the network, not those answered from the cache.
        Interceptor mTokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder();

            HttpUrl originalHttpUrl = originalRequest.url();
            // Appends to whatever query the caller built, e.g. ?page=2 becomes
            // ?page=2&equipmentType=<Build.DEVICE>&os=Android.
            HttpUrl url = originalHttpUrl.newBuilder()
                    .addQueryParameter("equipmentType", Build.DEVICE)
                    .addQueryParameter("os", "Android")
                    .build();
            requestBuilder.url(url);
            Response response;
            Request request;
            // With the empty default, a missing token is treated the same as one stored as an
            // empty string, and either way the request goes out without an Authorization header.
            String mtoken= SharePrefUtil.getString(App.getContext(), "token", "");

            if("".equals(mtoken)){
                request = requestBuilder.build();
                response = chain.proceed(request);
            }else{
                requestBuilder.header("Authorization", "Bearer " + mtoken);
                request = requestBuilder.build();
                response = chain.proceed(request);
            }

            return response;
        }
        };


        File cacheFile = new File(App.getContext().getExternalCacheDir(), "xinyi");
        // Size limit in bytes: 1024 * 1024 * 50 = 52,428,800, i.e. 50 MiB; OkHttp evicts older
        // entries beyond it.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // A result of 0 is taken as offline and the request is rewritten with FORCE_CACHE.
                // OkHttp then answers with a 504 instead of touching the network when nothing
                // usable is cached.
                if (PhoneUtil.isNetworkAvailable(App.getContext()) == 0) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                if (PhoneUtil.isNetworkAvailable(App.getContext()) != 0) {
                    int maxAge = 0;
                    // 有网络时 缓存超时时间为0
                    response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .build();
                } else {
                    // 无网络时，缓存超时为4周
                    int maxStale = 60 * 60 * 24 * 28;
                    response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("nyn")
                            .build();
                }
                return response;
            }
        };


        OkHttpClient.Builder okBuilder=new OkHttpClient.Builder();
        // Network interceptors run in the order added, so Stetho sees each request before the
        // token interceptor adds its query parameters and header.
        okBuilder.addNetworkInterceptor(new StethoInterceptor());
        // Connection failures go to the caller instead of being retried silently. The token
        // interceptor is a network interceptor, so it runs again for each follow-up request,
        // including the one returned by the authenticator, and re-reads the stored token each
        // time.
        // The cache interceptor is an application interceptor, so that a request it forces to the
        // cache while offline is answered by the cache before the network is tried.
        okBuilder.cache(cache)
                .addInterceptor(cacheInterceptor)
                .retryOnConnectionFailure(false)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .connectTimeout(100, TimeUnit.SECONDS)
                .addNetworkInterceptor(mTokenInterceptor);


        okBuilder.authenticator(new TokenAuthenticator());
        OkHttpClient okHttpClient=okBuilder.build();

        // Retrofit consults converter factories in registration order, so StringConverterFactory
        // gets the first chance at each type and Gson handles the types it returns no converter
        // for. The RxJava adapter lets interface methods return Observables.
        retrofit = new Retrofit.Builder()
                .baseUrl(Url.HOST_BASE)
                .client(okHttpClient)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(RetrofitInterface.class);

    }

    /**
     * Unless init throws, it always assigns retrofit, so the recursive call returns at once; an
     * exception from init reaches the caller.
     */
    public static Retrofit getRetrofit(Context mContext){
        if(retrofit!=null){
            return retrofit;
        }else{
            init(mContext);
            return getRetrofit(mContext);
        }
    }

    /**
     * Behaves exactly like getRetrofit and returns the same shared instance; there is no separate
     * default client.
     */
    public static Retrofit getDefaultRetrofit(Context mContext){
        if(retrofit!=null){
            return retrofit;
        }else{
            init(mContext);
            return getRetrofit(mContext);
        }
    }



    public static RetrofitInterface getService(Context mContext){
        if(service!=null){
            return service;
        }else{
            init(mContext);
            return getService(mContext);
        }
    }

    /**
     * 静态内部类 单例模式
     */
    private static class SingletonHolder {
        private static final RetrofitSingleton INSTANCE = new RetrofitSingleton();
    }
}
