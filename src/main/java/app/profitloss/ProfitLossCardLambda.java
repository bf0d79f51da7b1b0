/*
 * Compose content lambda with two modes picked by the constructor. Mode 0 draws the
 * profit-and-loss card frame around a ProfitLossHeaderLambda; mode 1 calls
 * QuickTradeComposables.InstrumentCard again with the stored arguments. The generic Object fields
 * hold different types in each mode, and invoke casts them back by arity, so a field must be read
 * only under the mode that filled it.
 */
package app.profitloss;

import app.ui2.ActionModifiers;
import app.ui2.CornerModifiers;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.ui.widgets.WidgetColors;
import app.ui.widgets.WidgetTheme;

import app.util3.BackgroundModifiers;

import app.chartui.InstrumentUi;
import app.market.SignalDirection;
import app.trade3.QuickTradeComposables;

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot;

import app.account.AccountKey;

import k6.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l6.a_2;

import s6.u_2;

public final class ProfitLossCardLambda implements Function2 {
    /**
     * Set to 1 by the InstrumentUi constructor and to 0 by the ProfitLossContentState one; invoke
     * switches on it.
     */
    public final int arity;
    public final Object state;
    public final float chartScale;
    public final Object action;
    /**
     * Holds a Context in mode 0 and a Function0 in mode 1. Likewise onClick holds an AccountKey or
     * a Function0, plotData a ProfitLossSnapshot or a SignalDirection, and series a
     * ProfitLossSeries or a Modifier.
     */
    public final Object onRefresh;
    public final Object onClick;
    public final Object plotData;
    public final Object series;
    public final boolean isContent;
    public final boolean showChart;
    public final boolean showTitle;

    /**
     * The trailing flags argument is not stored.
     */
    public ProfitLossCardLambda(InstrumentUi instrumentUi, Function0 action, Function0 onRefresh, Function0 onClick, boolean isContent, float chartScale, boolean showChart, boolean showTitle, SignalDirection plotData, androidx.compose.ui.Modifier series, int flags) {
        this.arity = 1;
        this.state = instrumentUi;
        this.action = action;
        this.onRefresh = onRefresh;
        this.onClick = onClick;
        this.isContent = isContent;
        this.chartScale = chartScale;
        this.showChart = showChart;
        this.showTitle = showTitle;
        this.plotData = plotData;
        this.series = series;
    }

    public ProfitLossCardLambda(ProfitLossContentState profitLossContentState, float chartScale, a_2 action, Context context, AccountKey accountKey, ProfitLossSnapshot profitLossSnapshot, ProfitLossSeries profitLossSeries, boolean isContent, boolean showChart, boolean showTitle) {
        this.arity = 0;
        this.state = profitLossContentState;
        this.chartScale = chartScale;
        this.action = action;
        this.onRefresh = context;
        this.onClick = accountKey;
        this.plotData = profitLossSnapshot;
        this.series = profitLossSeries;
        this.isContent = isContent;
        this.showChart = showChart;
        this.showTitle = showTitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.arity) {
            case 0:
                ProfitLossContentState state = (ProfitLossContentState) this.state;
                a_2 action = (a_2) this.action;
                Context context = (Context) this.onRefresh;
                AccountKey period = (AccountKey) this.onClick;
                ProfitLossSnapshot snapshot = (ProfitLossSnapshot) this.plotData;
                ProfitLossSeries series = (ProfitLossSeries) this.series;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // (intValue & 3) != 2 is false only when the low two bits equal 2, so 6 gives
                // false and 3 gives true; when shouldExecute returns false the body is skipped
                // with skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    o_2 modifier = new u_2(x6.e_2.a);
                    // The chartScale step is applied only outside the Content state, and the
                    // corner radius of 24 is added on top of it.
                    o_2 roundedModifier = CornerModifiers.cornerRadius(state != ProfitLossContentState.Content ? c8.u_2.e(modifier, this.chartScale) : modifier, 24);
                    WidgetTheme.colors.getClass();
                    o_2 backgroundModifier = BackgroundModifiers.background(roundedModifier, WidgetColors.background);
                    // The click action is attached only when one was given. isContent, showChart
                    // and showTitle reach the header as its hasData, showRefresh and
                    // showHeaderOnly.
                    android.support.v4.media.session.a_2.a(action != null ? ActionModifiers.withAction(backgroundModifier, action) : backgroundModifier, 0, 0,
                            k2.c_2.e(-2028312298, true, new ProfitLossHeaderLambda(context, period, snapshot, series, this.isContent, state, this.showChart, this.showTitle), composer), composer, 3072, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Mode 1 has no skip check; getClass throws on a null Integer before InstrumentCard
            // runs.
            default:
                ((Integer) obj2).getClass();
                int iF = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Ignores the incoming int and passes androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1). All fields are cast back to the
                // types the flags constructor stored.
                QuickTradeComposables.InstrumentCard((InstrumentUi) this.state, (Function0) this.action, (Function0) this.onRefresh, (Function0) this.onClick, this.isContent, this.chartScale, this.showChart, this.showTitle, (SignalDirection) this.plotData, (androidx.compose.ui.Modifier) this.series, (Composer) obj, iF);
                return Unit.INSTANCE;
        }
    }
}
