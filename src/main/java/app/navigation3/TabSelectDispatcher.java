/*
 * Turns a LongScreenResult into one ActionDispatcher call: invoke casts the result to the intent
 * subtype its variant expects, copies its single id or symbol into a destination and dispatches
 * that with a numbered second function. Variants 0–4 build this package's destinations with
 * UnitFunction 6–10; 5 through the default build the app.dispatch3 counterparts with
 * ListPairComparer 1–5. A variant that does not match the result's runtime type throws
 * ClassCastException.
 */
package app.navigation3;

import app.account.flow.ClassFilterFunction;
import app.authorprofile.EditAboutIntent;
import app.authorprofile.EditPostIntent;
import app.authorprofile.InstrumentDetailsIntent;
import app.authorprofile.LongScreenResult;
import app.authorprofile.PostDetailIntent;
import app.authorprofile.QuateVelIntent;
import app.deposit.ui.UnitFunction;
import app.dispatch3.EditPostFilter;
import app.dispatch3.ExcludeItemsFilter;
import app.dispatch3.ListPairComparer;
import app.dispatch3.PostDetailFilter;
import app.flows.SwitchLambda;
import app.nav.stack.ActionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabSelectDispatcher implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final LongScreenResult source;

    public TabSelectDispatcher(LongScreenResult longScreenResult, int i) {
        this.variant = i;
        this.source = longScreenResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        LongScreenResult longScreenResult = this.source;
        ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
        // Variants 5, 6, 7, 8 and the default mirror 0, 1, 2, 3 and 4 in that order, reading the
        // same intent field; any value outside 0–8, negatives included, takes the default and
        // needs an InstrumentDetailsIntent.
        switch (i) {
            case 0:
                EditPost editPost = new EditPost(((EditPostIntent) longScreenResult).postId);
                // ExcludeUserFilter variant 0 here; NavEffectDispatcher passes 1 and
                // DetailEffectDispatcher 2, all filtering alike.
                actionDispatcher.dispatch(new ExcludeUserFilter(editPost, 0), new UnitFunction(6));
                return Unit.a;
            case 1:
                // EditAboutIntent's authorId becomes the ZenteTro id; variant 6 does the same for
                // the app.dispatch3 ZenteTro.
                ZenteTro zenteTro = new ZenteTro(((EditAboutIntent) longScreenResult).authorId);
                actionDispatcher.dispatch(new ClassFilterFunction(10, zenteTro), new UnitFunction(7));
                return Unit.a;
            case 2:
                // QuateVel takes the traderId, and its equals rejects an AuthorProfile even with
                // an equal id.
                QuateVel quateVel = new QuateVel(((QuateVelIntent) longScreenResult).traderId);
                actionDispatcher.dispatch(new ClassFilterFunction(11, quateVel), new UnitFunction(8));
                return Unit.a;
            case 3:
                PostDetail postDetail = new PostDetail(((PostDetailIntent) longScreenResult).postId);
                // ExcludeCalendarFilter variant 0 and NavEffectDispatcher's variant 1 run
                // identical code.
                actionDispatcher.dispatch(new ExcludeCalendarFilter(postDetail, 0), new UnitFunction(9));
                return Unit.a;
            case 4:
                InstrumentDetails2 instrumentDetails2 = new InstrumentDetails2(((InstrumentDetailsIntent) longScreenResult).symbol);
                actionDispatcher.dispatch(new ExcludeTypeFilter(instrumentDetails2, 0), new UnitFunction(10));
                return Unit.a;
            case 5:
                app.dispatch3.EditPost editPost2 = new app.dispatch3.EditPost(((EditPostIntent) longScreenResult).postId);
                actionDispatcher.dispatch(new EditPostFilter(editPost2, 0), new ListPairComparer(1));
                return Unit.a;
            case 6:
                app.dispatch3.ZenteTro zenteTro2 = new app.dispatch3.ZenteTro(((EditAboutIntent) longScreenResult).authorId);
                // SwitchLambda numbers 27 and 28 serve the ZenteTro and QuateVel mirrors;
                // ClassFilterFunction 10 and 11 serve the originals.
                actionDispatcher.dispatch(new SwitchLambda(27, zenteTro2), new ListPairComparer(2));
                return Unit.a;
            case 7:
                app.dispatch3.QuateVel quateVel2 = new app.dispatch3.QuateVel(((QuateVelIntent) longScreenResult).traderId);
                actionDispatcher.dispatch(new SwitchLambda(28, quateVel2), new ListPairComparer(3));
                return Unit.a;
            case 8:
                app.dispatch3.PostDetail postDetail2 = new app.dispatch3.PostDetail(((PostDetailIntent) longScreenResult).postId);
                actionDispatcher.dispatch(new PostDetailFilter(postDetail2, 0), new ListPairComparer(4));
                return Unit.a;
            default:
                app.dispatch3.InstrumentDetails2 instrumentDetails22 = new app.dispatch3.InstrumentDetails2(((InstrumentDetailsIntent) longScreenResult).symbol);
                // Default-branch counterpart of variant 4; ExcludeItemsFilter variant 0 here,
                // NavEffectDispatcher uses 1.
                actionDispatcher.dispatch(new ExcludeItemsFilter(instrumentDetails22, 0), new ListPairComparer(5));
                return Unit.a;
        }
    }
}
