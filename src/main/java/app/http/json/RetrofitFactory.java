package app.http.json;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import app.config2.AppConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: OkHttp with the app's long timeouts, Gson bodies, RxJava 2 calls.
 */
public final class RetrofitFactory {

    /**
     * System property naming the server to use instead of the hosts written in the code.
     */
    public static final String SERVER_PROPERTY = "chat.server";

    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(AppConfig.TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(AppConfig.TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .build();

    public static <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(serverUrl(baseUrl))
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * With the chat.server property set (e.g. http://127.0.0.1:8123/), the url's scheme://host/ is
     * replaced by it; otherwise the url is returned unchanged.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart + 1);
        return (server.endsWith("/") ? server : server + "/") + path;
    }
}
