/*
 * Draws the one-pair quote widget through four functions that share a composer of type n_2.
 * drawContent builds the root modifier and hands a content lambda to a layout call, drawSnapshot
 * picks the state to show, drawQuoteInfo formats prices and headers, and drawChart renders and
 * caches a sparkline bitmap. Each function ORs its argument probes into a changed mask, runs its
 * body only when T accepts that mask (else calls W), and finally stores a lambda with the same
 * arguments in the object from u. The size read from the composer decides the narrow and large
 * layouts.
 */
package app.widget.onepair;

import app.ui2.g1_2;
import app.ui2.ma_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.task.j_2;
import app.task.n_2;
import app.task.q1_2;

import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote;
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot;
import com.litefinance.cabinet.R;

import components.PriceFormatter;

import feedback.WidgetContentLambda;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import app.density.h_2;

import k6.i_2;
import k6.m_2;
import k6.o_2;

import app.common.util.QuoteHeaderContent;

import quotes.OnePairDefaults;

import app.dispatch.ComposeLambda;

import s6.u_2;

import app.state6.ViewState;

import widgets.ColorTokens;
import app.task.ComposeUtils;
import app.ui.widgets.LocaleUtils;
import widgets.MessageCard;
import widgets.ProgressIndicator;
import app.ui.widgets.ServiceLocator;
import app.ui.widgets.SizeBreakpoints;

import app.util3.f9_2;
import app.util3.g9_2;

/**
 * Content renderer for the one-pair widget.
 *
 * Displays:
 * - Current bid price
 * - Price change and percentage
 * - Sparkline chart (on large sizes)
 * - Loading, empty and error states
 *
 * Layout adapts to widget size using breakpoints.
 */
public abstract class OnePairWidgetKt {

    // ==================== Layout Constants ====================

    public static final float PADDING_LARGE = 16;
    /**
     * Equal to PADDING_LARGE (16); drawChart subtracts it twice from the size before scaling, so
     * changing it changes the sparkline bitmap width.
     */
    public static final float PADDING_MEDIUM = PADDING_LARGE;
    public static final float PADDING_SMALL = 8;
    public static final float PADDING_SMALL_MEDIUM = 12;
    /**
     * Used both as createSparkline's height and as the chart modifier's height, which keeps the
     * bitmap and its box in step.
     */
    public static final float CHART_HEIGHT = 56;

    // ==================== Main Content Renderer ====================

    /**
     * Renders the widget root with padding, background and optional launch action.
     */
    public static final void drawContent(
            final Context context,
            final OnePairSnapshot snapshot,
            final boolean isPreview,
            final Intent launchIntent,
            final n_2 composer,
            final int changed) {
        composer.f0(-44563154);

        // Each argument adds one of two bits to the caller's value: context 4 or 2, snapshot 32 or
        // 16, isPreview 256 or 128, launchIntent 2048 or 1024; h probes the boolean and i the
        // objects.
        int maskedChanges = changed
                | (composer.i(context) ? 4 : 2)
                | (composer.i(snapshot) ? 32 : 16)
                | (composer.h(isPreview) ? 256 : 128)
                | (composer.i(launchIntent) ? 2048 : 1024);

        // The second argument is false only when bit 0 is clear and bits 1, 4, 7 and 10 are set:
        // changed = 0 with every probe giving its smaller bit yields 2|16|128|1024 = 1170, and
        // 1170 & 1171 = 1170.
        if (composer.T(maskedChanges & 1, (maskedChanges & 1171) != 1170)) {
            // Field a of the value read under i_2.a is passed to OnePairWidgetLambda as the widget
            // size.
            long currentSize = ((h_2) composer.k(i_2.a)).a;
            Locale locale = LocaleUtils.getLocale(context);
            // Without a launch intent no extras are built and the g1_2.a step on the modifier is
            // skipped.
            n6.e_2 extras = launchIntent != null ? n6.g_2.a(launchIntent) : null;
            o_2 rootModifier = ma_2.a(c8.u_2.c(m_2.a), PADDING_LARGE);
            o_2 layoutModifier = f9_2.a(rootModifier, ColorTokens.background);
            if (extras != null) {
                layoutModifier = g1_2.a(layoutModifier, extras);
            }
            final o_2 finalModifier = layoutModifier;
            // The content lambda receives the resolved locale and size, so the child does not look
            // them up again.
            android.support.v4.media.session.a_2.a(finalModifier, 0, 0, k2.c_2.e(1881419384, true, new OnePairWidgetLambda(
                    context, snapshot, locale, isPreview, currentSize), composer), composer, 3072, 6);
        } else {
            composer.W();
        }
        // Runs on both paths: when u returns an object, its d gets a WidgetContentLambda with the
        // original changed value (not maskedChanges) and 8; when u returns null nothing is stored.
        q1_2 _endData = composer.u();
        if (_endData == null) return;
        _endData.d = new WidgetContentLambda(context, snapshot, isPreview, launchIntent, changed, 8);
    }

    // ==================== Snapshot States ====================

    /**
     * Renders the snapshot: authorization hint, quote, loading, empty or no-connection state.
     */
    public static final void drawSnapshot(final Context context, final OnePairSnapshot snapshot,
                                           final boolean isPreview, final Locale locale,
                                           final long widgetSize, final n_2 composer, final int changed) {
        composer.f0(-1109341262);
        // There are five slots: context 4/2, snapshot 32/16, isPreview 256/128, locale 2048/1024
        // and widgetSize 16384/8192, with f probing the long.
        int changes = changed | (composer.i(context) ? 4 : 2) | (composer.i(snapshot) ? 32 : 16) | (composer.h(isPreview) ? 256 : 128) | (composer.i(locale) ? 2048 : 1024) | (composer.f(widgetSize) ? 16384 : 8192);

        // With changed = 0 and every probe giving its smaller bit, changes = 2|16|128|1024|8192 =
        // 9362, so the test against 9363 is false; setting bit 0 or any larger probe bit makes it
        // true.
        if (!composer.T(changes & 1, (changes & 9363) != 9362)) {
            composer.W();
        } else {
            OnePairQuote quote = snapshot.quote;
            // No update has been received yet
            boolean showLoading = snapshot.updatedAt <= 0L;
            ViewState viewState = snapshot.status;
            // LoggedOut is checked first, so a logged-out snapshot shows the authorization message
            // even when it carries a quote.
            if (viewState == ViewState.LoggedOut) {
                composer.d0(-925054221);
                MessageCard.show(context.getString(R.string.widgets_authorizationRequired), null, null, 0.0f, composer, 0, 14);
                composer.q(false);
            } else {
                if (quote != null) {
                    composer.d0(-925047527);
                    // The shift of 3 moves locale from 2048/1024 to 256/128 and widgetSize from
                    // 16384/8192 to 2048/1024, matching drawQuoteInfo's slots; context keeps bits
                    // 1 to 3, and quote gets no slot, so drawQuoteInfo probes it.
                    drawQuoteInfo(context, quote, locale, widgetSize, composer, (changes & 14) | (changes >> 3 & 896) | (changes >> 3 & 7168));
                    composer.q(false);
                } else if (showLoading && isPreview) {
                    composer.d0(-925044119);
                    ProgressIndicator.show(0.0f, 0, composer, c8.u_2.c(m_2.a));
                    composer.q(false);
                } else if (showLoading || viewState == ViewState.Error) {
                    composer.d0(-925040013);
                    MessageCard.show(context.getString(R.string.widgets_noConnection), null, new k6.a_2(R.drawable.ic_wifi_off_24), 0.0f, composer, 0, 10);
                    composer.q(false);
                } else {
                    composer.d0(-925034482);
                    MessageCard.show(context.getString(R.string.widgets_onePair_emptyState_selectInstrument), null, null, 0.0f, composer, 0, 14);
                    composer.q(false);
                }
            }
        }
        q1_2 _endData = composer.u();
        if (_endData == null) return;
        _endData.d = new OnePairPreviewLambda(context, snapshot, isPreview, locale, widgetSize, changed);
    }

    // ==================== Quote Info Section ====================

    /**
     * Renders the quote information; the chart and the second section appear on large sizes.
     */
    public static final void drawQuoteInfo(
            final Context context,
            final OnePairQuote quote,
            final Locale locale,
            final long widgetSize,
            final n_2 composer,
            final int changed) {
        composer.f0(-1645019403);

        int maskedChanges = changed;
        maskedChanges |= composer.i(context) ? 4 : 2;
        maskedChanges |= composer.i(quote) ? 32 : 16;
        // Locale and widgetSize are probed only when the caller left their bits clear;
        // drawSnapshot always sets one bit in each, so from there only context and quote are
        // probed.
        if ((changed & 384) == 0) {
            maskedChanges |= composer.i(locale) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            maskedChanges |= composer.f(widgetSize) ? 2048 : 1024;
        }

        // This is the same test as drawContent: false only for bit 0 clear with bits 1, 4, 7 and
        // 10 set, e.g. 2|16|128|1024 = 1170.
        if (!composer.T(maskedChanges & 1, (maskedChanges & 1171) != 1170)) {
            composer.W();
        } else {
            BigDecimal bid = quote.bid;
            int digits = quote.digits;
            String bidText = PriceFormatter.formatPrice(bid, digits, locale);
            BigDecimal delta = OnePairDefaults.delta(quote);
            String changeText = PriceFormatter.formatChange(delta, locale);
            // Example: a delta of 0.0012 picks positive, -0.5 picks negative, and 0, 0.00 or null
            // pick neutral, since signum ignores scale.
            r6.b_2 changeColor = delta != null && delta.signum() != 0
                    ? (delta.signum() > 0
                            ? ColorTokens.positive
                            : ColorTokens.negative)
                    : ColorTokens.neutral;

            boolean narrow = SizeBreakpoints.isNarrow(widgetSize);
            if (!narrow) {
                BigDecimal firstBid = quote.referenceBid;
                // Example: bid 1.1050 and referenceBid 1.1000 give 0.0050, formatted with
                // quote.digits; with no referenceBid, null goes to formatDelta.
                BigDecimal absoluteChange = firstBid != null ? quote.bid.subtract(firstBid) : null;
                String absoluteText = PriceFormatter.formatDelta(absoluteChange, digits, locale);
                // The absolute text, the " · " separator and the percentage text go to a1.a_2.y,
                // whose result replaces changeText.
                changeText = a1.a_2.y(absoluteText, " \u00b7 ", changeText);
            }

            // Both size checks use isAtLeastLarge, so the chart and the second header appear
            // together; each branch is bracketed by d0 and the following q(false).
            if (SizeBreakpoints.isAtLeastLarge(widgetSize)) {
                composer.d0(-315663526);
                // The shift of 3 moves quote's bits (32/16) and locale's (256/128) into
                // drawChart's first two slots (4/2 and 32/16); mask 126 keeps bits 1 to 6,
                // dropping context and widgetSize.
                drawChart(quote, locale, composer, (maskedChanges >> 3) & 126);
            } else {
                composer.d0(-1203200851);
            }
            composer.q(false);

            final OnePairQuote quoteRef = quote;
            // ComposeLambda variant 15 gets the formatted bid, the change text and its colour;
            // variant 16 below gets the raw quote and locale.
            ComposeUtils.showHeader(k2.c_2.e(-2135864122, true, new ComposeLambda(
                    context, bidText, changeText, changeColor, 15), composer), composer, 6);

            if (SizeBreakpoints.isAtLeastLarge(widgetSize)) {
                composer.d0(-1195210446);
                ServiceLocator.spacer(PADDING_SMALL_MEDIUM, 6, composer, null);
                ComposeUtils.showHeader(k2.c_2.e(-452502888, true, new ComposeLambda(
                        context, bidText, quoteRef, locale, 16), composer), composer, 6);
            } else {
                composer.d0(-1203200851);
            }
            composer.q(false);
        }

        q1_2 _endData = composer.u();
        if (_endData == null) return;
        // Stores QuoteHeaderContent with the unprobed changed value, as the other functions do.
        _endData.d = new QuoteHeaderContent(context, quote, locale, widgetSize, changed);
    }

    // ==================== Chart Renderer ====================

    /**
     * Renders the sparkline price chart.
     */
    public static final void drawChart(
            final OnePairQuote quote,
            final Locale locale,
            final n_2 composer,
            final int changed) {
        composer.f0(1912053538);

        int changes = changed;
        // Quote and locale are probed only when their slot bits are clear; drawQuoteInfo's shifted
        // mask always sets one bit in each, so from there neither probe runs.
        if ((changed & 6) == 0) {
            changes |= composer.i(quote) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changes |= composer.i(locale) ? 32 : 16;
        }

        // This is false only when bit 0 is clear and bits 1 and 4 are set: 2|16 = 18.
        if (!composer.T(changes & 1, (changes & 19) != 18)) {
            composer.W();
        } else {
            List<Float> prices = quote.prices;
            int digits = quote.digits;

            // With fewer than two prices the function returns early without the chart or spacer,
            // storing OnePairContentLambda with 0; the max and min scans below therefore always
            // see at least two values.
            if (prices.size() < 2) {
                q1_2 _endData = composer.u();
                if (_endData == null) return;
                _endData.d = new OnePairContentLambda(quote, locale, changed, 0);
                return;
            }

            // Density and night mode come from the Context read under i_2.b, not from a parameter.
            Context context = (Context) composer.k(i_2.b);
            float density = context.getResources().getDisplayMetrics().density;
            h_2 dpSize = (h_2) composer.k(i_2.a);

            // Example: h_2.b giving 200 with density 2.0 yields (200 − 32) × 2 = 336 px; a value
            // of 32 or less yields 0 or below, raised to 1 so createSparkline never gets a smaller
            // width.
            int chartWidth = (int) ((h_2.b(dpSize.a) - PADDING_MEDIUM * 2) * density);
            if (chartWidth < 1) {
                chartWidth = 1;
            }

            // uiMode & 48 keeps Configuration's night-mode bits, and 32 is UI_MODE_NIGHT_YES, so
            // both undefined and "no" count as light.
            int nightMode = context.getResources().getConfiguration().uiMode & 48;
            boolean isDarkMode = nightMode == 32;

            // Non-short-circuit | runs all six probes on every pass, even when an earlier one
            // already returned true.
            boolean valuesChanged = composer.g(prices) | composer.e(digits) | composer.g(locale) | composer.e(chartWidth) | composer.d(density) | composer.h(isDarkMode);

            Object bitmapValue = composer.O();
            // The bitmap is rebuilt when any probe reports a change or the value from O equals
            // j_2.a; otherwise the earlier value is reused.
            if (valuesChanged || bitmapValue == j_2.a) {
                Iterator maxIterator = prices.iterator();
                if (!maxIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                // Example: prices [1.2, 1.5, 1.1] give a max of 1.5 and a min of 1.1, each
                // formatted with quote.digits for the two labels.
                float maxPrice = ((Number) maxIterator.next()).floatValue();
                while (maxIterator.hasNext()) {
                    maxPrice = Math.max(maxPrice, ((Number) maxIterator.next()).floatValue());
                }
                String maxLabel = PriceFormatter.formatFloat(maxPrice, digits, locale);
                Iterator minIterator = prices.iterator();
                if (!minIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                float minPrice = ((Number) minIterator.next()).floatValue();
                while (minIterator.hasNext()) {
                    minPrice = Math.min(minPrice, ((Number) minIterator.next()).floatValue());
                }
                String minLabel = PriceFormatter.formatFloat(minPrice, digits, locale);

                bitmapValue = SparklineRenderer.createSparkline(prices, chartWidth, density, isDarkMode, maxLabel, minLabel, CHART_HEIGHT);
                // The result is stored through o0 whether or not createSparkline returned null.
                composer.o0(bitmapValue);
            }

            Bitmap sparklineBitmap = (Bitmap) bitmapValue;
            // A null bitmap ends the function without the image or spacer, storing
            // OnePairContentLambda with 1.
            if (sparklineBitmap == null) {
                q1_2 _endData = composer.u();
                if (_endData == null) return;
                _endData.d = new OnePairContentLambda(quote, locale, changed, 1);
                return;
            }

            final Bitmap finalBitmap = sparklineBitmap;
            k6.d_2 painter = new k6.d_2(finalBitmap);

            o_2 chartModifier = c8.u_2.e(new u_2(x6.e_2.a), CHART_HEIGHT);

            g9_2.a(painter, null, chartModifier, 2, null, composer, 48, 16);
            // The spacer follows the image, so the gap below the chart exists only when a bitmap
            // was drawn.
            ServiceLocator.spacer(PADDING_SMALL_MEDIUM, 6, composer, null);
        }

        q1_2 _endData = composer.u();
        if (_endData == null) return;
        // The drawn path and the W path both reach this point with 2; the two early returns store
        // 0 and 1.
        _endData.d = new OnePairContentLambda(quote, locale, changed, 2);
    }

}
