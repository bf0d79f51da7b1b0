/*
 * Function2 that forwards its stored SelectorField, onChange and onDismiss to one of three
 * CurrencyPickerKt row functions, chosen by variant: 0 gives SingleOptionRow, 1 gives
 * MultiOptionRow, and any other number gives OptionGroupRow.
 */
package app.search;

import app.form3.SelectorField;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableItemContent implements Function2 {
    public final int variant;
    public final SelectorField model;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final int changedFlags;

    public SelectableItemContent(SelectorField model, Function1 onChange, Function0 onDismiss, int changedFlags, int variant) {
        this.variant = variant;
        this.model = model;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override 
    public final Object invoke(Object model, Object onChange) {
        switch (this.variant) {
            case 0:
                // The lowest bit of changedFlags is set before ComposeUtils.F is called, so 6
                // becomes 7 while 7 stays 7.
                int flags1 = ComposeUtils.F(this.changedFlags | 1);
                CurrencyPickerKt.SingleOptionRow(this.model, this.onChange, this.onDismiss, (Composer) model, flags1);
                return Unit.a;
            case 1:
                int flags2 = ComposeUtils.F(this.changedFlags | 1);
                CurrencyPickerKt.MultiOptionRow(this.model, this.onChange, this.onDismiss, (Composer) model, flags2);
                return Unit.a;
            default:
                int flags3 = ComposeUtils.F(this.changedFlags | 1);
                CurrencyPickerKt.OptionGroupRow(this.model, this.onChange, this.onDismiss, (Composer) model, flags3);
                return Unit.a;
        }
    }
}
