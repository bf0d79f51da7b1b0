/*
 * Composable callback that draws one quote row. It finds the row's live data by the item's symbol
 * and renders QuoteRow with the shared locale, layout and modifier. It then adds a separator only
 * when the row is not the last one in the snapshot.
 */
package app.widget.quotes2;

import app.widget.quoterow.QuoteRowData;

import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuoteItem;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;

import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import s6.u_2;

import s70.v_2;

public final class QuoteRowRenderer implements kotlin.jvm.functions.Function3 {
    public final l6.a_2 modifier;
    public final QuotesSnapshot snapshot;
    public final int rowIndex;
    public final QuotesLayout layout;
    public final Map quotesByKey;
    public final QuoteItem quoteItem;
    public final Locale locale;

    public QuoteRowRenderer(QuoteItem quoteItem, Map quotesByKey, Locale locale, QuotesLayout quotesLayout, l6.a_2 modifier, int i, QuotesSnapshot snapshot) {
        this.quoteItem = quoteItem;
        this.quotesByKey = quotesByKey;
        this.locale = locale;
        this.layout = quotesLayout;
        this.modifier = modifier;
        this.rowIndex = i;
        this.snapshot = snapshot;
    }

    @Override
    public final Object invoke(Object obj, Object composable, Object changed) {
        // The third argument must be a Number or the cast below throws, yet QuoteRow is always
        // passed 0 in that position.
        c2.n_2 composer = (c2.n_2) composable;
        ((Number) changed).intValue();
        // A symbol missing from quotesByKey yields null row data, which QuoteRow receives as it
        // is.
        QuoteRowData rowData = (QuoteRowData)
                this.quotesByKey.get(this.quoteItem.symbol);
        QuotesWidgetUiKt.QuoteRow(this.quoteItem, rowData, this.locale, this.layout, this.modifier,
                composer, 0);
        // Every row except the last one is followed by a separator box.
        if (this.rowIndex < v_2.f(this.snapshot.items)) {
            composer.d0(1360754188);
            ad.jh_2.a(b8.g0_2.g(new u_2(x6.e_2.a), 16.0f, 0.0f, 0.0f, 0.0f, 14), null, QuotesFormatter.quotesCache, composer, 384, 2);
        } else {
            composer.d0(1351891753);
        }
        composer.q(false);
        return Unit.INSTANCE;
    }
}
