/*
 * Holds the arguments of a SelreLinWidgetKt.Card or SelreLinWidgetKt.Details call and replays that
 * call when invoked, using obj as the composer. Card stores it with variant 0 and Details with
 * variant 1, each assigning it to the scope's d field. invoke therefore repeats the same function
 * with the captured context, snapshot, formatter and flags.
 */
package app.widget.balance;

import android.content.Context;

import app.task.n_2;

import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot;

import app.text2.LocalizedNumberFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BalanceDetailsContent implements Function2 {
    public final int variant;
    public final Context context;
    public final SelreLinSnapshot snapshot;
    public final LocalizedNumberFormatter formatter;
    public final boolean compact;
    public final boolean showActions;

    public BalanceDetailsContent(Context context, SelreLinSnapshot selreLinSnapshot, LocalizedNumberFormatter localizedNumberFormatter, boolean z, boolean z2, int i, int i2) {
        // variant comes from the last constructor argument: 0 replays Card, and any other value
        // replays Details.
        this.variant = i2;
        this.context = context;
        this.snapshot = selreLinSnapshot;
        this.formatter = localizedNumberFormatter;
        this.compact = z;
        this.showActions = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                n_2 composer = (n_2) obj;
                int changed = c2.b_2.F(1);
                SelreLinWidgetKt.Card(context, this.snapshot, formatter, compact, showActions, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                n_2 composer = (n_2) obj;
                int changed = c2.b_2.F(1);
                SelreLinWidgetKt.Details(context, this.snapshot, formatter, compact, showActions, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
