package app.ui.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;


public abstract class LocaleUtils {
    public static final boolean isRtl(androidx.compose.runtime.Composer composer) {
        Context context = composer.consume(androidx.glance.GlanceModifierKt.getLocalContext());
        // 1 is the RTL layout direction. Either the first locale or the configuration's own
        // direction is enough to make this true.
        return TextUtils.getLayoutDirectionFromLocale(getLocale(context)) == View.LAYOUT_DIRECTION_RTL || context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static final Locale getLocale(Context context) {
        // Configuration.getLocales needs API 24. Older releases only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    public static final Context createLocaleContext(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        // The configuration is copied so that the source context's configuration is never
        // modified.
        Configuration configuration2 = new Configuration(configuration);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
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
