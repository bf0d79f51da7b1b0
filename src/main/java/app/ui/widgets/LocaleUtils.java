package app.ui.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

import app.cabinet3.AppConfig;
import app.container.AppContainer;
import app.locale.AppLocaleModel;

public abstract class LocaleUtils {
    public static final boolean isRtl(c2.n_2 composer) {
        Context context = (Context) composer.k(k6.i_2.b);
        // 1 is the RTL layout direction. Either the first locale or the configuration's own
        // direction is enough to make this true.
        return TextUtils.getLayoutDirectionFromLocale(getLocale(context)) == 1 || context.getResources().getConfiguration().getLayoutDirection() == 1;
    }

    public static final Locale getLocale(Context context) {
        // Configuration.getLocales needs API 24. Older releases only have the single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    public static final Context withAppLocale(Context context) {
        Locale locale;
        AppLocaleModel appLocaleModel;
        AppConfig appConfig = (AppConfig) ServiceLocator.getService(context, AppConfig.class);
        if (appConfig != null && (appLocaleModel = ((AppContainer) appConfig).getAppLocaleModel()) != null) {
            locale = appLocaleModel.getLocale();
        } else {
            locale = null;
        }
        // With no AppConfig or no app locale, the given context is returned unchanged.
        return locale == null ? context : createLocaleContext(context, locale);
    }

    public static final Context createLocaleContext(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        // The configuration is copied so that the source context's configuration is never
        // modified.
        Configuration configuration2 = new Configuration(configuration);
        if (Build.VERSION.SDK_INT >= 24) {
            configuration2.setLocales(new LocaleList(new Locale[]{locale}));
        } else {
            configuration2.locale = locale;
        }
        // This makes the layout direction follow the new locale. Without it, the copy keeps the
        // old direction.
        configuration2.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration2);
    }
}
