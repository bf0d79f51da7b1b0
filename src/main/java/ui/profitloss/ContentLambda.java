/*
 * Draws one of six account-row composables for a stored selector field and callback, chosen by
 * classId 0 to 5, using the PaddingValues the caller passes in; 5 and above draw
 * TransferComponents.accountSelector. Every branch first settles the padding's change bits, then
 * either draws or skips the group. When it draws, it passes those bits on with the padding.
 */
package ui.profitloss;

import functions.ComposableContent;

import app.form3.SelectorField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import layout.PaddingValues;

import runtime.Composer;

import selectors.AccountComponents;

import app.transfer.ui2.TransferComponents;

import app.camera2.PaymentScreens;

public final class ContentLambda implements ComposableContent {
    /**
     * The mapping differs from ContentAction's: here 1 is AccountSummaryRow, 2 AccountSelector, 4
     * fromAccountField, and 5 or more accountSelector.
     */
    public final int classId;
    public final SelectorField selectorField;
    public final Function0 callback;

    public ContentLambda(SelectorField selectorField, Function0 function0, int i) {
        this.classId = i;
        this.selectorField = selectorField;
        this.callback = function0;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer;
        int intValue;
        Unit unit = Unit.INSTANCE;
        PaddingValues paddingValues = (PaddingValues) obj;
        composer = (Composer) obj2;
        intValue = ((Integer) obj3).intValue();
        switch (this.classId) {
            case 0:
                // Clear bits 1 and 2 mean the caller gave no change result for the padding, so the
                // composer is asked. 4 means changed and 2 unchanged; for example, flags 0 become
                // 2 when the padding is unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(paddingValues) ? 4 : 2;
                }
                // Drawing is skipped only when the flags masked by 19 equal 18: bit 4 set, padding
                // unchanged (2) and bit 0 clear. For example, 18 skips, while 20 (changed) and 19
                // (bit 0 set) draw.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // (intValue << 3) & 112 moves the padding's bits (mask 14) three places up
                    // into bits 4 to 6, matching the padding's place as the second argument. For
                    // example, 4 becomes 32 and 2 becomes 16.
                    PaymentComponents.showFromAccountRow(this.selectorField, paddingValues, this.callback, composer, (intValue << 3) & 112);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(paddingValues) ? 4 : 2;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    AccountComponents.AccountSummaryRow(this.selectorField, paddingValues, this.callback, composer, (intValue << 3) & 112);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(paddingValues) ? 4 : 2;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    AccountComponents.AccountSelector(this.selectorField, paddingValues, this.callback, composer, (intValue << 3) & 112);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 3:
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(paddingValues) ? 4 : 2;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    PaymentScreens.AccountSelectionRow(this.selectorField, paddingValues, this.callback, composer, (intValue << 3) & 112);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 4:
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(paddingValues) ? 4 : 2;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    TransferComponents.fromAccountField(this.selectorField, paddingValues, this.callback, composer, (intValue << 3) & 112);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // classId 5 and any value not matched above land here; the checks are the same as in
            // the other branches.
            default:
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(paddingValues) ? 4 : 2;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    TransferComponents.accountSelector(this.selectorField, paddingValues, this.callback, composer, (intValue << 3) & 112);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
