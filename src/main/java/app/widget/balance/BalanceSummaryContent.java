/*
 * Runs as slot content that puts a Spacer above a SelreLinWidgetKt.Card for the captured snapshot.
 * The compact and showActions flags that the card needs are not stored; each invoke derives them
 * from layoutBits through SizeBreakpoints, so one packed long carries both. Card then hands them
 * on to BalanceStateContent.
 */
package app.widget.balance;

import android.content.Context;

import app.task.n_2;

import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot;

import kotlin.jvm.functions.Function3;

import app.text2.LocalizedNumberFormatter;

import kotlin.Unit;

import app.ui.widgets.ServiceLocator;
import app.ui.widgets.SizeBreakpoints;

public final class BalanceSummaryContent implements l {
    public final Context context;
    public final SelreLinSnapshot snapshot;
    public final LocalizedNumberFormatter formatter;
    public final long layoutBits;

    public BalanceSummaryContent(Context context, SelreLinSnapshot selreLinSnapshot, LocalizedNumberFormatter localizedNumberFormatter, long j) {
        this.context = context;
        this.snapshot = selreLinSnapshot;
        this.formatter = localizedNumberFormatter;
        this.layoutBits = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        n_2 composer = (n_2) obj2;
        ServiceLocator.Spacer(12, 6, composer, null);
        long layoutBits = this.layoutBits;
        boolean compact = SizeBreakpoints.isCompact(layoutBits);
        boolean showActions = SizeBreakpoints.showActions(layoutBits);
        SelreLinWidgetKt.Card(this.context, this.snapshot, this.formatter, compact, showActions, composer, 0);
        return Unit.INSTANCE;
    }
}
