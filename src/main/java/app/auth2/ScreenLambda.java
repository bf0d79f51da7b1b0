/*
 * Composable content that renders the captured list with the captured modifier through one of six
 * functions chosen by kind. Kind 0 uses PageLayouts.WeightedList, 1 TradeScreens.DateRangeLabel, 2
 * TradeScreens.KeyValueColumn, 3 ApplicationCells.ItemList, 4 NewYearChallengeScreens.winnersList,
 * and any other kind BarChartKt.BarChart. Each branch passes fresh flags from updateChangedFlags
 * instead of the incoming second argument.
 */
package app.auth2;

import java.util.List;

import applicationinfo.ApplicationCells;
import app.chart4.BarChartKt;
import app.contests.ui.NewYearChallengeScreens;
import androidx.compose.runtime.Composer;
import app.trading.ui.TradeScreens;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    /**
     * Set from the constructor's last parameter; it decides which function renders the list.
     */
    public final int kind;
    public final List items;
    /**
     * Despite its name, this field holds the Modifier that each target receives unchanged.
     */
    public final Modifier navigator;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 pass 1 to updateChangedFlags, while kinds 2 and above pass 0x31;
                // the result goes straight to the target.
                updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PageLayouts.WeightedList(items, this.navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TradeScreens.DateRangeLabel(items, this.navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x31);
                TradeScreens.KeyValueColumn(items, this.navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x31);
                ApplicationCells.ItemList(items, this.navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 4:
                updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x31);
                NewYearChallengeScreens.winnersList(items, this.navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x31);
                BarChartKt.BarChart(items, this.navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameter mapping: i2 is the kind, list is the items and modifier is the Modifier.
     */
    public ScreenLambda(List list, Modifier modifier, int i, int i2) {
        kind = i2;
        items = list;
        navigator = modifier;
    }
}
