/*
 * Holds the arguments for one of five composable calls and replays that call each time it is
 * invoked with a c2.n_2 and an Integer. Each constructor fixes kind and fills the shared slots
 * first, second, third, flag and changed. invoke switches on kind, casts the slots back to the
 * parameter types that branch expects, makes the call and returns Unit. In every branch the
 * Integer argument is unboxed, but its value never reaches the call.
 */
package app.common.util;

import android.content.Context;

import app.common.model.ChartData;
import app.compose.lambda.ComposableContent;
import app.text2.LocalizedNumberFormatter;
import app.trading.ui.TradeScreens;
import app.ui.rows.TextRows;
import app.ui8.Components;
import app.widget.balance.SelreLinWidgetKt;
import resource.Commission;

import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Five calls share this class, chosen by kind: 0 ThemedTextField, 1 SelreLinWidgetKt.Content,
 * 2 TradeScreens.PriceInputRow, 3 Components.StatusBadge, any other value TextRows.TitleValueRow.
 * The Object fields get their meaning from kind, so a kind that does not match the stored types
 * fails at the casts in invoke.
 */
public final class BalanceCardContent implements Function2 {
    /**
     * Selects the branch in invoke. The first three constructors set it to 0, 1 or 2; the last one
     * takes it from the caller, which is the only way to reach kind 3 or the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The boolean argument, passed through unchanged in every branch but at a different position
     * for each call.
     */
    public final boolean flag;
    /**
     * The change mask saved by the constructor. Kind 0 passes it as is as the final argument.
     * Every other kind passes updateChangedFlags(changed | 1), so bit 0 is always set first; for
     * example 4 goes in as 5.
     */
    public final int changed;

    /**
     * For kind 0, only i2 becomes changed. third keeps the ComposableContent, which case 0 passes
     * right after flag.
     */
    public BalanceCardContent(k2.b_2 lambda, androidx.compose.ui.Modifier modifier, boolean z, ComposableContent composableContent, int i, int i2) {
        this.kind = 0;
        this.first = lambda;
        this.second = modifier;
        this.flag = z;
        this.third = composableContent;
        this.changed = i2;
    }

    public BalanceCardContent(SelreLinSnapshot selreLinSnapshot, LocalizedNumberFormatter localizedNumberFormatter, Context context, boolean z, int i) {
        this.kind = 1;
        this.first = selreLinSnapshot;
        this.second = localizedNumberFormatter;
        this.third = context;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Kind 2 keeps the Function1 in third and the Modifier in second, matching the slots case 2
     * reads them back from.
     */
    public BalanceCardContent(ChartData chartData, Function1 function, boolean z, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 2;
        this.first = chartData;
        this.third = function;
        this.flag = z;
        this.second = modifier;
        this.changed = i;
    }

    /**
     * Shared by kind 3 and the default branch, and second is always the Modifier. For kind 3,
     * first must be a Commission and third a Function0. For any kind outside 0 to 3, negatives
     * included, both first and third must be Strings.
     */
    public BalanceCardContent(boolean z, Object first, Object third, androidx.compose.ui.Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.flag = z;
        this.first = first;
        this.third = third;
        this.second = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Kind 0 takes its first flags value from the fixed constant instead of from
                // changed, and sends changed separately as the last argument.
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196615);
                TextFieldKt.ThemedTextField((k2.b_2) this.first, (androidx.compose.ui.Modifier) this.second, this.flag, (ComposableContent) this.third, (c2.n_2) obj, iUpdateChangedFlags, this.changed);
                break;
            case 1:
                ((Integer) obj2).intValue();
                SelreLinWidgetKt.Content((SelreLinSnapshot) this.first, (LocalizedNumberFormatter) this.second, (Context) this.third, this.flag, (c2.n_2) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                ((Integer) obj2).intValue();
                TradeScreens.PriceInputRow((ChartData) this.first, (Function1) this.third, this.flag, (androidx.compose.ui.Modifier) this.second, (c2.n_2) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                ((Integer) obj2).intValue();
                Components.StatusBadge(this.flag, (Commission) this.first, (Function0) this.third, (androidx.compose.ui.Modifier) this.second, (c2.n_2) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ((Integer) obj2).intValue();
                // TitleValueRow takes the updated flags and the c2.n_2 first, then the two Strings
                // and the Modifier, with flag last.
                TextRows.TitleValueRow(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (c2.n_2) obj, (String) this.first, (String) this.third, (androidx.compose.ui.Modifier) this.second, this.flag);
                break;
        }
        return Unit.INSTANCE;
    }
}
