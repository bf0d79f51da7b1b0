/*
 * Two-argument composable content that renders a list of items with an item-click callback and a
 * modifier. It picks one of four list composables by section. Sections 0 to 2 come from the
 * five-argument constructor; the four-argument constructor fixes section 3, which falls to the
 * default branch. invoke casts its first argument to the composer and ignores the second.
 */
package app.trading.ui;

import java.util.List;

import app.copy.ui.CopyAmountUi;
import ui.friends.FriendsScreens;
import app.ui.compose6.ScreenComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionDispatcher implements Function2 {
    public final int section;
    public final List items;
    public final Function1 onItemClick;
    public final androidx.compose.ui.Modifier style;

    /**
     * The second int selects the section. Any value outside 0 to 2 takes the default branch, the
     * same as the four-argument constructor.
     */
    public SectionDispatcher(int i, int i2, List list, Function1 function1, androidx.compose.ui.Modifier modifier) {
        this.section = i2;
        this.items = list;
        this.onItemClick = function1;
        this.style = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 composer = (c2.n_2) obj;
        switch (this.section) {
            case 0:
                Function1 function1 = this.onItemClick;
                androidx.compose.ui.Modifier modifier = this.style;
                TradeScreens.SymbolChips(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385), composer, this.items, function1, modifier);
                break;
            case 1:
                FriendsScreens.friendsList(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385), composer, this.items, this.onItemClick, this.style);
                break;
            case 2:
                Function1 function12 = this.onItemClick;
                androidx.compose.ui.Modifier modifier2 = this.style;
                ScreenComponents.ChipList(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385), composer, this.items, function12, modifier2);
                break;
            default:
                Function1 function13 = this.onItemClick;
                // The default branch passes 433 to updateChangedFlags where the other three
                // branches pass 385, so its changed bits differ from theirs.
                CopyAmountUi.selectionList(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433), composer, this.items, function13, this.style);
                break;
        }
        return Unit.a;
    }

    public SectionDispatcher(int i, List list, Function1 function1, androidx.compose.ui.Modifier modifier) {
        this.section = 3;
        this.onItemClick = function1;
        this.items = list;
        this.style = modifier;
    }
}
