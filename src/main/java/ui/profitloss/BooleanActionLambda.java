/*
 * Redraws one of two composables from a stored flag, selector field, selection callback and action
 * callback, chosen by classId. 0 calls PaymentComponents.showOptionsSheet, and any other value
 * calls PaymentScreens.ConfirmButtonBar. The incoming int is read but ignored, and both calls get
 * flags from updateChangedFlags(1).
 */
package ui.profitloss;

import app.form3.SelectorField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.task.ComposeUtils;
import runtime.Composer;

import app.camera2.PaymentScreens;

public final class BooleanActionLambda implements Function2 {
    public final int classId;
    public final boolean flag;
    public final SelectorField selectorField;
    public final Function1 onSelect;
    public final Function0 onAction;

    public BooleanActionLambda(boolean z, SelectorField selectorField, Function1 function1, Function0 function0, int i, int i2) {
        // Only 0 selects the options sheet; all other values select the confirm bar.
        this.classId = i2;
        this.flag = z;
        this.selectorField = selectorField;
        this.onSelect = function1;
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentComponents.showOptionsSheet(this.flag, this.selectorField, this.onSelect, this.onAction, composer, ComposeUtils.updateChangedFlags(1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentScreens.ConfirmButtonBar(this.flag, this.selectorField, this.onSelect, this.onAction, composer2, ComposeUtils.updateChangedFlags(1));
                break;
        }
        return unit;
    }
}
