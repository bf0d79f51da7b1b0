/*
 * Calls one of six account-row composables with a stored selector field, padding values and
 * callback, chosen by classId 0 to 5; 5 and any higher value fall through to
 * TransferComponents.fromAccountField. The composer's int argument is ignored. Each call instead
 * gets the stored changedFlags, with bit 0 set, through updateChangedFlags, so a redraw reuses the
 * flags captured at construction.
 */
package ui.profitloss;

import app.form3.SelectorField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.PaddingValues;

import app.task.ComposeUtils;
import runtime.Composer;

import selectors.AccountComponents;

import app.transfer.ui2.TransferComponents;

import app.camera2.PaymentScreens;

public final class ContentAction implements Function2 {
    /**
     * Flags captured from the caller. Bit 0 is ORed in before each use, for example 6 becomes 7.
     */
    public final int changedFlags;
    public final int classId;
    public final SelectorField selectorField;
    public final PaddingValues paddingValues;
    public final Function0 callback;

    public ContentAction(SelectorField selectorField, PaddingValues paddingValues, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.selectorField = selectorField;
        this.paddingValues = paddingValues;
        this.callback = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The numbering differs from ContentLambda's: here 1 is AccountSelector, 2
        // AccountSummaryRow, 4 accountSelector, and 5 or more fromAccountField.
        switch (this.classId) {
            case 0:
                PaymentComponents.showFromAccountRow(this.selectorField, this.paddingValues, this.callback, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                AccountComponents.AccountSelector(this.selectorField, this.paddingValues, this.callback, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                AccountComponents.AccountSummaryRow(this.selectorField, this.paddingValues, this.callback, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                break;
            case 3:
                PaymentScreens.AccountSelectionRow(this.selectorField, this.paddingValues, this.callback, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                break;
            case 4:
                TransferComponents.accountSelector(this.selectorField, this.paddingValues, this.callback, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                TransferComponents.fromAccountField(this.selectorField, this.paddingValues, this.callback, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return unit;
    }
}
