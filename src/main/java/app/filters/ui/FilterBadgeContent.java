/*
 * Supplies two composable callbacks, chosen by branch. Branch 0 shows the message of a failed load
 * through StatusMessages; any other branch returns a badge count for an account item. The composer
 * always arrives as the second argument. Branch 0 reads change flags from the third argument,
 * while the other branch reads the item from the first.
 */
package app.filters.ui;

import app.cards.RalvoVoScreensKt;

import app.ui.compose2.CountState;

import app.ralvovo.model.AccountItem;

import app.modifier.ModifierCompanion;

import app.menu.ErrorResult;
import app.menu.UiMessage;

import app.task.ComposeUtils;
import app.task.Composer;
import app.task.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FilterBadgeContent implements Function3 {
    public final int branch;
    public final TraderViewState state;

    public FilterBadgeContent(TraderViewState state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (branch) {
            case 0:
                {
                    Composer composer = ((Composer) p2);
                    int changed = (Integer) p3;
                    // The skip test uses bits 0 and 4. (changed & 0x11) != 16 is false only when
                    // bit 4 is set and bit 0 is clear, for example changed = 16. It is true for
                    // changed = 17 or 0.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The cast to ErrorResult means this branch only works while loadState
                        // holds an ErrorResult; any other value throws ClassCastException here.
                        State messageState = ComposeUtils.rememberState(((ErrorResult) state.loadState).error.message, composer);
                        RalvoVoScreensKt.StatusMessages(
                                ((UiMessage) messageState.getValue()),
                                androidx.compose.foundation.layout.d_2.c(
                                        androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 16), 1.0F),
                                composer,
                                48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = ((Composer) p2);
                    composer.startReplaceableGroup(1494039749);
                    // A CountState is built only for AccountItem.Favorite with a non-null
                    // favoriteCount. Any other item, or a missing count, yields null.
                    CountState countState =
                            (AccountItem) p1 == AccountItem.Favorite && state.favoriteCount != null
                                    ? new CountState(state.favoriteCount)
                                    : null;
                    composer.endReplaceableGroup(false);
                    return countState;
                }
        }
    }
}
