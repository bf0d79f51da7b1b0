/*
 * Fills a LazyRow. Invoke registers one entry per element of items, with no keys, and gives each
 * entry a composable built around ItemRowContent carrying the same list, position, shape and click
 * callback.
 */
package app.instrument.detail;

import java.util.List;

import app.cards.ListLambda;
import app.corner.ShapeType;
import app.ui.lambda.ComposableLambdaImpl;
import lazy.LazyRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemListBuilder implements Function1 {
    public final List items;
    public final int position;
    public final ShapeType shape;
    public final Function1 onItemClick;

    public ItemListBuilder(final List items, final int position, final ShapeType shape, final Function1 onItemClick) {
        this.items = items;
        this.position = position;
        this.shape = shape;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object lazyRowObject) {
        final LazyRow lazyRow = (LazyRow) lazyRowObject;
        final List items = this.items;
        // items.size() is read once here, so an empty list yields no entries; ListLambda(17,
        // items) receives the same list as the row content.
        lazyRow.items(items.size(), null, new ListLambda(17, items), new ComposableLambdaImpl(new ItemRowContent(items, this.position, this.shape, this.onItemClick), true, -1091073711));
        return Unit.INSTANCE;
    }
}
