/*
 * Fills a lazy-list scope from one Partners object. Mode 0 passes the referrals list to scope.n
 * with PlaceChildrenBlock(list, 7) and a ListItemContent around render. Any other mode passes the
 * partners list with ListIndexAccessor(25) and an ItemRenderer. Neither branch supplies a key
 * lambda, and the count is the list's size at the moment invoke runs.
 */
package app.zalmevik.ui2;

import app.account2.ItemRenderer;
import app.animation.PlaceChildrenBlock;
import app.ralvovo.model.Partners;
import app.traders.state.ListItemContent;
import app.ui.more.ListIndexAccessor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionItemsBuilder implements Function1 {
    public final int mode;
    public final Partners model;
    public final Function1 render;

    public SectionItemsBuilder(Partners referralResponse, Function1 itemComposable, int i) {
        this.mode = i;
        this.model = referralResponse;
        this.render = itemComposable;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        k1.i_2 scope = (k1.i_2) obj;
        Partners referralResponse = this.model;
        Function1 itemComposable = this.render;
        switch (i) {
            case 0:
                // The list is read from model on every call, so the count and content match the
                // Partners lists at that time.
                ArrayList arrayList = referralResponse.referrals;
                int size = arrayList.size();
                PlaceChildrenBlock placeChildrenBlock = new PlaceChildrenBlock(arrayList, 7);
                ListItemContent itemContent = new ListItemContent(1, arrayList, itemComposable);
                scope.n(size, null, placeChildrenBlock, new k2.b_2(itemContent, true, -1091073711));
                return Unit.INSTANCE;
            default:
                List partners = referralResponse.partners;
                int size2 = partners.size();
                ListIndexAccessor itemType = new ListIndexAccessor(25, partners);
                ItemRenderer itemRenderer = new ItemRenderer(2, partners, itemComposable);
                scope.n(size2, null, itemType, new k2.b_2(itemRenderer, true, -1091073711));
                return Unit.INSTANCE;
        }
    }
}
