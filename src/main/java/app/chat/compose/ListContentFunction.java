/*
 * Replays a call to ChatComposablesKt.MessageListWithScrollButton with sixteen captured values
 * when invoked with a composer and an Integer. The values are forwarded in the constructor's
 * order, and the flags word is always updateChangedFlags(1), whatever the incoming Integer holds.
 */
package app.chat.compose;

import app.chat3.n0;
import app.chat3.p_2;
import app.chat3.w_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentFunction implements Function2 {
    public final p_2 $chat;
    public final Map $itemsByDate;
    public final boolean $isPartial;
    public final boolean $canDismiss;
    public final n0 $selectedId;
    public final w_2 $state;
    public final Function0 $onRetry;
    public final Function1 $onItemClick;
    public final Function1 $onItemLongClick;
    public final Function1 $onItemSelect;
    public final Function1 $onSelect;
    public final Function0 $onDismiss;
    public final Function1 $onDateSelected;
    public final Function1 $onEmpty;
    public final Function1 $onLongPress;
    public final androidx.compose.ui.Modifier $style;

    /**
     * Arguments are stored as given, with no null checks, so a null callback reaches the
     * composable unchanged.
     */
    public ListContentFunction(p_2 chat, Map itemsByDate, boolean isPartial, boolean canDismiss, n0 selectedId,
            w_2 state, Function0 onRetry, Function1 onItemClick, Function1 onItemLongClick, Function1 onItemSelect,
            Function1 onSelect, Function0 onDismiss, Function1 onDateSelected, Function1 onEmpty,
            Function1 onLongPress, androidx.compose.ui.Modifier style, int flags) {
        this.$chat = chat;
        this.$itemsByDate = itemsByDate;
        this.$isPartial = isPartial;
        this.$canDismiss = canDismiss;
        this.$selectedId = selectedId;
        this.$state = state;
        this.$onRetry = onRetry;
        this.$onItemClick = onItemClick;
        this.$onItemLongClick = onItemLongClick;
        this.$onItemSelect = onItemSelect;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$onDateSelected = onDateSelected;
        this.$onEmpty = onEmpty;
        this.$onLongPress = onLongPress;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 composer = (c2.n_2) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must track MessageListWithScrollButton's parameters. Most callbacks
        // are raw Function1, so swapping a pair such as $onItemClick and $onItemLongClick would
        // still compile.
        ChatComposablesKt.MessageListWithScrollButton($chat, $itemsByDate, this.$isPartial, $canDismiss, $selectedId,
                $state, $onRetry, $onItemClick, $onItemLongClick, $onItemSelect, $onSelect, $onDismiss,
                $onDateSelected, $onEmpty, this.$onLongPress, $style, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
