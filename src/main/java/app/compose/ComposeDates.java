/*
 * Compose helpers and date formatting with a caller-owned cache. The two composable functions
 * build per-argument bits from the Composer, do their work only when those bits or composer.D()
 * call for it, and then hand the current scope a task holding the same arguments. formatDate turns
 * a skeleton into the locale's best pattern and formats the instant. It uses a java.time formatter
 * on API 26 and later and a SimpleDateFormat below that. All three steps cache their objects in
 * the one map the caller passes in.
 */
package app.compose;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import app.task.p1_2;
import androidx.compose.runtime.ScopeUpdateScope;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DecimalStyle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public abstract class ComposeDates {

    public static final void observeLifecycle(androidx.lifecycle.z_2 owner, Function1 function1, Function0 function0, Composer composer, int i) {
        composer.f0(-1868327245);
        // Each parameter adds one of two bits from composer.i on top of i: 4 or 2 for owner, 32 or
        // 16 for function1, 256 or 128 for function0. i2 & 147 equals 146 only when the 2, 16 and
        // 128 bits are set and the 1 bit is clear, for example when every check chose its lower
        // bit. In that case composer.D() decides whether the body is skipped.
        int i2 = (composer.i(owner) ? 4 : 2) | i | (composer.i(function1) ? 32 : 16) | (composer.i(function0) ? 256 : 128);
        if ((i2 & 147) != 146 || !composer.D()) {
            // The non-short-circuit | means composer.i(owner) is called every time, whatever the
            // other two tests give.
            boolean changed = (((i2 & 112) == 32) | composer.i(owner)) | ((i2 & 896) == 256);
            Object remembered = composer.O();
            // A new LambdaEffect is built only when an input counts as changed or nothing was
            // stored yet (EMPTY); otherwise the stored instance is reused.
            if (changed || remembered == app.task.ComposerEmpty.EMPTY) {
                remembered = new app.animation.LambdaEffect(3, owner, function1, function0);
                composer.o0(remembered);
            }
            app.task.ComposeUtils.disposableEffect(owner, (Function1) remembered, composer);
        } else {
            composer.W();
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            scope.updateScope(new BackHandlerTask(owner, function1, function0, i, 0));
        }
    }

    public static final void provideContentStyle(long j, y3.o0_2 style, Function2 function2, Composer composer, int i) {
        int i2;
        composer.f0(-716124955);
        // Unlike observeLifecycle, a parameter's bits are computed only when the caller left its
        // slot in i at zero; with i = 6, for example, i2 simply starts as i for j.
        if ((i & 6) == 0) {
            i2 = (composer.f(j) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.g(style) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.i(function2) ? 256 : 128;
        }
        if ((i2 & 147) != 146 || !composer.D()) {
            app.task.ValueLocal styleLocal = app.screen3.StyleLocals.style;
            y3.o0_2 mergedStyle = ((y3.o0_2) composer.k(styleLocal)).d(style);
            p1_2[] providedValues = {app.screen3.ColorLocals.color.provides(new v2.r_2(j)), styleLocal.provides(mergedStyle)};
            // Shifting right by 3 moves function2's bits from the 896 mask into the 112 mask, so
            // 256 becomes 32; 8 is then added before the call.
            int i3 = (i2 >> 3) & 112;
            app.task.ComposeUtils.provideLocals(providedValues, function2, composer, i3 | 8);
        } else {
            composer.W();
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            scope.updateScope(new ProvideStyleTask(j, style, function2, i, 0));
        }
    }

    public static final Attachment parseInputFormat(String str) {
        // Traced for "M/d/yy": the filter keeps only d, M, y, '/', '-' and '.'. The three
        // replacements then widen each run to "dd", "MM" and "yyyy", giving "MM/dd/yyyy".
        String filtered = new Regex("[^dMy/\\-.]").replace(str, "");
        String withDays = new Regex("d{1,2}").replace(filtered, "dd");
        String withMonths = new Regex("M{1,2}").replace(withDays, "MM");
        String pattern = kotlin.text.t_2.H(kotlin.text.s_2.n(new Regex("y{1,4}").replace(withMonths, "yyyy"), "My", "M/y", false),
                ".");
        int delimiterIndex = Regex.a(new Regex("[/\\-.]"), pattern).c.d(0).b.a;
        // The delimiter is the one character at the delimiter match, so "MM/dd/yyyy" yields '/'.
        String delimiter = pattern.substring(delimiterIndex, delimiterIndex + 1);
        return new Attachment(pattern, delimiter.charAt(0));
    }

    public static String formatWithFormatter(long j, String str, Locale locale, Map map) {
        String key = "P:" + str + locale.toLanguageTag();
        Object obj = map.get(key);
        if (obj == null) {
            // The decimal style makes digits follow the locale; the formatter is kept under "P:"
            // plus pattern plus language tag, so later calls reuse it.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(str, locale).withDecimalStyle(DecimalStyle.of(locale));
            map.put(key, formatter);
            obj = formatter;
        }
        return Instant.ofEpochMilli(j).atZone(ZoneHolder.zoneId).e().format((DateTimeFormatter) obj);
    }

    public static String formatWithSimpleFormat(long j, String str, Locale locale, Map map) {
        StringBuilder keyBuilder = app.interop.Strings.keyBuilder(str);
        keyBuilder.append(locale.toLanguageTag());
        String key = keyBuilder.toString();
        Object obj = map.get(key);
        if (obj == null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, locale);
            simpleDateFormat.setTimeZone(TimeZoneHolder.timeZone);
            map.put(key, simpleDateFormat);
            obj = simpleDateFormat;
        }
        SimpleDateFormat cachedFormat = (SimpleDateFormat) obj;
        Calendar calendar = Calendar.getInstance(TimeZoneHolder.timeZone);
        calendar.setTimeInMillis(j);
        // SimpleDateFormat.format accepts a Number and reads it as epoch milliseconds.
        return cachedFormat.format(Long.valueOf(calendar.getTimeInMillis()));
    }

    public static final String formatDate(long j, String str, Locale locale, LinkedHashMap linkedHashMap) {
        String formatted;
        String key = "S:" + str + locale.toLanguageTag();
        Object obj = linkedHashMap.get(key);
        if (obj == null) {
            // The skeleton lookup runs once per skeleton and locale; its result is cached under
            // "S:" in the same map the formatters use.
            obj = DateFormat.getBestDateTimePattern(locale, str);
            linkedHashMap.put(key, obj);
        }
        String pattern = obj.toString();
        // java.time is available from API 26, so older devices fall back to SimpleDateFormat.
        if (Build.VERSION.SDK_INT >= 26) {
            ZoneId zoneId = ZoneHolder.zoneId;
            formatted = formatWithFormatter(j, pattern, locale, linkedHashMap);
        } else {
            TimeZone timeZone = TimeZoneHolder.timeZone;
            formatted = formatWithSimpleFormat(j, pattern, locale, linkedHashMap);
        }
        return formatted;
    }

    public static final String stringResource(int i, Composer composer) {
        composer.k(AndroidCompositionLocals_androidKt.a);
        return ((Context) composer.k(AndroidCompositionLocals_androidKt.b)).getResources().getString(i);
    }

    public static final y3.z_2 defaultPolicy = new y3.z_2(null, new app.text3.TextStyle2());
}
