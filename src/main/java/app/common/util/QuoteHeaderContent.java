/*
 * Replays one of two composable calls. Kind 0 calls TextFieldKt.TextLine with a String, a long, a
 * TextStyle2 and a Modifier. Kind 1 calls OnePairWidgetKt.drawQuoteInfo with a Context, an
 * OnePairQuote, a Locale and a long. Each constructor sets kind and fills the shared Object slots,
 * which invoke casts back. Any kind other than 0 takes the drawQuoteInfo branch.
 */
package app.common.util;

import android.content.Context;

import app.text3.TextStyle2;
import app.widget.onepair.OnePairWidgetKt;

import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuoteHeaderContent implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * The long argument of both calls. Kind 0 passes it second, and kind 1 passes it fourth.
     */
    public final long timestamp;
    public final int changed;

    public QuoteHeaderContent(String str, long j, TextStyle2 textStyle2, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 0;
        this.primary = str;
        this.timestamp = j;
        this.secondary = textStyle2;
        this.tertiary = modifier;
        this.changed = i;
    }

    public QuoteHeaderContent(Context context, OnePairQuote onePairQuote, Locale locale, long j, int i) {
        this.kind = 1;
        this.primary = context;
        this.secondary = onePairQuote;
        this.tertiary = locale;
        this.timestamp = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object primary, Object changed) {
        switch (this.kind) {
            case 0:
                ((Integer) changed).intValue();
                // Both branches OR bit 0 into the stored changed mask before the update.
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextFieldKt.TextLine((String) this.primary, this.timestamp, (TextStyle2) this.secondary, (androidx.compose.ui.Modifier) this.tertiary, (c2.n_2) primary, iUpdateChangedFlags);
                break;
            default:
                ((Integer) changed).intValue();
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnePairWidgetKt.drawQuoteInfo((Context) this.primary, (OnePairQuote) this.secondary, (Locale) this.tertiary, this.timestamp, (c2.n_2) primary, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
