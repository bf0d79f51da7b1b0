/*
 * Compose lambda for the values inside the profit-and-loss card. Mode 0 draws a value card and,
 * when a percent is present, a percent card; mode 1 calls ProfitLossWidgets.ProfitLossContent
 * again with the same context, snapshot and series. The constructor without flags picks mode 0,
 * and the one with flags picks mode 1.
 */
package app.profitloss;

import app.ui2.RateCommissionResponseCompanion;
import app.ui2.ProfitLossWidgets;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot;
import com.litefinance.cabinet.R;

import app.util3.DecimalFormats;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.widgets.LocaleUtils;
import app.ui.widgets.StatusComponents;

public final class ProfitLossSnapshotLambda implements Function2 {
    public final int arity;
    public final Context context;
    public final ProfitLossSnapshot snapshot;
    public final ProfitLossSeries series;

    public ProfitLossSnapshotLambda(Context context, ProfitLossSnapshot profitLossSnapshot, ProfitLossSeries profitLossSeries) {
        this.arity = 0;
        this.context = context;
        this.snapshot = profitLossSnapshot;
        this.series = profitLossSeries;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.arity) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Rendering happens only when shouldExecute passes; otherwise the group is
                // skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Context context = this.context;
                    String string = context.getString(R.string.widgets_profitLoss_value_title);
                    ProfitLossSnapshot snapshot = this.snapshot;
                    ProfitLossSeries series = this.series;
                    // The value text is formatted from both snapshot and series, while its color
                    // is chosen by series.value alone.
                    String strA = RateCommissionResponseCompanion.formatValue(snapshot, series, composer);
                    // series is dereferenced here unconditionally, so mode 0 needs a non-null
                    // series.
                    BigDecimal bigDecimal = series.percent;
                    StatusComponents.showCard(string, strA, null, ProfitLossWidgets.valueColor(series.value), null, 0.0f, composer, 0, 108);
                    // The percent card appears only when series.percent is non-null. Each branch
                    // calls composer.d0 with its own key, and both share the single
                    // composer.endReplaceGroup() below. Keep that pairing when adding branches.
                    if (bigDecimal != null) {
                        composer.startReplaceGroup(-2018731193);
                        // showEmptyState(0) runs between the two cards, and only in the percent
                        // branch.
                        StatusComponents.showEmptyState(0, composer);
                        // The percent is formatted for the widget's locale and colored by
                        // valueColor of the percent itself rather than of series.value.
                        StatusComponents.showCard(context.getString(R.string.widgets_profitLoss_percent_title), DecimalFormats.formatPercent(bigDecimal, LocaleUtils.getLocale(context)), null, ProfitLossWidgets.valueColor(bigDecimal), null, 0.0f, composer, 0, 108);
                    } else {
                        composer.startReplaceGroup(-2028430535);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Mode 1 has no skip check and always calls ProfitLossContent.
            default:
                ((Integer) obj2).getClass();
                // Ignores the incoming int and passes androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
                ProfitLossWidgets.ProfitLossContent(this.context, this.snapshot, this.series, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * flags is not stored.
     */
    public ProfitLossSnapshotLambda(Context context, ProfitLossSnapshot profitLossSnapshot, ProfitLossSeries profitLossSeries, int flags) {
        this.arity = 1;
        this.context = context;
        this.snapshot = profitLossSnapshot;
        this.series = profitLossSeries;
    }
}
