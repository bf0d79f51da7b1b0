/*
 * Fills a lazy list scope from a map of dates to item lists. For each entry it adds the entry's
 * items, with key and content-type helpers and a MessageComposableFunc, and then one divider drawn
 * by DateLabelContent variant 0. An optional progress indicator is added after all groups. The
 * captured callbacks and selection values are passed unchanged to each group's
 * MessageComposableFunc.
 */
package app.chat.compose;

import app.chat3.n0;
import app.chat3.p_2;
import app.chat3.w_2;

import java.time.LocalDate;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import o3.l3_2;

public final class DateGroupRenderer implements Function1 {
    public final Map $itemsByDate;
    public final boolean $showProgress;
    public final w_2 $state;
    public final Function1 $onItemClick;
    public final Function1 $onItemLongClick;
    public final boolean $selectionMode;
    public final p_2 $chat;
    public final Function1 $onItemSelect;
    public final Function1 $onSelect;
    public final n0 $selectedId;
    public final Function1 $onDateSelected;
    public final Function1 $onEmpty;
    public final Function1 $onLongPress;
    public final Function0 $onRetry;

    public DateGroupRenderer(Map itemsByDate, boolean showProgress, w_2 state, Function1 onItemClick,
            Function1 onItemLongClick, boolean selectionMode, p_2 chat, Function1 onItemSelect, Function1 onSelect,
            n0 selectedId, Function1 onDateSelected, Function1 onEmpty, Function1 onLongPress, Function0 onRetry) {
        this.$itemsByDate = itemsByDate;
        this.$showProgress = showProgress;
        this.$state = state;
        this.$onItemClick = onItemClick;
        this.$onItemLongClick = onItemLongClick;
        this.$selectionMode = selectionMode;
        this.$chat = chat;
        this.$onItemSelect = onItemSelect;
        this.$onSelect = onSelect;
        this.$selectedId = selectedId;
        this.$onDateSelected = onDateSelected;
        this.$onEmpty = onEmpty;
        this.$onLongPress = onLongPress;
        this.$onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj) {
        k1.i_2 lazyListScope = (k1.i_2) obj;
        // Group order follows entrySet order. A HashMap gives no stable date order, while a
        // LinkedHashMap or a sorted map keeps the order the caller chose.
        for (Map.Entry entry : (Set<Map.Entry>) $itemsByDate.entrySet()) {
            LocalDate localDate = (LocalDate) entry.getKey();
            List items = (List) entry.getValue();
            rz.b_2 keySelector = new rz.b_2(9, (byte) 0);
            // The count, keys and contentTypes all come from the same items list, so they agree.
            // An empty list adds no rows but still adds its divider.
            int size = items.size();
            l3_2 keys = new l3_2(15, keySelector, items);
            n50.i_2 contentTypes = new n50.i_2(25, items);
            MessageComposableFunc messageComposableFunc = new MessageComposableFunc(items, $state, $onItemClick,
                    $onItemLongClick, items, $selectionMode, $chat, $onItemSelect, $onSelect, $selectedId,
                    $onDateSelected, $onEmpty, $onLongPress, $onRetry);
            lazyListScope.n(size, keys, contentTypes, new k2.b_2(messageComposableFunc, true, -1091073711));
            // The text is the date's ISO yyyy-MM-dd form followed by " divider". Map keys are
            // distinct, so each group gets a distinct string.
            String str = localDate + " divider";
            DateLabelContent dateLabelContent = new DateLabelContent(localDate, 0);
            j90.e_2.A(lazyListScope, str, new k2.b_2(dateLabelContent, true, 1466382941), 2);
        }
        // It is checked once, after the loop, so the indicator always comes after the last group,
        // and it is added alone when the map is empty.
        if ($showProgress) {
            j90.e_2.A(lazyListScope, "progress indicator", ChatComposablesKt.progressIndicator, 2);
        }
        return Unit.INSTANCE;
    }
}
