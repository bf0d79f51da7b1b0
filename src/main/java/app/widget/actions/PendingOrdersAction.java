/*
 * Packs the arguments of one of four composable calls into shared Object slots, then replays that
 * call when invoked as a two-argument function. Each constructor fixes classId and fills subject,
 * firstArg through thirdArg, flag and lastArg in its own layout. invoke switches on classId, casts
 * each slot back to the type that constructor stored, and makes the matching call with the first
 * invoke argument and a value from b_2.F.
 */
package app.widget.actions;

import android.content.Context;
import android.content.Intent;

import app.chart.ChartPanelKt;
import app.chat.compose.ChatComposablesKt;
import app.common.model.ChartData;
import app.trade.PendingOrdersWidgetKt;
import app.trading.ui.ExitType;
import app.trading.ui.TradeOrderRows;

import app.task.b_2;
import app.task.n_2;

import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o2.p_2;

public final class PendingOrdersAction implements Function2 {
    /**
     * Selects the invoke branch; it is set to 0, 1, 2 or 3 by the constructors, and any value
     * other than 0 to 2 takes the default branch.
     */
    public final int classId;
    public final Object subject;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean flag;
    public final Object lastArg;

    /**
     * classId 0: chart data, three Function0 callbacks in firstArg to thirdArg, and a Function1 in
     * lastArg.
     */
    public PendingOrdersAction(ChartData chartData, boolean z, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i) {
        this.classId = 0;
        this.subject = chartData;
        this.flag = z;
        this.firstArg = function0;
        this.secondArg = function02;
        this.thirdArg = function03;
        this.lastArg = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                // The getClass call on obj2 below throws NullPointerException if it is null and
                // ClassCastException if it is not an Integer; its value is not otherwise used.
                n_2 composer = (n_2) obj;
                ((Integer) obj2).getClass();
                int changed = b_2.F(1);
                ChartPanelKt.ChartPanel((ChartData) this.subject, this.flag, (Function0) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, (Function1) this.lastArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                n_2 composer = (n_2) obj;
                ((Integer) obj2).getClass();
                int changed = b_2.F(1);
                PendingOrdersWidgetKt.PendingOrdersWidget((Context) this.subject, (PendingOrdersSnapshot) this.firstArg, (List) this.secondArg, (Map) this.thirdArg, this.flag, (Intent) this.lastArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                n_2 composer = (n_2) obj;
                ((Integer) obj2).getClass();
                // The OrderRow call below passes secondArg and thirdArg before firstArg, undoing
                // the slot order that the classId 2 constructor chose.
                int changed = b_2.F(196657);
                ((TradeOrderRows) this.subject).OrderRow((String) this.secondArg, (ExitType) this.thirdArg, (Function0) this.firstArg, this.flag, (p_2) this.lastArg, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for classId 3; the fourth callback sits in subject and is passed fifth to
            // HighlightCard, after firstArg through thirdArg.
            default: {
                n_2 composer = (n_2) obj;
                ((Integer) obj2).getClass();
                int changed = b_2.F(49);
                ChatComposablesKt.HighlightCard(this.flag, (Function0) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, (Function0) this.subject, (p_2) this.lastArg, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public PendingOrdersAction(Context context, PendingOrdersSnapshot pendingOrdersSnapshot, List list, Map map, boolean z, Intent intent, int i) {
        this.classId = 1;
        this.subject = context;
        this.firstArg = pendingOrdersSnapshot;
        this.secondArg = list;
        this.thirdArg = map;
        this.flag = z;
        this.lastArg = intent;
    }

    /**
     * classId 3: four callbacks, with the last one stored in subject rather than in a numbered
     * slot, plus the modifier in lastArg.
     */
    public PendingOrdersAction(boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, p_2 modifier, int i) {
        this.classId = 3;
        this.flag = z;
        this.firstArg = function0;
        this.secondArg = function02;
        this.thirdArg = function03;
        this.subject = function04;
        this.lastArg = modifier;
    }

    /**
     * classId 2: the Function0 goes in firstArg, while the String and ExitType take secondArg and
     * thirdArg.
     */
    public PendingOrdersAction(TradeOrderRows tradeOrderRows, String str, ExitType exitType, Function0 function0, boolean z, p_2 modifier, int i) {
        this.classId = 2;
        this.subject = tradeOrderRows;
        this.secondArg = str;
        this.thirdArg = exitType;
        this.firstArg = function0;
        this.flag = z;
        this.lastArg = modifier;
    }
}
