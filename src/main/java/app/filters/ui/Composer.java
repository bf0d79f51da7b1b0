/*
 * Two-argument reducers over TraderViewState that swap in a new TraderCategoryState for one bound
 * account category and keep every other field. The map entry for the category is read, a new state
 * is built from it, and the pair goes back through plusEntry into a copy of the view state. Kind 0
 * feeds the second argument, a Throwable, into MultiCaseFunction variant 29 and applies that to
 * the current entry. Kind 1 sets DefaultAction only when the second argument is true. Kind 2 sets
 * EmptyAction and ignores the second argument. Any other kind stores the second argument as a
 * MenuMarker.
 */
package app.filters.ui;

import app.account.flow.MultiCaseFunction;
import app.collections.DefaultDispatchers;
import app.ralvovo.model.AccountItem;
import app.menu.MenuMarker;
import app.ui.compose2.DefaultAction;
import app.ui.compose2.EmptyAction;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class Composer implements Function2 {
    public final int kind;
    /**
     * The key into traderStates whose entry each reducer replaces.
     */
    public final AccountItem account;

    public Composer(TraderFeatureModel traderFeatureModel, AccountItem accountItem, int i) {
        this.kind = i;
        this.account = accountItem;
    }

    // The mask 4093 passed to copy$default keeps every field except traderStates
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        AccountItem accountItem = this.account;
        switch (i) {
            case 0: {
                TraderViewState update = (TraderViewState) obj;
                Throwable th = (Throwable) obj2;
                MultiCaseFunction multiCaseFunction = new MultiCaseFunction(29, th);
                Map traderStates = update.traderStates;
                // The function gets the category's current state and its result becomes the new
                // map value as is.
                Object newState = multiCaseFunction.invoke(DefaultDispatchers.mapGet(traderStates, accountItem));
                return TraderViewState.copy$default(update, null, DefaultDispatchers.plusEntry(traderStates, new Pair<>(accountItem, newState)), null, null, null, null, false, false, null, false, false, 4093);
            }
            case 1: {
                TraderViewState update2 = (TraderViewState) obj;
                // A false value returns the same state object unchanged; a null Boolean would
                // throw on unboxing.
                if ((Boolean) obj2) {
                    Map traderStates2 = update2.traderStates;
                    // Mask 5 is binary 101, so the first and third fields keep their values and
                    // only the second takes DefaultAction.
                    TraderCategoryState copy$default = TraderCategoryState.copy$default((TraderCategoryState) DefaultDispatchers.mapGet(traderStates2, accountItem), null, DefaultAction.INSTANCE, null, 5);
                    update2 = TraderViewState.copy$default(update2, null, DefaultDispatchers.plusEntry(traderStates2, new Pair<>(accountItem, copy$default)), null, null, null, null, false, false, null, false, false, 4093);
                }
                return update2;
            }
            case 2: {
                TraderViewState update3 = (TraderViewState) obj;
                Map traderStates3 = update3.traderStates;
                // The same mask 5 swaps only the second field, this time to EmptyAction.
                TraderCategoryState withTraderCategory = TraderCategoryState.copy$default((TraderCategoryState) DefaultDispatchers.mapGet(traderStates3, accountItem), null, EmptyAction.INSTANCE, null, 5);
                return TraderViewState.copy$default(update3, null, DefaultDispatchers.plusEntry(traderStates3, new Pair<>(accountItem, withTraderCategory)), null, null, null, null, false, false, null, false, false, 4093);
            }
            default: {
                TraderViewState update4 = (TraderViewState) obj;
                MenuMarker menuMarker = (MenuMarker) obj2;
                Map traderStates4 = update4.traderStates;
                // Mask 6 is binary 110, so only the first field is replaced by the menu marker and
                // the other two are kept.
                TraderCategoryState copy$default2 = TraderCategoryState.copy$default((TraderCategoryState) DefaultDispatchers.mapGet(traderStates4, accountItem), menuMarker, null, null, 6);
                return TraderViewState.copy$default(update4, null, DefaultDispatchers.plusEntry(traderStates4, new Pair<>(accountItem, copy$default2)), null, null, null, null, false, false, null, false, false, 4093);
            }
        }
    }
}
