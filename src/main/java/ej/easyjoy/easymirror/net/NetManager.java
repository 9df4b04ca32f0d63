/*
 * Builds one OkHttp client and one Retrofit instance at class load and creates the three HTTP
 * service interfaces from them. Every request passes through HostSettingInterceptor, which may
 * move it to another scheme, host and port named by a system property, keeping path and query
 * intact.
 */
package ej.easyjoy.easymirror.net;

import java.io.IOException;

import ej.easyjoy.easymirror.CompanyServer;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP services, one Retrofit with a Gson converter on CompanyServer.URL. Callers use
 * both the field and the getter form. Settings (Java system properties, read on every request):
 * easymirror.server.url - where calls to the company server go instead (e.g. the loopback
 * server replacement); easymirror.qq.url / easymirror.recommend.url - the same for the absolute
 * QQ identity look-up (graph.qq.com) and the recommendation service.
 */
public class NetManager {
    public static final String SERVER_URL_KEY = "easymirror.server.url";
    public static final String QQ_URL_KEY = "easymirror.qq.url";
    public static final String RECOMMEND_URL_KEY = "easymirror.recommend.url";

    /**
     * One shared client for all services, so the host-setting interceptor applies to every call
     * made through them.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HostSettingInterceptor())
            .build();

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(CompanyServer.URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Created once at class load; all callers share these service proxies.
     */
    public static final UserHttpService userHttpService = retrofit.create(UserHttpService.class);

    public static final SubscribeHttpService subscribeHttpService = retrofit.create(SubscribeHttpService.class);

    public static final CustomHttpService customHttpService = retrofit.create(CustomHttpService.class);

    public static UserHttpService getUserHttpService() {
        return userHttpService;
    }

    public static SubscribeHttpService getSubscribeHttpService() {
        return subscribeHttpService;
    }

    /**
     * Sends requests for the company server, graph.qq.com and the recommendation service to the
     * hosts their settings name, when set.
     */
    private static class HostSettingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String host = request.url().host();
            String target = null;
            // Compares hosts only, so any path on the company host is redirected when the setting
            // exists.
            if (host.equals(HttpUrl.get(CompanyServer.URL).host())) {
                target = System.getProperty(SERVER_URL_KEY);
            } else if (host.equals("graph.qq.com")) {
                target = System.getProperty(QQ_URL_KEY);
            } else if (host.equals("api.recommend-service.example")) {
                target = System.getProperty(RECOMMEND_URL_KEY);
            }
            // An unset or unparseable setting leaves the request unchanged, since HttpUrl.parse
            // returns null for invalid input.
            HttpUrl base = target == null ? null : HttpUrl.parse(target);
            if (base != null) {
                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
