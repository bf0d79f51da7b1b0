/*
 * Composable body for the quotes widget, with one of two modes fixed by the constructor used. Mode
 * 0 draws a small spacer and then QuotesContent with the stored fields. Mode 1 draws a section
 * header with the update time and a refresh action, then a container whose content is a mode-0
 * renderer over the same data, so mode 1 wraps mode 0.
 */
package app.widget.quotes2;

import android.content.Context;

import app.ui.widgets.ServiceLocator;
import app.ui.widgets.WidgetComposables;

import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;
import com.garmetor.jaldalia.feature.widget.ui.quotes.action.RefreshQuotesAction;
import com.litefinance.cabinet.R;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

public final class QuotesContentRenderer implements kotlin.jvm.functions.Function3 {
    public final int mode;
    public final Context context;
    public final QuotesSnapshot snapshot;
    public final l6.a_2 modifier;
    public final Locale locale;
    public final boolean showHeader;
    public final Map quotes;
    public final long timestamp;

    // Mode 1: header with the refresh action, then the quotes list.
    public QuotesContentRenderer(Context context, QuotesSnapshot snapshot, Locale locale, boolean showHeader, Map quotes, long timestamp, l6.a_2 modifier) {
        // The two constructors differ only in parameter order: Locale third selects mode 1 and Map
        // third selects mode 0, so swapping those arguments changes the mode.
        this.mode = 1;
        this.context = context;
        this.snapshot = snapshot;
        this.locale = locale;
        this.showHeader = showHeader;
        this.quotes = quotes;
        this.timestamp = timestamp;
        this.modifier = modifier;
    }

    // Mode 0: spacer, then the quotes list.
    public QuotesContentRenderer(Context context, QuotesSnapshot snapshot, Map quotes, boolean showHeader, Locale locale, long timestamp, l6.a_2 modifier) {
        this.mode = 0;
        this.context = context;
        this.snapshot = snapshot;
        this.quotes = quotes;
        this.showHeader = showHeader;
        this.locale = locale;
        this.timestamp = timestamp;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object composable, Object obj3) {
        // Any mode other than 0 takes the header branch.
        switch (this.mode) {
            case 0:
                c2.n_2 composer = (c2.n_2) composable;
                ((Number) obj3).intValue();
                ServiceLocator.spacer(QuotesWidgetUiKt.PaddingSmall, 6, composer, null);
                QuotesWidgetUiKt.QuotesContent(this.context, this.snapshot, this.quotes, this.showHeader, this.locale, this.timestamp, this.modifier, composer, 0);
                return Unit.INSTANCE;
            default:
                c2.n_2 composer2 = (c2.n_2) composable;
                ((Number) obj3).intValue();
                Context context = this.context;
                String string = context.getString(R.string.widgets_currencyQuotes_header);
                // The header time comes from the snapshot, not from the timestamp field, which is
                // only passed on to QuotesContent.
                long timestamp = this.snapshot.updatedAtEpochMs;
                // Style 3 is DateFormat.SHORT, which shows hours and minutes in the locale's form;
                // a snapshot never updated (0 or negative) shows an empty string.
                String format = timestamp <= 0 ? "" : DateFormat.getTimeInstance(3, this.locale).format(new Date(timestamp));
                Class<RefreshQuotesAction> cls = RefreshQuotesAction.class;
                // The refresh action carries an empty parameter set, built from a zero-length
                // array copy.
                l6.f_2 parameters = ad.h1_2.a(Arrays.copyOf(new l6.d_2[0], 0));
                n6.d_2 ActionCallback = new n6.d_2(cls, parameters);
                String string2 = context.getString(R.string.widgets_refresh);
                float f = QuotesDimens.sizeHeading;
                k6.m_2 modifierCompanion = k6.m_2.a;
                k6.o_2 modifierF = b8.g0_2.g(b8.g0_2.f(modifierCompanion, f, 0.0f, 2), 0.0f, 2, 0.0f, 0.0f, 13);
                boolean showHeader = this.showHeader;
                WidgetComposables.sectionItem(string, format, showHeader, ActionCallback, string2, modifierF, null, null, 0, 0.0f, null, true, false, composer2, 100663296, 48, 5824);
                // This nested renderer is built with the Map-third constructor, so it runs mode 0
                // and draws the spacer plus the list under the header.
                android.support.v4.media.session.a_2.a(b8.g0_2.g(c8.u_2.d(modifierCompanion), f, 0.0f, f, 14, 2), 0, 0, k2.c_2.e(-156969792, true, new QuotesContentRenderer(context, this.snapshot, this.quotes, showHeader, this.locale, this.timestamp, this.modifier), composer2), composer2, 3072, 6);
                return Unit.INSTANCE;
        }
    }
}
