/*
 * Date, time and color helpers for the UI. formatDateTime is the core: it places a LocalDateTime
 * in a zone according to the PaymentMethod subtype (ServerOffset, LocalOffset or DefaultSettings)
 * and a direction flag, optionally adds an offset suffix, and formats it; the flag wrapper and the
 * composable variants feed it. The color helpers resolve theme attributes, test lightness through
 * relative luminance and scale alpha, and the formatter factories build fixed patterns in the
 * default locale.
 */
package app.util3;

import app.chart.ChartIcons;
import clock.ClockTicker;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.task.MutableState2;
import app.time2.KaliningradTime;
import app.ui2.ThemeAttrResolver;
import cache.model.DefaultSettings;
import cache.model.LocalOffset;
import cache.model.PaymentMethod;
import cache.model.ServerOffset;
import colorutil.ColorMath;
import compat.ResourceColorResolver;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class UiFormatUtils {
    public static final DateTimeFormatter appendOffsetFormatter(DateTimeFormatter dateTimeFormatter) {
        // Adds the localized offset in parentheses after the given pattern, e.g. a time followed
        // by " (GMT+3)" for a +03:00 offset in an English locale.
        return new DateTimeFormatterBuilder().append(dateTimeFormatter).append(DateTimeFormatter.ofPattern(" (O)")).toFormatter();
    }

    public static final String formatDateTime(LocalDateTime localDateTime, DateTimeFormatter dateTimeFormatter, PaymentMethod paymentMethod, boolean fromSystemZone, boolean withOffsetSuffix) {
        String format;
        String format2;
        // With fromSystemZone the value is read as system-zone time: ServerOffset passes it
        // through g with the server offset, and LocalOffset formats it in the system zone as is.
        if (fromSystemZone) {
            if (paymentMethod instanceof ServerOffset) {
                ZonedDateTime converted = ZonedDateTime.of(localDateTime, ZoneId.systemDefault()).g(((ServerOffset) paymentMethod).offset);
                if (withOffsetSuffix) {
                    dateTimeFormatter = appendOffsetFormatter(dateTimeFormatter);
                }
                format = converted.format(dateTimeFormatter);
            } else if (paymentMethod instanceof LocalOffset) {
                ZonedDateTime zoned = ZonedDateTime.of(localDateTime, ZoneId.systemDefault());
                if (withOffsetSuffix) {
                    dateTimeFormatter = appendOffsetFormatter(dateTimeFormatter);
                }
                format = zoned.format(dateTimeFormatter);
            } else {
                // DefaultSettings formats the plain LocalDateTime and never appends the offset; a
                // null or any other PaymentMethod throws NoWhenBranchMatchedException.
                if (!(paymentMethod instanceof DefaultSettings)) {
                    throw new NoWhenBranchMatchedException();
                }
                format = localDateTime.format(dateTimeFormatter);
            }
            return format;
        }
        // Otherwise the value is read at the method's own offset: ServerOffset formats it there,
        // and LocalOffset passes it through g with the system zone first.
        if (paymentMethod instanceof ServerOffset) {
            ZonedDateTime zoned = ZonedDateTime.of(localDateTime, ((ServerOffset) paymentMethod).offset);
            if (withOffsetSuffix) {
                dateTimeFormatter = appendOffsetFormatter(dateTimeFormatter);
            }
            format2 = zoned.format(dateTimeFormatter);
        } else if (paymentMethod instanceof LocalOffset) {
            ZonedDateTime converted = ZonedDateTime.of(localDateTime, ((LocalOffset) paymentMethod).offset).g(ZoneId.systemDefault());
            if (withOffsetSuffix) {
                dateTimeFormatter = appendOffsetFormatter(dateTimeFormatter);
            }
            format2 = converted.format(dateTimeFormatter);
        } else {
            if (!(paymentMethod instanceof DefaultSettings)) {
                throw new NoWhenBranchMatchedException();
            }
            format2 = localDateTime.format(dateTimeFormatter);
        }
        return format2;
    }

    // Flag 4 unset: the time is taken as system-zone time; flag 8: append the offset to the output.
    public static String formatDateTimeWithFlags(LocalDateTime localDateTime, DateTimeFormatter dateTimeFormatter, PaymentMethod paymentMethod, int flags) {
        // Flags 12 give fromSystemZone false with the suffix; flags 0 give system-zone time
        // without it.
        return formatDateTime(localDateTime, dateTimeFormatter, paymentMethod, (flags & 4) == 0, (flags & 8) != 0);
    }

    public static int getThemeAttrValue(View view, int attr) {
        Context context = view.getContext();
        TypedValue value = ThemeAttrResolver.resolveOrThrow(attr, view.getContext(), view.getClass().getCanonicalName());
        int resourceId = value.resourceId;
        // A nonzero resourceId means the attribute points at a resource, read as a color;
        // otherwise the raw data is the color.
        return resourceId != 0 ? ResourceColorResolver.getColor(context, resourceId) : value.data;
    }

    public static int getThemeColorOrDefault(Context context, int attr, int defaultColor) {
        Integer color;
        TypedValue value = ThemeAttrResolver.resolve(context, attr);
        // An attribute that does not resolve yields defaultColor.
        if (value == null) {
            color = null;
        } else {
            int resourceId = value.resourceId;
            color = Integer.valueOf(resourceId != 0 ? ResourceColorResolver.getColor(context, resourceId) : value.data);
        }
        return color != null ? color.intValue() : defaultColor;
    }

    public static boolean isLightColor(int color) {
        boolean light = false;
        // Color 0 returns false at once; alpha is never read, so only RGB matters.
        if (color != 0) {
            // Reuses the buffer stored in ColorMath.TEMP_XYZ, creating and storing a 3-element
            // array on first use.
            double[] xyz = (double[]) ColorMath.TEMP_XYZ.get();
            if (xyz == null) {
                xyz = new double[3];
                ColorMath.TEMP_XYZ.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // sRGB components are linearized and converted to CIE XYZ
            double sr = red / 255.0;
            double linearRed;
            if (sr < 0.04045) {
                linearRed = sr / 12.92;
            } else {
                linearRed = Math.pow((sr + 0.055) / 1.055, 2.4);
            }
            double sg = green / 255.0;
            double linearGreen;
            if (sg < 0.04045) {
                linearGreen = sg / 12.92;
            } else {
                linearGreen = Math.pow((sg + 0.055) / 1.055, 2.4);
            }
            double sb = blue / 255.0;
            double linearBlue;
            if (sb < 0.04045) {
                linearBlue = sb / 12.92;
            } else {
                linearBlue = Math.pow((sb + 0.055) / 1.055, 2.4);
            }
            xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
            xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
            xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
            // Light means relative luminance Y above 0.5: white gives Y = 100, so true; 0x80 in
            // each channel gives about 21.6, so false.
            if (xyz[1] / 100.0d > 0.5d) {
                light = true;
            }
        }
        return light;
    }

    public static final String rememberFormattedDateTime(LocalDateTime localDateTime, DateTimeFormatter dateTimeFormatter, Composer composer, int flags) {
        boolean withOffsetSuffix = (flags & 8) != 0;
        // The PaymentMethod is read inside its own replace group; fromSystemZone is always false
        // here and only flag 8 is honoured.
        composer.startReplaceGroup(-1415458417);
        PaymentMethod paymentMethod = (PaymentMethod) composer.consume(ChartIcons.iconAlert);
        composer.end(false);
        return formatDateTime(localDateTime, dateTimeFormatter, paymentMethod, false, withOffsetSuffix);
    }

    public static int scaleAlpha(int color, int alpha) {
        // Multiplies the existing alpha by alpha/255 with integer division: alpha 200 scaled by
        // 128 becomes 100.
        return ColorMath.setAlpha(color, (Color.alpha(color) * alpha) / 255);
    }

    public static int withAlphaFactor(int background, float factor, int overlay) {
        // The overlay's alpha is scaled by factor and rounded before compositing it over
        // background; alpha 255 at 0.4 becomes 102.
        return ColorMath.composite(ColorMath.setAlpha(overlay, Math.round(Color.alpha(overlay) * factor)), background);
    }

    public static final DateTimeFormatter dateFormatter() {
        // Each call builds a new formatter with the default locale at that moment, so locale
        // changes apply to later calls.
        return DateTimeFormatter.ofPattern("dd.MM.yyyy").withLocale(Locale.getDefault());
    }

    public static final DateTimeFormatter dateTimeShortFormatter() {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm").withLocale(Locale.getDefault());
    }

    public static final String currentOffsetLabel(Composer composer) {
        PaymentMethod paymentMethod = (PaymentMethod) composer.consume(ChartIcons.iconAlert);
        ZoneOffset zoneOffset = null;
        if (paymentMethod instanceof LocalOffset) {
            zoneOffset = ((LocalOffset) paymentMethod).offset;
        } else if (paymentMethod instanceof ServerOffset) {
            zoneOffset = ((ServerOffset) paymentMethod).offset;
        } else if (!(paymentMethod instanceof DefaultSettings)) {
            throw new NoWhenBranchMatchedException();
        }
        // For a fixed ZoneOffset the current time only fills OffsetTime, so the label is the
        // offset alone; DefaultSettings yields an empty string.
        return zoneOffset != null ? OffsetTime.of(LocalTime.now(), zoneOffset).format(DateTimeFormatter.ofPattern("O")) : "";
    }

    public static final DateTimeFormatter longDateFormatter() {
        return DateTimeFormatter.ofPattern("d MMMM yyyy").withLocale(Locale.getDefault());
    }

    public static final DateTimeFormatter longDateTimeFormatter() {
        return DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm").withLocale(Locale.getDefault());
    }

    public static final DateTimeFormatter monthYearFormatter() {
        // LLLL is the standalone full month name, the form used when the month stands without a
        // day.
        return DateTimeFormatter.ofPattern("LLLL yyyy").withLocale(Locale.getDefault());
    }

    public static final LocalDateTime rememberNowInOffset(ZoneOffset zoneOffset, Composer composer) {
        Object state = composer.rememberedValue();
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // The state holding the time is created once for this slot and is not reset when
        // zoneOffset changes.
        if (state == emptyMarker) {
            ZoneOffset defaultOffset = KaliningradTime.OFFSET;
            state = ComposeUtils.mutableStateOf(LocalDateTime.now(zoneOffset));
            composer.updateRememberedValue(state);
        }
        MutableState2 mutableState2 = (MutableState2) state;
        Unit unit = Unit.INSTANCE;
        boolean offsetChanged = composer.changed(zoneOffset);
        Object ticker = composer.rememberedValue();
        // A new ClockTicker is remembered whenever zoneOffset changes and launched with zoneOffset
        // as key; the method returns whatever value the state holds now.
        if (offsetChanged || ticker == emptyMarker) {
            ticker = new ClockTicker(zoneOffset, mutableState2, null);
            composer.updateRememberedValue(ticker);
        }
        ComposeUtils.launchedEffect(composer, zoneOffset, (Function2) ticker);
        return (LocalDateTime) mutableState2.getValue();
    }

    public static final DateTimeFormatter timeFormatter() {
        return DateTimeFormatter.ofPattern("HH:mm").withLocale(Locale.getDefault());
    }
}
