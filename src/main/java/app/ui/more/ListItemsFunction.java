/*
 * Fills a lazy list scope with one entry per list element. It registers items.size() entries with
 * no key function and a ListIndexAccessor over the list for per-index lookup. Each entry's content
 * is a ComposableBlock wrapping FinanceActionsContent, which is built from the same list, enabled
 * flag and click callback.
 */
package app.ui.more;

import lambdas.ComposableBlock;

import lazylist.ItemsScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemsFunction implements Function1 {
    public final List items;
    public final boolean enabled;
    public final Function1 onItemClick;

    public ListItemsFunction(final List items, final boolean enabled, final Function1 onItemClick) {
        this.items = items;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(final Object o) {
        final ItemsScope lazyListScope = (ItemsScope) o;
        final List items = this.items;
        // The count is read once as a plain int when invoke runs, so it reflects the list at that
        // moment.
        final int size = items.size();
        // Built on the same list object as the content block, so index lookup and rendering see
        // the same elements.
        final ListIndexAccessor listIndexAccessor = new ListIndexAccessor(0, items);
        final FinanceActionsContent financeActionsContent = new FinanceActionsContent(items, enabled, onItemClick);
        // A fixed constant passed unchanged into ComposableBlock.
        final int n = -632812321;
        lazyListScope.items(size, null, listIndexAccessor, new ComposableBlock(financeActionsContent, true, n));
        return Unit.INSTANCE;
    }
}
