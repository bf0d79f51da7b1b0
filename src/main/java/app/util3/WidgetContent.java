/*
 * Widget rendering functions that share one shape: each calls composer.f0 with a fixed key, builds
 * a dirty mask from changed plus bits chosen per parameter, runs its body only when composer.T
 * returns true and otherwise calls composer.W, and at the end gives the object from composer.u,
 * when non-null, a lambda holding its own arguments. renderQuote calls renderSparkline before
 * drawing price and change, and the two label functions differ only in text style and lambda tag.
 */
package app.util3;

import app.ui2.jh_2;

import app.account.ui.ScreenContentLambda2;
import app.feedback2.ComposeLambda;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeColorsKt;
import app.ui.theme.ThemeTypography;
import app.ui.theme.ThemeTypographyKt;
import app.ui.widgets.ColorTokens;
import app.ui.widgets.LocaleUtils;
import app.ui.widgets.ServiceLocator;
import app.ui.widgets.ThemeHolder;
import app.widget.onepair.SparklineRenderer;
import chart.actions.ChartActionInvoker;
import chartcontent.MiniChartContent;
import feedback.WidgetContentLambda;
import quotes.OnePairDefaults;
import resource2.UiText;
import textres.UiTextResolver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public abstract class WidgetContent {

    public static final void renderBelvaRa(Context context, BelvaRaSnapshot belvaRaSnapshot, boolean enabled, Intent intent, c2.n_2 composer, int changed) {
        composer.f0(-66039506);
        // Per-parameter bits on top of changed: 4 or 2 for context, 32 or 16 for the snapshot, 256
        // or 128 for enabled, 2048 or 1024 for intent, chosen by the composer.i or composer.h
        // result.
        int dirty = changed | (composer.i(context) ? 4 : 2) | (composer.i(belvaRaSnapshot) ? 32 : 16) | (composer.h(enabled) ? 256 : 128) | (composer.i(intent) ? 2048 : 1024);
        // 1170 is 2 + 16 + 128 + 1024, the lower bit of every parameter; T gets bit 0 and whether
        // dirty & 1171 differs from that combination.
        if (composer.T(dirty & 1, (dirty & 1171) != 1170)) {
            Locale current = LocaleUtils.getLocale(context);
            // Without an intent there is no link target, and contentModifier stays equal to
            // backgroundModifier with no ad.g1_2 wrapper.
            n6.e_2 linkTargetFromIntent = intent != null ? n6.g_2.a(intent) : null;
            // Width comes from the value composer.k returns for k6.i_2.a, passed through k4.h_2.a.
            float widthValue = k4.h_2.a(((k4.h_2) composer.k(k6.i_2.a)).a);
            k4.f_2 width = new k4.f_2(widthValue);
            // Example: a width of 200 is replaced by this 158, while 120 is kept.
            k4.f_2 maxWidth = new k4.f_2(158);
            // The size is capped at 158
            k4.f_2 cappedWidth = width.compareTo(maxWidth) > 0 ? maxWidth : width;
            k6.m_2 companion = k6.m_2.a;
            // The sizing chain starts from the companion modifier, applies c8.u_2.d, then c8.u_2.e
            // with the capped width, then ad.ma_2.a with 24.
            k6.o_2 sizedModifier = ad.ma_2.a(c8.u_2.e(c8.u_2.d(companion), cappedWidth.a), 24);
            ThemeHolder.colors.getClass();
            // getClass on ThemeHolder.colors throws NullPointerException when it is null; the
            // color itself is read from ColorTokens.surface.
            k6.o_2 backgroundModifier = zc.f9_2.a(sizedModifier, ColorTokens.surface);
            k6.o_2 contentModifier = linkTargetFromIntent != null ? ad.g1_2.a(backgroundModifier, linkTargetFromIntent) : backgroundModifier;
            k6.o_2 boxModifier = c8.u_2.c(companion);
            // The body is a MiniChartContent capturing the content modifier, context, snapshot,
            // enabled flag and locale, passed under key 1807780240.
            k2.b_2 content = k2.c_2.e(1807780240, true, new MiniChartContent(contentModifier, context, belvaRaSnapshot, enabled, current), composer);
            jh_2.a(boxModifier, s6.c_2.g, content, composer, 384, 0);
        } else {
            composer.W();
        }
        // Reached on both paths; the restart object gets a WidgetContentLambda with the original
        // arguments, the unmodified changed, and tag 7.
        c2.q1_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new WidgetContentLambda(context, belvaRaSnapshot, enabled, intent, changed, 7);
        }
    }

    public static final void renderSparkline(List list, c2.n_2 composer, int changed) {
        composer.f0(-1685066909);
        // list adds 4 when composer.g(list) is true and 2 otherwise; the body is skipped only when
        // dirty & 3 equals 2.
        int dirty = (composer.g(list) ? 4 : 2) | changed;
        c2.q1_2 endRestartGroup;
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.k(k6.i_2.b);
            float density = context.getResources().getDisplayMetrics().density;
            // The k4.h_2.b width minus 32, times density, truncated: width 100 at density 2.0
            // gives 136 pixels.
            int sizePx = (int) ((k4.h_2.b(((k4.h_2) composer.k(k6.i_2.a)).a) - 32) * density);
            // Any result below 1, such as a width of 32 or less, is raised to 1 before reaching
            // createSparkline.
            if (sizePx < 1) {
                sizePx = 1;
            }
            boolean darkMode;
            // uiMode & 48 is the Android night-mode field, and 32 is its night-yes value.
            if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                darkMode = true;
            } else {
                darkMode = false;
            }
            // Only the value 4 in bits 1 to 3, set when composer.g(list) was true, counts as a
            // list change.
            boolean listChanged = (dirty & 14) == 4;
            // Bitwise | instead of || makes every composer call here run on each pass; with
            // short-circuiting, later calls would be skipped once one returned true.
            boolean changedInputs = composer.e(sizePx) | listChanged | composer.d(density) | composer.h(darkMode);
            Object rememberedValue = composer.O();
            // The bitmap is rebuilt when size, list, density or dark mode changes, or when the
            // stored value is androidx.compose.runtime.Composer.Companion.getEmpty().
            if (changedInputs || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Labels are empty strings and 28.0F is the last argument; the result, which can
                // be null, is stored through composer.o0.
                rememberedValue = SparklineRenderer.createSparkline(list, sizePx, density, darkMode, "", "", 28.0F);
                composer.o0(rememberedValue);
            }
            Bitmap bitmap = (Bitmap) rememberedValue;
            // A null bitmap ends the call early: nothing is drawn and the restart object gets a
            // ScreenContentLambda2 with tag 1.
            if (bitmap == null) {
                endRestartGroup = composer.u();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new ScreenContentLambda2(list, changed, 1);
                }
                return;
            }
            // The bitmap is wrapped in k6.d_2 and drawn with a c8.u_2.e modifier of 28 built on an
            // s6.u_2.
            zc.g9_2.a(new k6.d_2(bitmap), null, c8.u_2.e(new s6.u_2(x6.e_2.a), 28), 2, null, composer, 48, 16);
        } else {
            composer.W();
        }
        endRestartGroup = composer.u();
        if (endRestartGroup == null) {
            return;
        }
        // The normal path uses tag 2 instead of the null-bitmap tag 1.
        endRestartGroup.d = new ScreenContentLambda2(list, changed, 2);
    }

    public static final void renderQuote(OnePairQuote onePairQuote, Locale locale, c2.n_2 composer, int changed) {
        composer.f0(-888955192);
        // Quote adds 4 or 2 and locale 32 or 16; 19 is bit 0 plus 2 + 16, so T tests whether
        // either parameter has its higher bit set.
        int dirty = (composer.i(onePairQuote) ? 4 : 2) | changed | (composer.i(locale) ? 32 : 16);
        if (composer.T(dirty & 1, (dirty & 19) != 18)) {
            // The sparkline gets changed 0, so its own dirty bits come only from composer.g on
            // chartPoints; a spacer follows before the price.
            renderSparkline(onePairQuote.chartPoints, composer, 0);
            ServiceLocator.spacer(4, 6, composer, null);
            // The price comes from PriceFormatter using bid, the quote's digit count and locale,
            // and is drawn in the title style.
            String formatPrice = PriceFormatter.formatPrice(onePairQuote.bid, onePairQuote.digits, locale);
            ThemeTypography typography = ThemeHolder.typography;
            ServiceLocator.text(formatPrice, null, typography.titleStyle, null, null, 1, composer, 196608, 26);
            // changeOf can return null, which the color choice below treats like zero.
            BigDecimal changeOf = OnePairDefaults.changeOf(onePairQuote);
            String formatChange = PriceFormatter.formatChange(changeOf, locale);
            y3.o0_2 labelStyle = typography.labelStyle;
            r6.b_2 colorProvider;
            // Color: positive for signum above 0, negative below 0, neutral for null or zero; a
            // change of 0.00 has signum 0 and is neutral.
            if (changeOf != null && changeOf.signum() != 0) {
                if (changeOf.signum() > 0) {
                    ThemeHolder.colors.getClass();
                    colorProvider = ColorTokens.positive;
                } else {
                    ThemeHolder.colors.getClass();
                    colorProvider = ColorTokens.negative;
                }
            } else {
                ThemeHolder.colors.getClass();
                colorProvider = ColorTokens.neutral;
            }
            ServiceLocator.text(formatChange, null, labelStyle, colorProvider, null, 1, composer, 196608, 18);
        } else {
            composer.W();
        }
        // The restart object gets a ComposeLambda with the quote, locale, changed and tag 9.
        c2.q1_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposeLambda(onePairQuote, locale, changed, 9);
        }
    }

    public static final void renderPrimaryLabel(UiText uiText, c2.n_2 composer, int changed) {
        composer.f0(-513602818);
        // uiText adds 4 when composer.g(uiText) is true and 2 otherwise; dirty & 3 equal to 2
        // means skip.
        int dirty = changed | (composer.g(uiText) ? 4 : 2);
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            // Full-width modifier with the background color read from LocalThemeColors, then
            // padded through a_2.n with 32 and 8.
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
            c2.z_2 localColors = ThemeColorsKt.LocalThemeColors;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(fillWidth,
                    ((ThemeColors) composer.k(localColors)).background, v2.k0_2.a), 32, 8);
            // The UiText is resolved to a string through the composer, so the text depends on the
            // current composition.
            String text = UiTextResolver.resolve(uiText, composer);
            y3.o0_2 style = ((ThemeTypography) composer.k(ThemeTypographyKt.LocalThemeTypography)).labelStyle;
            // Drawn in the onBackground color with labelStyle; the other parameters are passed as
            // 0, null or false, with 65528 as the final argument.
            z1.a6_2.b(text, modifier, ((ThemeColors) composer.k(localColors)).onBackground, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65528);
        } else {
            composer.W();
        }
        // ChartActionInvoker with tag 1 distinguishes this function's restart lambda from
        // renderSecondaryLabel's tag 0.
        c2.q1_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ChartActionInvoker(uiText, changed, 1);
        }
    }

    /**
     * Same layout as renderPrimaryLabel: full width, background color, a_2.n with 32 and 8,
     * onBackground text; only the style and restart tag differ.
     */
    public static final void renderSecondaryLabel(UiText uiText, c2.n_2 composer, int changed) {
        composer.f0(805228570);
        int dirty = changed | (composer.g(uiText) ? 4 : 2);
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
            c2.z_2 localColors = ThemeColorsKt.LocalThemeColors;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(fillWidth,
                    ((ThemeColors) composer.k(localColors)).background, v2.k0_2.a), 32, 8);
            String text = UiTextResolver.resolve(uiText, composer);
            // bodyStyle here, where renderPrimaryLabel uses labelStyle.
            y3.o0_2 style = ((ThemeTypography) composer.k(ThemeTypographyKt.LocalThemeTypography)).bodyStyle;
            z1.a6_2.b(text, modifier, ((ThemeColors) composer.k(localColors)).onBackground, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65528);
        } else {
            composer.W();
        }
        // The restart object gets a ChartActionInvoker holding uiText, changed and tag 0.
        c2.q1_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ChartActionInvoker(uiText, changed, 0);
        }
    }
}
