/*
 * Packs the arguments of one of two content calls into a single two-argument function object, so
 * the call can be run later. The constructor that ran fixes variant, and variant decides how
 * invoke reads the shared fields. Under variant 0, primary, payload and auxiliary are a modifier,
 * a SelreLinSnapshot and a LocalizedNumberFormatter. Under variant 1 they are a QuotesSnapshot, a
 * value map and an l6.a_2. SelreLinWidgetKt.Screen builds the variant 0 form.
 */
package app.widget.balance;

import android.content.Context;

import app.task.n_2;

import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;

import app.text2.LocalizedNumberFormatter;

import java.util.Locale;
import java.util.Map;

import k6.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.widget.quotes2.QuotesWidgetUiKt;

import app.widget.ui.WidgetCardLambda;

public final class BalanceContent implements Function2 {
    public final int variant;
    public final Context context;
    /**
     * primary, payload and auxiliary are typed Object because their real type depends on variant.
     * invoke casts them back, so a field set by one constructor must not be read under the other
     * variant.
     */
    public final Object primary;
    public final Object payload;
    public final boolean compact;
    public final Locale locale;
    public final long size;
    public final Object auxiliary;

    public BalanceContent(Context context, QuotesSnapshot snapshot, Map values, boolean compact, Locale locale, long size, l6.a_2 options, int changed) {
        this.variant = 1;
        this.context = context;
        this.primary = snapshot;
        this.payload = values;
        this.compact = compact;
        this.locale = locale;
        this.size = size;
        this.auxiliary = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                o_2 modifier = (o_2) this.primary;
                SelreLinSnapshot snapshot = (SelreLinSnapshot) this.payload;
                LocalizedNumberFormatter formatter = (LocalizedNumberFormatter) this.auxiliary;
                n_2 composer = (n_2) obj;
                int intValue = (Integer) obj2;
                // obj2 is an Integer whose low bits are passed to T. For 2, T gets 0 and false;
                // for 3, it gets 1 and true. The card lambda is built only when T returns true;
                // otherwise W is called.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    android.support.v4.media.session.a_2.a(modifier, 0, 0,
                            k2.c_2.e(1590696646, true, new WidgetCardLambda(context, snapshot, formatter, size, locale, this.compact), composer),
                            composer, 3072, 6);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            default: {
                QuotesSnapshot snapshot = (QuotesSnapshot) this.primary;
                Map values = (Map) this.payload;
                l6.a_2 options = (l6.a_2) this.auxiliary;
                n_2 composer = (n_2) obj;
                int changed = c2.b_2.F(1);
                QuotesWidgetUiKt.QuotesContent(context, snapshot, values, this.compact, locale, size, options, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public BalanceContent(o_2 modifier, Context context, SelreLinSnapshot snapshot, LocalizedNumberFormatter formatter, long size, Locale locale, boolean compact) {
        this.variant = 0;
        this.primary = modifier;
        this.context = context;
        this.payload = snapshot;
        this.auxiliary = formatter;
        this.size = size;
        this.locale = locale;
        this.compact = compact;
    }
}
