/*
 * Builds one of several list layouts by casting the invoke argument to k1.i_2 and adding fixed
 * items through ComposeUtils.addWithDefaultName around a single column.n call. That call receives
 * the list size, a key selector or null, a content-type selector and the row content wrapped in
 * k2.b_2. Every row content object captures the same items list and onEvent handler, and the order
 * of the calls in each branch is the order in which items are added.
 */
package instruments;

import java.util.List;

import blocks.BlockItems;
import app.cabinet.ui2.ReferralItemContent;
import cards.ContentTypeLambda;
import app.copier.ScreenContentLambda;
import app.compose.util.ComposeUtils;
import content.ListContent;
import corner.CornerShape;
import app.corner.CornerSizeDefaults;
import app.ui.more.ListIndexAccessor;
import items.ItemTypeSelector;
import keys.KeySelector;
import lists.KeyFactory;
import rows.RowContent;
import sections.SectionItems;
import types.TypeLambda;
import app.compose4.ValueMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills a lazy list; the variant selects which list layout is built. */
public final class ScreenInitializer implements Function1 {
    /**
     * Values above 7, and negative ones, fall through to the default layout.
     */
    public final int variant;
    /**
     * Read on every invoke, and its size is taken at that moment, so it must not be null and its
     * current size is the count passed to column.n.
     */
    public final List items;
    /**
     * Passed unchanged into each row or item content object; invoke never calls it itself.
     */
    public final Function1 onEvent;

    public ScreenInitializer(int variant, List items, Function1 onEvent) {
        this.variant = variant;
        this.items = items;
        this.onEvent = onEvent;
    }

    /**
     * Returns Unit.INSTANCE in every branch; an argument that is not a k1.i_2 makes the cast throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object var1) {
        int variant = this.variant;
        k1.i_2 column = (k1.i_2) var1;
        switch (variant) {
            case 0:
                {
                    // Variant 0: a header, then keyed rows drawn with a corner shape from
                    // CornerSizeDefaults.allCorners(16), then a footer.
                    ComposeUtils.addWithDefaultName(column, null, InstrumentsComposables.headerItem, 3);
                    KeyFactory keyFactory = new KeyFactory(10);
                    CornerShape shape = CornerSizeDefaults.allCorners(16);
                    List list = this.items;
                    int size = list.size();
                    // Only variants 0, 5 and 6 pass a key selector; every other branch passes
                    // null.
                    KeySelector keySelector = new KeySelector(19, keyFactory, list);
                    TypeLambda typeLambda = new TypeLambda(29, list);
                    ReferralItemContent content = new ReferralItemContent(list, list, shape, this.onEvent, 1);
                    column.n(size, keySelector, typeLambda, new k2.b_2(content, true, -1091073711));
                    ComposeUtils.addWithDefaultName(column, null, InstrumentsComposables.footerItem, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Variant 1: five fixed section items, then the rows without keys, then one
                    // closing item.
                    ComposeUtils.addWithDefaultName(column, null, SectionItems.firstItem, 3);
                    ComposeUtils.addWithDefaultName(column, null, SectionItems.secondItem, 3);
                    ComposeUtils.addWithDefaultName(column, null, SectionItems.thirdItem, 3);
                    ComposeUtils.addWithDefaultName(column, null, SectionItems.fourthItem, 3);
                    ComposeUtils.addWithDefaultName(column, null, SectionItems.fifthItem, 3);
                    CornerShape shape = CornerSizeDefaults.allCorners(16);
                    List list = this.items;
                    int size = list.size();
                    ItemTypeSelector typeSelector = new ItemTypeSelector(3, list);
                    ReferralItemContent content = new ReferralItemContent(list, list, shape, this.onEvent, 2);
                    column.n(size, null, typeSelector, new k2.b_2(content, true, -1091073711));
                    ComposeUtils.addWithDefaultName(column, null, SectionItems.lastItem, 3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Variants 2, 3, 4, 7 and the default add only the rows; they differ just in
                    // the type selector and the RowContent variant.
                    List list = this.items;
                    int size = list.size();
                    ItemTypeSelector typeSelector = new ItemTypeSelector(6, list);
                    RowContent row = new RowContent(4, list, this.onEvent);
                    column.n(size, null, typeSelector, new k2.b_2(row, true, -632812321));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    List list = this.items;
                    int size = list.size();
                    ItemTypeSelector typeSelector = new ItemTypeSelector(5, list);
                    RowContent row = new RowContent(3, list, this.onEvent);
                    column.n(size, null, typeSelector, new k2.b_2(row, true, -632812321));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    List list = this.items;
                    int size = list.size();
                    ContentTypeLambda typeLambda = new ContentTypeLambda(0, list);
                    RowContent row = new RowContent(6, list, this.onEvent);
                    column.n(size, null, typeLambda, new k2.b_2(row, true, -1091073711));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Variant 5: like variant 0, but the keys come from a ListContent wrapping a
                    // ScreenContentLambda, and the header and footer come from BlockItems.
                    ComposeUtils.addWithDefaultName(column, null, BlockItems.headerItem, 3);
                    ScreenContentLambda contentLambda = new ScreenContentLambda(22);
                    CornerShape shape = CornerSizeDefaults.allCorners(16);
                    List list = this.items;
                    int size = list.size();
                    ListContent listContent = new ListContent(19, contentLambda, list);
                    ContentTypeLambda typeLambda = new ContentTypeLambda(3, list);
                    ReferralItemContent content = new ReferralItemContent(list, list, shape, this.onEvent, 5);
                    column.n(size, listContent, typeLambda, new k2.b_2(content, true, -1091073711));
                    ComposeUtils.addWithDefaultName(column, null, BlockItems.footerItem, 3);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Variant 6: the keys come from a ListIndexAccessor over the list and a
                    // ValueMapper.
                    ValueMapper mapper = new ValueMapper(12);
                    List list = this.items;
                    int size = list.size();
                    ListIndexAccessor accessor = new ListIndexAccessor(0, mapper, list);
                    ContentTypeLambda typeLambda = new ContentTypeLambda(13, list);
                    RowContent row = new RowContent(7, list, this.onEvent);
                    column.n(size, accessor, typeLambda, new k2.b_2(row, true, -632812321));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    List list = this.items;
                    int size = list.size();
                    ContentTypeLambda typeLambda = new ContentTypeLambda(14, list);
                    RowContent row = new RowContent(8, list, this.onEvent);
                    column.n(size, null, typeLambda, new k2.b_2(row, true, -632812321));
                    return Unit.INSTANCE;
                }
            default:
                {
                    List list = this.items;
                    int size = list.size();
                    ContentTypeLambda typeLambda = new ContentTypeLambda(21, list);
                    RowContent row = new RowContent(9, list, this.onEvent);
                    column.n(size, null, typeLambda, new k2.b_2(row, true, -632812321));
                    return Unit.INSTANCE;
                }
        }
    }
}
