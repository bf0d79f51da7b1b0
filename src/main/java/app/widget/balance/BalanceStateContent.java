/*
 * Chooses what a balance card shows from the ordinal of snapshot.status, which is expected to run
 * from 0 to 4; any other ordinal makes invoke throw the value returned by b8.u_2.o. Each case
 * shows some mix of a localized Label, a Spacer and the SelreLinWidgetKt.Details block, which in
 * turn switches between summary and full layouts on the compact flag. SelreLinWidgetKt.Card builds
 * this object from its own arguments and runs it as its content.
 */
package app.widget.balance;

import android.content.Context;

import app.task.n_2;

import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot;
import com.litefinance.cabinet.R;

import kotlin.jvm.functions.Function3;

import app.text2.LocalizedNumberFormatter;

import kotlin.Unit;

import app.ui.widgets.ServiceLocator;

public final class BalanceStateContent implements l {
    public final SelreLinSnapshot snapshot;
    public final Context context;
    public final LocalizedNumberFormatter formatter;
    public final boolean compact;
    public final boolean showActions;

    public BalanceStateContent(SelreLinSnapshot selreLinSnapshot, Context context, LocalizedNumberFormatter localizedNumberFormatter, boolean z, boolean z2) {
        this.snapshot = selreLinSnapshot;
        this.context = context;
        this.formatter = localizedNumberFormatter;
        this.compact = z;
        this.showActions = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        n_2 composer = (n_2) obj2;
        SelreLinSnapshot selreLinSnapshot = this.snapshot;
        int ordinal = selreLinSnapshot.status.ordinal();
        Context context = this.context;
        LocalizedNumberFormatter localizedNumberFormatter = this.formatter;
        boolean z = this.compact;
        boolean z2 = this.showActions;
        // Ordinals 2 and 4 show only a label, login and open_account_button respectively. Ordinal
        // 3 shows the tryAgain label, then a Spacer, then the details.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw b8.u_2.o(-1058925274, composer, false);
                        }
                        composer.d0(1533469563);
                        SelreLinWidgetKt.Label(context.getString(R.string.open_account_button), composer, 0);
                        composer.q(false);
                    } else {
                        composer.d0(1533207768);
                        SelreLinWidgetKt.Label(context.getString(R.string.tryAgain), composer, 0);
                        ServiceLocator.Spacer(12, 6, composer, null);
                        SelreLinWidgetKt.Details(context, selreLinSnapshot, localizedNumberFormatter, z, z2, composer, 0);
                        composer.q(false);
                    }
                } else {
                    composer.d0(1533081257);
                    SelreLinWidgetKt.Label(context.getString(R.string.login), composer, 0);
                    composer.q(false);
                }
            } else {
                // Ordinal 1 depends on isUsingMargin and compact. When not using margin, compact
                // gives the empty-orders label, a Spacer and the details, while non-compact gives
                // only the label. When using margin, only the details appear, with no label or
                // Spacer.
                composer.d0(1533938810);
                if (!selreLinSnapshot.isUsingMargin()) {
                    composer.d0(1533967950);
                    int title = R.string.portfolio_empty_orders_title;
                    SelreLinWidgetKt.Label(context.getString(title), composer, 0);
                } else {
                    composer.d0(1526622686);
                }
                composer.q(false);
                if (selreLinSnapshot.isUsingMargin() || z) {
                    composer.d0(1534130762);
                    if (!selreLinSnapshot.isUsingMargin()) {
                        composer.d0(1534166102);
                        ServiceLocator.Spacer(12, 6, composer, null);
                    } else {
                        composer.d0(1526622686);
                    }
                    composer.q(false);
                    SelreLinWidgetKt.Details(context, selreLinSnapshot, localizedNumberFormatter, z, z2, composer, 0);
                } else {
                    composer.d0(1526622686);
                }
                // On every path through ordinal 1, each d0 call is matched by one q(false); these
                // two close the inner group and the group opened for ordinal 1. Adding or removing
                // a branch must keep the pairs balanced.
                composer.q(false);
                composer.q(false);
            }
        } else {
            composer.d0(1533613186);
            // Ordinal 0 shows the no_data label only when updatedAtEpochMs is exactly 0. Any other
            // value, negative ones included, shows the details.
            if (selreLinSnapshot.updatedAtEpochMs == 0L) {
                composer.d0(1533653827);
                int title2 = R.string.no_data;
                SelreLinWidgetKt.Label(context.getString(title2), composer, 0);
                composer.q(false);
            } else {
                composer.d0(1533751322);
                SelreLinWidgetKt.Details(context, selreLinSnapshot, localizedNumberFormatter, z, z2, composer, 0);
                composer.q(false);
            }
            composer.q(false);
        }
        return Unit.INSTANCE;
    }
}
