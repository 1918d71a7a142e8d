/*
 * Supplies the app's networking objects to Dagger as singletons: a cookie database, one configured
 * OkHttpClient, a Retrofit instance and two API wrappers. The client is built first from the app,
 * the cookie database and the Environment. Retrofit and both APIs receive that same client, so its
 * cookie jar, timeouts, TLS setup and interceptors apply to every call they make. Every request
 * passes through applyRequestDefaults. The User-Agent is composed once per client from a fixed
 * version string, the install channel and a browser-style platform string.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import torritec.com.easestock.api.ProcessedAuthApi;
import torritec.com.easestock.api.ProcessedEStockApi;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.session.AuthDomain;
import torritec.com.easestock.environment.Environment;
import torritec.com.easestock.helper.NetworkHelper;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.network.HttpLoggingInterceptor;
import torritec.com.easestock.network.Security;
import torritec.com.easestock.network.cookie.CookieDB;
import torritec.com.easestock.network.cookie.CookieStore;
import torritec.com.easestock.session.UserSessionDao;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

import rx.schedulers.Schedulers;

@Module
public class NetworkModule {
    /**
     * One CookieDB per component: the same instance backs the client's cookie jar here and
     * UserSessionDao in RepositoryModule.
     */
    @Provides @Singleton
    public CookieDB provideCookieDb(Context context) {
        return new CookieDB(context);
    }

    @Provides @Singleton
    public OkHttpClient provideHttpClient(
            final EStockApp app,
            CookieDB cookieDB,
            Environment env
    ) {
        // Computed once and captured by the interceptor. For example, channel value "store" and
        // platform string P give "EaseStock/3.1.1 channel_store (P)"; if the channel lookup fails,
        // the middle part is empty and two spaces remain.
        final String userAgent = String.format(
                "EaseStock/%s %s (%s)",
                "3.1.1",
                getChannelName(app),
                buildUserAgent(app)
        );
        // The same connect timeout value, read as milliseconds, is passed to all three timeouts.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieDB))
                .connectTimeout(env.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(env.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(env.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .sslSocketFactory(Security.sslContext.getSocketFactory(), (X509TrustManager) Security.trustManager);
        // Logging is installed only when the minimum log level is not off. Application
        // interceptors run in the order they are added, so this one wraps the defaults interceptor
        // below and sees the request before the v parameter and headers are added.
        if (env.getLogMinLevel() != Logger.LEVEL_OFF) {
            clientBuilder.addInterceptor(new HttpLoggingInterceptor(env.getLogLevel()));
        }

        return clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return applyRequestDefaults(
                        "3.1.1",
                        app,
                        userAgent,
                        chain);
            }
        }).build();
    }

    /**
     * Static so it needs no module instance. For example, GET /stock?id=5 becomes
     * /stock?id=5&v=3.1.1. addQueryParameter and addHeader append, so an existing v or uuid is
     * kept next to the new one, while header() replaces any User-Agent already set.
     */
    static Response applyRequestDefaults(
            String apiVersion,
            EStockApp app,
            String userAgent,
            Interceptor.Chain chain
    ) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("v", apiVersion)
                .build();

        request = request.newBuilder()
                .url(url)
                .addHeader("uuid", app.getPushDeviceId())
                .addHeader("uniqueid", app.getPushDeviceIdOrUid())
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(request);
    }

    /**
     * Reads the channel entry from the application's manifest meta-data and prefixes it with
     * "channel_". NameNotFoundException is swallowed, leaving the empty default.
     */
    private String getChannelName(Context ctx) {
        String channelName = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            channelName = "channel_" + applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return channelName;
    }

    private String buildUserAgent(Context context) {
        String userAgent = null;
        Locale locale;
        String webView = "Mobile ";

        // Build the user agent string.
        if (context != null) {
            try {
                // Looks up the platform's internal web_user_agent string resource by reflection.
                // Catching Throwable means any failure, such as a missing class or field, leaves
                // userAgent null and selects the fallback template.
                Class<?> wvcClass = Class.forName("com.android.internal.R$string");
                Field webUserAgent = wvcClass.getDeclaredField("web_user_agent");
                userAgent = context.getString(((Integer) webUserAgent.get(null)).intValue());
            } catch (Throwable tr) {
                // Carry on.
            }
        }
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/533.1" +
                    " (KHTML, like Gecko) Version/4.0 %sSafari/533.1";
        }

        locale = Locale.getDefault();

        StringBuffer buffer = new StringBuffer();

        // Add version
        final String version = Build.VERSION.RELEASE;
        if (version.length() > 0) {
            buffer.append(version);
        } else {
            // default to "1.0"
            buffer.append("1.0");
        }
        buffer.append("; ");

        final String language = locale.getLanguage();
        // Locale returns empty strings rather than null for an unset language or country, so the
        // dash is appended even when no country is set.
        if (language != null) {
            buffer.append(language.toLowerCase());
            final String country = locale.getCountry();
            if (country != null) {
                buffer.append("-");
                buffer.append(country.toLowerCase());
            }
        } else {
            // default to "en"
            buffer.append("en");
        }
        // add the model for the release build
        if ("REL".equals(Build.VERSION.CODENAME)) {
            final String model = Build.MODEL;
            if (model.length() > 0) {
                buffer.append("; ");
                buffer.append(model);
            }
        }
        final String id = Build.ID;
        if (id.length() > 0) {
            buffer.append(" Build/");
            buffer.append(id);
        }

        // Template slot one takes the buffer and slot two takes "Mobile ". For example, Android
        // 7.0, locale en_US, model Pixel and build NRD90M give "Mozilla/5.0 (Linux; U; Android
        // 7.0; en-us; Pixel Build/NRD90M) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile
        // Safari/533.1".
        return String.format(userAgent, buffer, webView);
    }

    @Provides @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttp, Environment env) {
        // Retrofit requires a base URL whose path ends in '/', otherwise baseUrl throws
        // IllegalArgumentException.
        String server = env.getDataServer().toString();
        // Calls adapted to Rx are subscribed on the IO scheduler, so their network work runs off
        // the caller's thread.
        CallAdapter.Factory rx = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());
        Converter.Factory json = FastJsonConverterFactory.create();
        return new Retrofit.Builder()
                .client(okHttp)
                .baseUrl(server)
                .addCallAdapterFactory(rx)
                .addConverterFactory(json)
                .build();
    }

    @Provides @Singleton
    public ProcessedAuthApi provideAuthApi(
            Environment environment, OkHttpClient okHttp, UserSessionDao sessionDao, NetworkHelper net
    ) {
        // Targets the auth server and passes null in the slot where the data-server API receives
        // an AuthDomain.
        return new ProcessedAuthApi(environment.getAuthServer(), environment, okHttp, null, sessionDao, net);
    }

    @Provides @Singleton
    public ProcessedEStockApi provideEStockApi(
            Environment environment,
            OkHttpClient okHttp,
            AuthDomain authDomain,
            UserSessionDao sessionDao,
            NetworkHelper net
    ) {
        return new ProcessedEStockApi(environment.getDataServer(), environment, okHttp, authDomain, sessionDao, net);
    }
}
