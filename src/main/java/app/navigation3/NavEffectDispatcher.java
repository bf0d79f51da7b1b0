/*
 * Turns a PostIntent into one ActionDispatcher call: the constructor fixes a variant and the
 * intent, and invoke casts the intent to the subtype that variant expects, copies its fields into
 * a new destination and dispatches it alongside a second function chosen by number. Variants 0–12
 * build destinations from this package wrapped in ExcludeFilterA, B or C, ExcludeUserFilter,
 * ExcludeCalendarFilter, ExcludeTypeFilter or ClassFilterFunction; 13 and up build app.dispatch3
 * destinations with that package's filters. The intent's runtime type and the variant must agree,
 * or the cast throws ClassCastException.
 */
package app.navigation3;

import app.account.flow.ClassFilterFunction;
import app.chart.flow.TradeAction;
import app.compose4.AnalyticsEvent;
import app.compose4.AuthorProfileId;
import app.compose4.CancelAllPendingOrders;
import app.compose4.Chart;
import app.compose4.OpenInstrument;
import app.compose4.OpenTrade;
import app.compose4.PostIntent;
import app.compose4.TradeDetails;
import app.deposit.ui.UnitFunction;
import app.dispatch3.AuthorProfileRemover;
import app.dispatch3.DetailFilter;
import app.dispatch3.EditAuthorFilter;
import app.dispatch3.EditPostFilter;
import app.dispatch3.ExcludeItemsFilter;
import app.dispatch3.ListPairComparer;
import app.dispatch3.PostDetailFilter;
import app.dispatch3.SwitchFunction;
import app.nav.stack.ActionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavEffectDispatcher implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Read afresh on each invoke, so one instance can run several times and builds a new
     * destination every time.
     */
    public final PostIntent source;

    public NavEffectDispatcher(PostIntent postIntent, int i) {
        this.variant = i;
        this.source = postIntent;
    }

    /**
     * The argument must be an ActionDispatcher. Every branch dispatches exactly once and returns
     * Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        PostIntent postIntent = this.source;
        ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
        // Values outside 0–21, negatives included, reach the default branch and so need an
        // app.compose4.CloseAllTrades intent.
        switch (i) {
            case 0:
                InstrumentAnalytics instrumentAnalytics = new InstrumentAnalytics(((AnalyticsEvent) postIntent).symbol);
                // ClassFilterFunction numbers 19 to 24 each appear once in this class, one per
                // destination type that uses it.
                actionDispatcher.dispatch(new ClassFilterFunction(19, instrumentAnalytics), new UnitFunction(25));
                return Unit.INSTANCE;
            case 1:
                CloseTrade closeTrade = new CloseTrade(((app.compose4.CloseTrade) postIntent).trade);
                // ExcludeFilterB variant 1 here; TabEffectDispatcher uses variant 0 for its
                // CloseTrade.
                actionDispatcher.dispatch(new ExcludeFilterB(closeTrade, 1), new ListPairCheck(5));
                return Unit.INSTANCE;
            case 2:
                // TradeDetails and ChangeTrade intents (variants 2 and 12) both become this
                // ChangeTrade destination; only the TradeAction, Information versus Change, and
                // the ExcludeFilterA variant, 3 versus 2, tell them apart.
                ChangeTrade changeTrade = new ChangeTrade(((TradeDetails) postIntent).trade, TradeAction.Information);
                actionDispatcher.dispatch(new ExcludeFilterA(changeTrade, 3), new ListPairCheck(6));
                return Unit.INSTANCE;
            case 3:
                CloseAllTrades closeAllTrades = new CloseAllTrades(((app.compose4.CloseAllTrades) postIntent).trades);
                actionDispatcher.dispatch(new ClassFilterFunction(24, closeAllTrades), new ListPairCheck(7));
                return Unit.INSTANCE;
            case 4:
                // Same intent type as variant 13, but this branch builds the local CancelAllOrders
                // from the orders field.
                CancelAllOrders cancelAllOrders = new CancelAllOrders(((CancelAllPendingOrders) postIntent).orders);
                actionDispatcher.dispatch(new ClassFilterFunction(21, cancelAllOrders), new UnitFunction(27));
                return Unit.INSTANCE;
            case 5:
                PostDetail postDetail = new PostDetail(((app.compose4.PostDetail) postIntent).postId);
                // ExcludeCalendarFilter strips elements of class PostDetail from the Iterable it
                // receives before passing the rest on with this one.
                actionDispatcher.dispatch(new ExcludeCalendarFilter(postDetail, 1), new UnitFunction(28));
                return Unit.INSTANCE;
            case 6:
                InstrumentDetails2 instrumentDetails2 = new InstrumentDetails2(((OpenInstrument) postIntent).symbol);
                // ExcludeTypeFilter variant 2 here; NavIntentMapper uses 1 and TabSelectDispatcher
                // 0.
                actionDispatcher.dispatch(new ExcludeTypeFilter(instrumentDetails2, 2), new UnitFunction(29));
                return Unit.INSTANCE;
            case 7:
                // The CreatePost intent's symbolOriginal field becomes the destination's only
                // constructor argument.
                CreatePost createPost = new CreatePost(((app.compose4.CreatePost) postIntent).symbolOriginal);
                actionDispatcher.dispatch(new ClassFilterFunction(20, createPost), new UnitFunction(26));
                return Unit.INSTANCE;
            case 8:
                EditPost editPost = new EditPost(((app.compose4.EditPost) postIntent).postId);
                actionDispatcher.dispatch(new ExcludeUserFilter(editPost, 1), new ListPairCheck(0));
                return Unit.INSTANCE;
            case 9:
                AuthorProfile authorProfile = new AuthorProfile(((AuthorProfileId) postIntent).authorId);
                // ExcludeFilterC variant 0 here; DetailEffectDispatcher passes variant 1 for its
                // AuthorProfile.
                actionDispatcher.dispatch(new ExcludeFilterC(authorProfile, 0), new ListPairCheck(1));
                return Unit.INSTANCE;
            case 10:
                FullscreenChart fullscreenChart = new FullscreenChart(((Chart) postIntent).symbol);
                actionDispatcher.dispatch(new ClassFilterFunction(22, fullscreenChart), new ListPairCheck(2));
                return Unit.INSTANCE;
            case 11:
                // The one branch that copies two intent fields, symbol and direction, into its
                // destination.
                OpenTradeDirection openTradeDirection = new OpenTradeDirection(((OpenTrade) postIntent).symbol, ((OpenTrade) postIntent).direction);
                actionDispatcher.dispatch(new ClassFilterFunction(23, openTradeDirection), new ListPairCheck(3));
                return Unit.INSTANCE;
            case 12:
                ChangeTrade changeTrade2 = new ChangeTrade(((app.compose4.ChangeTrade) postIntent).trade, TradeAction.Change);
                actionDispatcher.dispatch(new ExcludeFilterA(changeTrade2, 2), new ListPairCheck(4));
                return Unit.INSTANCE;
            // From here each branch mirrors an earlier one with app.dispatch3 types and
            // ListPairComparer: 13↔4, 14↔5, 15↔6, 16↔7, 17↔8, 18↔9, 19↔12, 20↔1, 21↔2, default↔3;
            // variants 0, 10 and 11 have no mirror.
            case 13:
                app.dispatch3.CancelAllPendingOrders cancelAllPendingOrders = new app.dispatch3.CancelAllPendingOrders(((CancelAllPendingOrders) postIntent).orders);
                // SwitchFunction numbers 1, 0 and 4 are used by variants 13, 16 and the default
                // branch.
                actionDispatcher.dispatch(new SwitchFunction(1, cancelAllPendingOrders), new ListPairComparer(16));
                return Unit.INSTANCE;
            case 14:
                app.dispatch3.PostDetail postDetail2 = new app.dispatch3.PostDetail(((app.compose4.PostDetail) postIntent).postId);
                actionDispatcher.dispatch(new PostDetailFilter(postDetail2, 1), new ListPairComparer(17));
                return Unit.INSTANCE;
            case 15:
                app.dispatch3.InstrumentDetails2 instrumentDetails22 = new app.dispatch3.InstrumentDetails2(((OpenInstrument) postIntent).symbol);
                actionDispatcher.dispatch(new ExcludeItemsFilter(instrumentDetails22, 1), new ListPairComparer(18));
                return Unit.INSTANCE;
            case 16:
                app.dispatch3.CreatePost createPost2 = new app.dispatch3.CreatePost(((app.compose4.CreatePost) postIntent).symbolOriginal);
                actionDispatcher.dispatch(new SwitchFunction(0, createPost2), new ListPairComparer(15));
                return Unit.INSTANCE;
            case 17:
                app.dispatch3.EditPost editPost2 = new app.dispatch3.EditPost(((app.compose4.EditPost) postIntent).postId);
                actionDispatcher.dispatch(new EditPostFilter(editPost2, 1), new ListPairComparer(19));
                return Unit.INSTANCE;
            case 18:
                app.dispatch3.AuthorProfile authorProfile2 = new app.dispatch3.AuthorProfile(((AuthorProfileId) postIntent).authorId);
                actionDispatcher.dispatch(new AuthorProfileRemover(authorProfile2, 0), new ListPairComparer(20));
                return Unit.INSTANCE;
            case 19:
                // Like variant 12, TradeAction.Change is fixed here, while variant 21 fixes
                // Information for a TradeDetails intent; DetailFilter variants 2 and 3 are used
                // here, TabEffectDispatcher takes 0 and 1.
                app.dispatch3.ChangeTrade changeTrade3 = new app.dispatch3.ChangeTrade(((app.compose4.ChangeTrade) postIntent).trade, TradeAction.Change);
                actionDispatcher.dispatch(new DetailFilter(changeTrade3, 2), new ListPairComparer(23));
                return Unit.INSTANCE;
            case 20:
                app.dispatch3.CloseTrade closeTrade2 = new app.dispatch3.CloseTrade(((app.compose4.CloseTrade) postIntent).trade);
                // EditAuthorFilter variant 2 here; TabEffectDispatcher uses 1.
                actionDispatcher.dispatch(new EditAuthorFilter(closeTrade2, 2), new ListPairComparer(24));
                return Unit.INSTANCE;
            case 21:
                app.dispatch3.ChangeTrade changeTrade4 = new app.dispatch3.ChangeTrade(((TradeDetails) postIntent).trade, TradeAction.Information);
                actionDispatcher.dispatch(new DetailFilter(changeTrade4, 3), new ListPairComparer(25));
                return Unit.INSTANCE;
            default:
                app.dispatch3.CloseAllTrades closeAllTrades2 = new app.dispatch3.CloseAllTrades(((app.compose4.CloseAllTrades) postIntent).trades);
                actionDispatcher.dispatch(new SwitchFunction(4, closeAllTrades2), new ListPairComparer(26));
                return Unit.INSTANCE;
        }
    }
}
