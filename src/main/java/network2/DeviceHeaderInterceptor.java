/*
 * One interceptor with two behaviours, chosen by the mode given at construction. Mode 0 rewrites
 * the URL with a query parameter. Any other mode builds a User-Agent from the app version string,
 * the device build fields and the Android id, but only when the context is an AppEnvironment. Each
 * path proceeds exactly once down the chain and returns that response.
 */
package network2;

import app.ui2.ComponentContainer;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.appsflyer.AppsFlyerLib;

import app.headers.HeadersBuilder;

import app.http.Chain;
import app.http.HttpResponse;
import app.http.HttpUrl;
import app.http.Interceptor;
import app.http.UrlBuilder;

import kotlin.text.StringsKt;

import app.environment2.AppEnvironment;

import app.collections.CollectionUtils;

import app.text.StringConcat;

import app.http.chain.RealChain;

public final class DeviceHeaderInterceptor implements Interceptor {
    /**
     * 0 selects the query-parameter path; every other value selects the User-Agent path.
     */
    public final int mode;
    public final Context context;

    public DeviceHeaderInterceptor(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public HttpResponse intercept(Chain chain) {
        switch (this.mode) {
            case 0: {
                // Adds the AppsFlyer id as a query parameter when it is available
                String id = AppsFlyerLib.getInstance().getAppsFlyerUID(this.context);
                HttpUrl url;
                // Without an id the original URL is reused, yet the request is still rebuilt
                // before proceeding.
                if (id != null) {
                    UrlBuilder builder = ((RealChain) chain).request.url.newBuilder();
                    builder.addQueryParameter("appsflyer_id", id);
                    url = builder.build();
                } else {
                    url = ((RealChain) chain).request.url;
                }

                RealChain realChain = (RealChain) chain;
                ComponentContainer requestBuilder = realChain.request.newBuilder();
                requestBuilder.url = url;
                return realChain.proceed(requestBuilder.build());
            }
            default: {
                // Sets a User-Agent describing the device and the app version
                Context context = this.context;
                String id = Settings.Secure.getString(context.getContentResolver(), "android_id");
                String userAgent = null;
                AppEnvironment environment;
                // The header is set only when the context is an AppEnvironment; otherwise the
                // original request goes out unchanged.
                if (context instanceof AppEnvironment) {
                    environment = (AppEnvironment) context;
                } else {
                    environment = null;
                }

                if (environment != null) {
                    // Dropping the leading "v" and keeping the part before the first hyphen gives
                    // "2.1.2045".
                    String version = (String) CollectionUtils.firstOrNullOfList(StringsKt.split(StringsKt.removePrefix("v2.1.2045-cabinet-release", "v"), new String[]{"-"}, 0, 6));
                    String versionOrEmpty = version == null ? "" : version;

                    int dotIndex = StringsKt.indexOf(0, 6, versionOrEmpty, ".");
                    // major is the text before the first dot, "2" here, or the whole string when
                    // there is no dot.
                    String major = dotIndex != -1 ? versionOrEmpty.substring(0, dotIndex) : versionOrEmpty;

                    // build is the text after the last dot, "2045" here.
                    String build = StringsKt.substringAfterLast(version == null ? "" : version, ".");

                    // Each Build field falls back to an empty string when null.
                    String manufacturer = Build.MANUFACTURER;
                    if (manufacturer == null) {
                        manufacturer = "";
                    }

                    String brand = Build.BRAND;
                    if (brand == null) {
                        brand = "";
                    }

                    String model = Build.MODEL;
                    if (model == null) {
                        model = "";
                    }

                    // With the values above, the header reads "okhttp/4.12.0, Device:
                    // <manufacturer> <brand> <model>, App_Version: 2(2045), App_Android, <android
                    // id>".
                    userAgent = StringConcat.concat4(StringConcat.concat5("okhttp/4.12.0, Device: ", manufacturer + " " + brand + " " + model, ", App_Version: ", major, "("), build, "), App_Android, ", id);
                }

                RealChain realChain = (RealChain) chain;
                HttpResponse response;
                if (userAgent == null) {
                    // No User-Agent was built, so the request is sent as received.
                    response = realChain.proceed(realChain.request);
                } else {
                    ComponentContainer requestBuilder = realChain.request.newBuilder();
                    ((HeadersBuilder) requestBuilder.headers).set("User-Agent", userAgent);
                    response = realChain.proceed(requestBuilder.build());
                }

                return response;
            }
        }
    }
}
