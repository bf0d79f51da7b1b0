/*
 * Compose lambda that renders ProfitLossWidgets.ProfitLossChart for a stored context, series and
 * header flag, passing fixed changed flags.
 */
package app.profitloss;

import app.ui2.ProfitLossWidgets;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfitLossSeriesLambda implements Function2 {
    public final int arity;
    public final Context context;
    public final ProfitLossSeries series;
    /**
     * Passed through unchanged as the chart's third argument.
     */
    public final boolean showHeader;

    /**
     * arity is supplied directly by the caller; flags is not stored.
     */
    public ProfitLossSeriesLambda(Context context, ProfitLossSeries profitLossSeries, boolean showHeader, int flags, int arity) {
        this.arity = arity;
        this.context = context;
        this.series = profitLossSeries;
        this.showHeader = showHeader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int arity = this.arity;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches make the same call with androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385), so arity does not change the
        // output. The incoming int is only null-checked through getClass.
        switch (arity) {
            case 0:
                int iF = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                // Neither branch runs a skip check, so the chart is drawn on every invocation
                // whatever the incoming flags are.
                ProfitLossWidgets.ProfitLossChart(this.context, this.series, this.showHeader, composer, iF);
                return Unit.INSTANCE;
            default:
                int iF2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                ProfitLossWidgets.ProfitLossChart(this.context, this.series, this.showHeader, composer, iF2);
                return Unit.INSTANCE;
        }
    }
}
