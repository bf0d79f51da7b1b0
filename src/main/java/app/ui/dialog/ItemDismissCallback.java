/*
 * No-argument callback that hands one fixed CategoryKind item to an action function. Case 0 and
 * every other kind make the same call and return Unit, discarding the action's result; the kind
 * value changes nothing.
 */
package app.ui.dialog;

import app.ralvovo.model.CategoryKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemDismissCallback implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final CategoryKind item;

    public ItemDismissCallback(Function1 function1, CategoryKind category, int i) {
        this.kind = i;
        this.onAction = function1;
        this.item = category;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onAction.invoke(this.item);
                return Unit.INSTANCE;

        }
        this.onAction.invoke(this.item);
        return Unit.INSTANCE;
    }
}
