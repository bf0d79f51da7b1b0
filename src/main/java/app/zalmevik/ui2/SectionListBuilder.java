/*
 * Fills a lazy-list scope with one entry per element of items, followed by a footer built from
 * state and callback; mode chooses the helpers that key, type and draw the entries. Mode 0, used
 * by DatePanel, keys through StateUpdater(24) and adds FromAccountLambda variant 0. Mode 1 keys
 * through StateReducerLambda(18), adds variant 2 and then ContestCardsKt.composableLambda12. Any
 * other mode passes no key, uses a shape value and adds variant 3.
 */
package app.zalmevik.ui2;

import app.account.HandlerLambda;
import app.account.ui.ScreenContentLambda;
import app.account2.ItemRenderer;
import app.cabinet.ui2.ReferralItemContent;
import app.compose.util.ComposeUtils;
import app.contest2.StateReducerLambda;
import app.contest3.ContestCardsKt;
import app.ralvovo.StateUpdater;
import app.list.ListContent;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.more.ListIndexAccessor;
import app.widget.quotes2.IndexedLookupLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SectionListBuilder implements Function1 {
    public final int mode;
    public final List items;
    public final Function1 render;
    public final ComposeComponentsKt state;
    public final Function0 callback;

    /**
     * The parameters are stored under other names: referrals becomes items, toEntity becomes
     * render and input becomes state.
     */
    public SectionListBuilder(List referrals, Function1 toEntity, ComposeComponentsKt input, Function0 callback, int i) {
        this.mode = i;
        this.items = referrals;
        this.render = toEntity;
        this.state = input;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        k1.i_2 scope = (k1.i_2) obj;
        Function1 function1 = this.render;
        List list = this.items;
        switch (i) {
            case 0:
                StateUpdater keyFactory = new StateUpdater(24, (byte) 0);
                int size = list.size();
                HandlerLambda itemKey = new HandlerLambda(14, keyFactory, list);
                ListIndexAccessor itemType = new ListIndexAccessor(24, list);
                ScreenContentLambda screenContentLambda = new ScreenContentLambda(list, list, function1, 4);
                scope.n(size, itemKey, itemType, new k2.b_2(screenContentLambda, true, -1091073711));
                // The footer is added after the items, so it comes last even when list is empty;
                // in this mode it is the only use of state and callback.
                k2.b_2 footer = new k2.b_2(new FromAccountLambda(state, callback, 0), true, -212409233);
                ComposeUtils.addWithDefaultName(scope, null, footer, 3);
                return Unit.INSTANCE;
            case 1:
                StateReducerLambda keyFactory2 = new StateReducerLambda(18, (byte) 0);
                int size2 = list.size();
                ListContent listContent = new ListContent(17, keyFactory2, list);
                IndexedLookupLambda itemType2 = new IndexedLookupLambda(27, list);
                ItemRenderer itemContent = new ItemRenderer(5, list, function1);
                scope.n(size2, listContent, itemType2, new k2.b_2(itemContent, true, -1091073711));
                k2.b_2 footer2 = new k2.b_2(new FromAccountLambda(state, callback, 2), true, -996584489);
                ComposeUtils.addWithDefaultName(scope, null, footer2, 3);
                // Added after footer2, so it is the last element in mode 1.
                ComposeUtils.addWithDefaultName(scope, null, ContestCardsKt.composableLambda12, 3);
                return Unit.INSTANCE;
            // Any mode other than 0 or 1, such as 2 or 5, takes this branch.
            default:
                q1.d_2 shape = q1.e_2.a(16);
                int size3 = list.size();
                IndexedLookupLambda itemType3 = new IndexedLookupLambda(29, list);
                ReferralItemContent referralItemContent = new ReferralItemContent(list, list, shape, function1, 4);
                scope.n(size3, null, itemType3, new k2.b_2(referralItemContent, true, -1091073711));
                k2.b_2 footer3 = new k2.b_2(new FromAccountLambda(state, callback, 3), true, 383387550);
                ComposeUtils.addWithDefaultName(scope, null, footer3, 3);
                return Unit.INSTANCE;
        }
    }
}
