/*
 * Two composable bodies for the sorting screen, both reading a ViewState and sending changes
 * through InstrumentsIntents. Kind 0 shows the sheet that matches the state's selector type. Any
 * other kind lists the visible tabs with badges and row actions, with a 16-unit spacer below.
 */
package analytics5;

import app.compose4.ActionRouter;
import app.market2.AnalyticsScreensKt;
import app.ui.compose2.ArticleBlocks;
import app.ui.compose2.ComposeComponentsKt;

import base.MapHashing;

import app.task.n_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import payment.ui.PaymentScreenContent;

public final class SortContentLambda implements Function3 {

    public final int kind;
    public final ViewState owner;
    public final InstrumentsIntents intents;

    public SortContentLambda(ViewState owner, InstrumentsIntents intents, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.intents = intents;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                i1.y_2 box = (i1.y_2) p1;
                n_2 composer = (n_2) p2;
                int flags = (Integer) p3;
                // Same skip rule as the other slots: when T returns false, only W is called.
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    // Ordinal 0 picks the period sheet wired to changeSortPeriod, and ordinal 1
                    // picks the direction sheet wired to changeSortType. Each branch opens its own
                    // d0 key and closes it with q(false), and any further ordinal throws.
                    switch (this.owner.getSelectorType().ordinal()) {
                        case 0:
                            composer.d0(1742532511);
                            AnalyticsScreensKt.sortingSheet(this.owner.getSelectedSortPeriod(), this.intents.changeSortPeriod, null, composer, 0);
                            composer.q(false);
                            break;
                        case 1:
                            composer.d0(1742538033);
                            AnalyticsScreensKt.sortingSheetByDirection(this.owner.getSelectedSortType(), this.intents.changeSortType, null, composer, 0);
                            composer.q(false);
                            break;
                        default:
                            throw MapHashing.unreachableKey(1742530789, composer, false);
                    }
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;

            default:
                k1.d_2 tabScope = (k1.d_2) p1;
                n_2 sheetComposer = (n_2) p2;
                int sheetFlags = (Integer) p3;
                if (sheetComposer.T(sheetFlags & 1, (sheetFlags & 0x11) != 16)) {
                    ViewState state = this.owner;
                    List tabs = state.getVisibleTabs();
                    // ActionRouter 9 is rebuilt only when g reports that the state changed or the
                    // slot is unset, so the same function object survives recompositions while the
                    // state is unchanged.
                    boolean action1Changed = sheetComposer.g(state);
                    Object localAction1 = sheetComposer.O();
                    if (action1Changed || localAction1 == c2.j_2.a) {
                        localAction1 = new ActionRouter(9, state);
                        sheetComposer.o0(localAction1);
                    }
                    Function1 action1 = (Function1) localAction1;

                    // Created anew on every pass, unlike the two memoised actions.
                    PaymentScreenContent content = new PaymentScreenContent(2);

                    InstrumentsIntents action2Target = this.intents;
                    // This action depends only on the intents object, so it is checked with i
                    // rather than g and stored in the next slot.
                    boolean action2Changed = sheetComposer.i(action2Target);
                    Object localAction2 = sheetComposer.O();
                    if (action2Changed || localAction2 == c2.j_2.a) {
                        localAction2 = new ActionRouter(10, action2Target);
                        sheetComposer.o0(localAction2);
                    }
                    Function1 action2 = (Function1) localAction2;

                    int itemsFlags = 208;
                    ArticleBlocks.drawBlockList(tabs, action1, content, action2, null,
                            new ScreenContentLambda(state, 1), null, null, sheetComposer, 0, itemsFlags);
                    ComposeComponentsKt.FixedSpacer(16, null, sheetComposer, 6);
                } else {
                    sheetComposer.W();
                }
                return Unit.INSTANCE;
        }
    }
}
