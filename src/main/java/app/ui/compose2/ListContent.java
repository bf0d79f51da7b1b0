/*
 * Fills a lazy list scope with one entry per element of the stored list. Invoking it with the
 * scope builds a key function, a per-index lookup and a QuoteListItemLambda carrying the item
 * content, prefix and three callbacks. It then registers all of them through a single items call
 * sized to the list.
 */
package app.ui.compose2;

import java.util.List;

import app.animation.SwitchLambda;
import app.function.ComposableContent;
import app.lazy.LazyItemsScope;
import app.ui.lambda.ComposableLambdaHolder;
import app.ui.more.ListIndexAccessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListContent implements Function1 {
    public final List $items;
    public final ComposableContent $itemContent;
    public final ComposableContent $itemPrefix;
    public final Function1 $onAction;
    public final Function1 $onDismiss;
    public final Function1 $onItemClick;

    public ListContent(List items, ComposableContent itemContent, ComposableContent itemPrefix, Function1 onAction, Function1 onDismiss, Function1 onItemClick) {
        this.$items = items;
        this.$itemContent = itemContent;
        this.$itemPrefix = itemPrefix;
        this.$onAction = onAction;
        this.$onDismiss = onDismiss;
        this.$onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object $receiver) {
        LazyItemsScope lazyColumn = (LazyItemsScope) $receiver;
        ItemKeyLambda keyLambda = new ItemKeyLambda(15);
        List list = this.$items;
        // The size is taken once per invoke, so an empty list registers zero items.
        int size = list.size();
        // The key wrapper, the index accessor and the item lambda all close over this same list
        // instance, so they agree on which element each index means.
        SwitchLambda switchLambda = new SwitchLambda(11, keyLambda, list);
        ListIndexAccessor indexAccessor = new ListIndexAccessor(1, list);
        QuoteListItemLambda itemLambda = new QuoteListItemLambda(list, this.$itemContent, this.$itemPrefix, this.$onAction, this.$onDismiss, this.$onItemClick, 0);

        lazyColumn.items(size, switchLambda, indexAccessor, new ComposableLambdaHolder(itemLambda, true, -1091073711));
        return Unit.INSTANCE;
    }
}
