/*
 * Composable body that hands a list of items, a click handler and a Modifier to one of two list
 * composables. The four-argument constructor sets kind 0, which calls ItemPickerKt.ItemRow. The
 * five-argument constructor sets kind 1, which calls DetailScreensKt.showSelectionList. Both
 * branches work from the flags captured at construction, not the changed value passed to invoke.
 */
package app.account.ui;

import app.instrument.detail.DetailScreensKt;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class FavoriteListLambda implements Function2 {
    public final Function1 onClick;
    public final Modifier theme;
    public final int flags;
    public final List items;
    public final int kind;

    /**
     * Constructor for the showSelectionList branch (kind 1).
     */
    public FavoriteListLambda(int flags, int ignored, List items, Function1 onClick, Modifier theme) {
        this.kind = 1;
        this.items = items;
        this.flags = flags;
        this.onClick = onClick;
        this.theme = theme;
    }

    public FavoriteListLambda(int flags, List items, Function1 onClick, Modifier theme) {
        this.kind = 0;
        this.items = items;
        this.onClick = onClick;
        this.theme = theme;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer)changedArg).intValue();
        int updated;
        int ownFlags = flags;
        switch (kind) {
            case 0: {
                // ORs 1 into the stored flags before updateChangedFlags; for example, stored 6
                // becomes 7.
                updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(ownFlags | 1);
                ItemPickerKt.ItemRow(updated, composer, items, onClick, theme);
                return Unit.INSTANCE;
            }
            default:
                updated = 1;
                updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updated);
                // Here the stored flags go through unchanged as the first argument, and the
                // changed value passed is updateChangedFlags(1).
                DetailScreensKt.showSelectionList(ownFlags, updated, composer, items, onClick, theme);
                return Unit.INSTANCE;
        }
    }
}
