/*
 * Re-runs one of two filter section composables with captured arguments. Kind 0 calls
 * TransactionTypeSection and any other kind calls TransactionStatusSection, both with the same
 * tag, item list, selection callback and modifier.
 */
package app.ui.filter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda rendering one of the filter sections.
 */
public final class SelectableItemsLambda implements Function2 {
    public final int kind;
    public final String tag;
    public final List items;
    /**
     * Selection callback, forwarded unchanged to whichever section the kind selects.
     */
    public final Function1 onSelect;
    public final androidx.compose.ui.Modifier modifier;

    public SelectableItemsLambda(String tag, List items, Function1 onSelect, androidx.compose.ui.Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    /**
     * Both branches check only that the incoming changed value is an Integer, throwing
     * ClassCastException otherwise. They always hand on updateChangedFlags(1), so the section
     * receives the same flags on every call.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                c2.n_2 composer = (c2.n_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                FilterComposablesKt.TransactionTypeSection(tag, items, onSelect, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                c2.n_2 composer = (c2.n_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                FilterComposablesKt.TransactionStatusSection(tag, items, onSelect, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
