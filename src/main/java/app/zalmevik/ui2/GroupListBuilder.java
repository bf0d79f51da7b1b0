/*
 * Fills a lazy-list scope for one of two layouts, chosen by mode. Mode 0 passes the whole entry
 * list to scope.n with a key lambda built from StateUpdater(25), a type lambda and a
 * ScreenContentLambda that uses render. Any other mode adds five fixed PaymentScreens slots. It
 * then adds, for each Entry, a header keyed by its group and then its detail rows, with an
 * AmountSlot between consecutive entries. It ends with BrandLogoSlot.
 */
package app.zalmevik.ui2;

import app.account.HandlerLambda;
import app.account.ui.ScreenContentLambda;
import analytics4.DynamicContentLambda;
import app.animation.PlaceChildrenBlock;
import app.cabinet2.CopyableRowContent;
import app.camera2.PaymentScreens;
import app.compose.util.ComposeUtils;
import app.ralvovo.StateUpdater;
import app.network.model.Entry;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupListBuilder implements Function1 {
    public final int mode;
    public final ArrayList groups;
    public final Function1 render;

    public GroupListBuilder(ArrayList arrayList, Function1 page, int i) {
        this.mode = i;
        this.groups = arrayList;
        this.render = page;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        k1.i_2 scope = (k1.i_2) obj;
        Function1 function1 = this.render;
        ArrayList entries = this.groups;
        switch (i) {
            case 0:
                StateUpdater keyFactory = new StateUpdater(25, (byte) 0);
                int size = entries.size();
                HandlerLambda itemKey = new HandlerLambda(15, keyFactory, entries);
                PlaceChildrenBlock placeChildrenBlock = new PlaceChildrenBlock(entries, 6);
                ScreenContentLambda screenContentLambda = new ScreenContentLambda(entries, entries, function1, 5);
                scope.n(size, itemKey, placeChildrenBlock, new k2.b_2(screenContentLambda, true, -1091073711));
                return Unit.INSTANCE;
            default:
                ComposeUtils.addWithDefaultName(scope, null, PaymentScreens.ExpiryLabel, 3);
                ComposeUtils.addWithDefaultName(scope, null, PaymentScreens.CvvLabel, 3);
                ComposeUtils.addWithDefaultName(scope, null, PaymentScreens.CardHolderLabel, 3);
                ComposeUtils.addWithDefaultName(scope, null, PaymentScreens.CardIconSlot, 3);
                ComposeUtils.addWithDefaultName(scope, null, PaymentScreens.DividerSlot, 3);
                Iterator iterator = entries.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // Index overflow
                    if (index < 0) {
                        s70.v_2.l();
                        throw null;
                    }
                    Entry entry = (Entry) next;
                    // The separator goes before every entry except the first; with three entries,
                    // indexes 1 and 2 each add an AmountSlot, two in total.
                    if (index > 0) {
                        ComposeUtils.addWithDefaultName(scope, null, PaymentScreens.AmountSlot, 3);
                    }
                    // For example, group "A" becomes "group_A". Two entries with the same group
                    // get the same key string, and String.concat throws NullPointerException if
                    // group is null.
                    String key = "group_".concat(entry.group);
                    DynamicContentLambda header = new DynamicContentLambda(5, entry);
                    ComposeUtils.addKeyedNode(scope, key, new k2.b_2(header, true, -1399827910), 2);
                    ArrayList details = entry.details;
                    // A new shape value is made for each entry and passed, with details and
                    // render, to CopyableRowContent.
                    q1.d_2 shape = q1.e_2.a(16);
                    int detailCount = details.size();
                    PlaceChildrenBlock placeChildrenBlock2 = new PlaceChildrenBlock(details, 19);
                    CopyableRowContent orderStatusRow = new CopyableRowContent(details, details, shape, function1, 1);
                    // Detail rows are passed with a null key lambda, unlike mode 0, and with
                    // PlaceChildrenBlock(details, 19) as the type lambda.
                    scope.n(detailCount, null, placeChildrenBlock2, new k2.b_2(orderStatusRow, true, -1091073711));
                    index = nextIndex;
                }
                // Added after the loop, so it comes last; with an empty entries list only the six
                // fixed slots are added.
                ComposeUtils.addWithDefaultName(scope, null, PaymentScreens.BrandLogoSlot, 3);
                return Unit.INSTANCE;
        }
    }
}
