/*
 * Redraws one of two titled rows from a stored label, value, content lambda and modifier, chosen
 * by classId. 0 calls PaymentComponents.showTitledRow, and any other value calls
 * TransferComponents.rowLambda. The composer's int argument is read but not passed on; both calls
 * get flags from updateChangedFlags(385).
 */
package ui.profitloss;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.lambda.ComposableLambdaImpl;

import modifier.Modifier;

import app.task.ComposeUtils;
import runtime.Composer;

import app.transfer.ui2.TransferComponents;

public final class ActionLambda implements Function2 {
    public final int classId;
    public final String label;
    public final String value;
    public final ComposableLambdaImpl content;
    public final Modifier modifier;

    public ActionLambda(String str, String str2, ComposableLambdaImpl composableLambdaImpl, Modifier modifier, int i, int i2) {
        // Only 0 selects the payment row; every other value selects the transfer row.
        this.classId = i2;
        this.label = str;
        this.value = str2;
        this.content = composableLambdaImpl;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentComponents.showTitledRow(this.label, this.value, this.content, this.modifier, composer, ComposeUtils.updateChangedFlags(385));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TransferComponents.rowLambda(this.label, this.value, this.content, this.modifier, composer2, ComposeUtils.updateChangedFlags(385));
                break;
        }
        return unit;
    }
}
