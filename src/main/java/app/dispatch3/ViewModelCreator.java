/*
 * Turns a pair of arguments into either drawn content or a screen object, depending on which
 * constructor built the instance. The two-argument constructor selects drawing the author profile
 * content for the host controller, and the one-argument constructor selects mapping a Route to a
 * screen. For a route, invoke reads the route's fields and builds an argument array. It scans the
 * host's AppComponent2 list for the first entry keyed by the expected view model class, has that
 * entry produce the view model, checks its type and wraps it with the route's fields in a screen.
 * An unhandled route or a missing view model ends in an exception.
 */
package app.dispatch3;

import app.account.flow.FlowController;
import app.analytics3.Analytics;
import app.chart.flow.PositionViewModel;
import app.chart.flow.TradeAction;
import app.chart.model.OrderSide;
import app.chart.model.Position;
import app.chart.model.PostId;
import app.coroutine2.MapUtils;
import app.createpost.CreatePostPresenter;
import app.createpost.EditPost;
import app.createpost.Instrument2;
import app.createpost.OpenMainTabCommand;
import app.di6.AppComponent2;
import app.authorprofile.ProfileViewModel;
import app.dashboard.DashboardViewModel;
import app.zentetro.CartViewModel;
import app.instruments.InstrumentsListViewModel;
import app.postdetail.PostDetailViewModel;
import app.trade.close.TradeCloseViewModel;
import app.trade.open.TradeViewModel;
import app.trade.pending.PendingOrdersViewModel;
import app.trade.view.TradingStopsViewModel;
import app.ui.compose4.TradeSummaryModel;
import app.ui.screens.AccountViewModel;
import app.compose4.PortfolioViewModel;
import analytics4.SettingsFeature;
import analytics5.InstrumentsScreenModel;
import cache.model.Symbol;
import cache.model.UserId;
import instrument.InstrumentDetailsViewModel;
import markets.AnalyticsTab;
import markets.Exchange;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelCreator implements Function2 {
    /**
     * 0 means content drawing and 1 means route-to-screen mapping. Only the two constructors set
     * it, so no other value occurs.
     */
    public final int kind;
    /**
     * In the route branch its dependency field is read as the AppComponent2 holding the lookup
     * list. In kind 0 the controller itself is handed to the content composable.
     */
    public final FlowController host;

    /**
     * The int argument is never read. It only gives this constructor a signature distinct from the
     * one-argument form, which selects route mapping instead.
     */
    public ViewModelCreator(FlowController controller, int unused) {
        kind = 0;
        host = controller;
    }

    /**
     * Selects route mapping. host.dependency must be an AppComponent2 by the time invoke runs, or
     * the cast in the default branch throws ClassCastException.
     */
    public ViewModelCreator(FlowController controller) {
        kind = 1;
        host = controller;
    }

    @Override
    public final Object invoke(Object parameter, Object parameter2) {
        // Kind 0 treats the arguments as a composer and an Integer. Every other kind, which in
        // practice means 1, treats them as a Route and an extras value.
        switch (kind) {
            case 0: {
                // The Integer is unboxed only for its cast: a non-Integer throws
                // ClassCastException and null throws NullPointerException, but its value does not
                // reach the call below.
                c2.n_2 composer = (c2.n_2) parameter;
                ((Integer) parameter2).intValue();
                // The changed flags passed here come from updateChangedFlags(1), not from the
                // second argument.
                AuthorProfileScreen.Content(host, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.a;
            }
            default: {
                // The dependency is read on every call rather than cached, and each branch calls
                // getSelected() itself. Each lookup therefore sees whatever list is current at
                // that moment.
                AppComponent2 component = (AppComponent2) host.dependency;
                // A null route matches none of the instanceof checks below and so reaches the
                // NoWhenBranchMatchedException at the end.
                Route route = (Route) parameter;
                // The second argument is cast as well, so a value of another type fails here
                // before any route is examined.
                n9.d_2 extras = (n9.d_2) parameter2;
                // Each route resolves its view model from the factory registered under the class's simple name.
                if (route instanceof MarketMain) {
                    // The boolean is boxed into the argument array and also given unchanged to the
                    // screen, so the view model and the screen see the same flag.
                    boolean isEnabled = ((MarketMain) route).hasFavorite;
                    Object[] args = {isEnabled};
                    // Every branch keys its lookup on the string that p() returns for the Kotlin
                    // class of the view model type it expects. An entry's key must match that
                    // string exactly to be chosen.
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(InstrumentsScreenModel.class).p();
                    lv.d_2 match = null;
                    // A null class string is replaced so that the comparison below and the error
                    // message both get a non-null value.
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    // Scans for the first entry whose a equals the qualifier: a mismatch
                    // continues, a match is stored and break ends the loop, and an exhausted
                    // iterator also breaks with match still null. If two entries share a key, only
                    // the earlier one is ever used. An element of another type throws
                    // ClassCastException, and a null a throws NullPointerException.
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    // The entry is called with a fresh copy of args, so nothing the callee does to
                    // its array touches the local one. No entry means null here rather than an
                    // exception.
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    // A result of the wrong type becomes null. A missing entry and a mismatched
                    // result therefore both end in the same IllegalStateException below, not in a
                    // ClassCastException.
                    InstrumentsScreenModel instrumentsScreenModel = (InstrumentsScreenModel) (viewModel instanceof InstrumentsScreenModel ? viewModel : null);
                    if (instrumentsScreenModel == null) {
                        // The message is built from the prefix, the class string and the suffix,
                        // so it names the view model type that could not be produced.
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    // For example, hasFavorite true yields args {true}, and the result is a
                    // MarketMainScreen holding true and the resolved InstrumentsScreenModel.
                    return new MarketMainScreen(isEnabled, instrumentsScreenModel);
                }
                // Each branch repeats the MarketMain lookup line by line, differing only in the
                // argument array, the expected class and the screen type. A change to the lookup
                // has to be made in every branch.
                if (route instanceof AnalyticsDetails) {
                    // The same Analytics object goes into the factory arguments and into the
                    // screen, so both hold one reference.
                    Analytics analytics = ((AnalyticsDetails) route).analytics;
                    Object[] args = {analytics};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(InstrumentDetailsViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    InstrumentDetailsViewModel instrumentDetailsViewModel = (InstrumentDetailsViewModel) (viewModel instanceof InstrumentDetailsViewModel ? viewModel : null);
                    if (instrumentDetailsViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    return new AnalyticsDetailsScreen(analytics, instrumentDetailsViewModel);
                }
                if (route instanceof AnalyticsList) {
                    // The tab is the only argument, while the resolved type is SettingsFeature.
                    // Lookup and failure follow the same path as above.
                    AnalyticsTab tab = ((AnalyticsList) route).tab;
                    Object[] args = {tab};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFeature.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    SettingsFeature settingsFeature = (SettingsFeature) (viewModel instanceof SettingsFeature ? viewModel : null);
                    if (settingsFeature == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    return new AnalyticsListScreen(tab, settingsFeature);
                }
                if (route instanceof InstrumentsList) {
                    InstrumentsList instrumentsList = (InstrumentsList) route;
                    AnalyticsTab tab = instrumentsList.tab;
                    Exchange stock = instrumentsList.stock;
                    // Two arguments, tab first and stock second; the entry receives them in that
                    // order.
                    Object[] args = {tab, stock};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(InstrumentsListViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    InstrumentsListViewModel instrumentsListViewModel = (InstrumentsListViewModel) (viewModel instanceof InstrumentsListViewModel ? viewModel : null);
                    if (instrumentsListViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    // The screen gets tab and stock in the same order the factory received them.
                    return new InstrumentsListScreen(tab, stock, instrumentsListViewModel);
                }
                if (route instanceof InstrumentDetails2) {
                    String symbol = ((InstrumentDetails2) route).symbol;
                    // The route's raw String is wrapped in a Symbol for the factory, while the
                    // screen receives the unwrapped string.
                    Object[] args = {new Symbol(symbol)};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PortfolioViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    PortfolioViewModel portfolioViewModel = (PortfolioViewModel) (viewModel instanceof PortfolioViewModel ? viewModel : null);
                    if (portfolioViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    return new InstrumentDetailsScreen(symbol, portfolioViewModel);
                }
                if (route instanceof InstrumentAnalytics) {
                    String symbol = ((InstrumentAnalytics) route).symbol;
                    // Same shape as the branch above: a Symbol built from the route's symbol goes
                    // to the factory and the plain string to the screen. The resolved type is
                    // AccountViewModel instead.
                    Object[] args = {new Symbol(symbol)};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    AccountViewModel accountViewModel = (AccountViewModel) (viewModel instanceof AccountViewModel ? viewModel : null);
                    if (accountViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    return new InstrumentAnalyticsScreen(symbol, accountViewModel);
                }
                // CreatePost, EditPostRoute and RalvoVoIntents all resolve
                // CreatePostPresenter. The single argument is what differs between them: an
                // Instrument2, an EditPost, or OpenMainTabCommand.INSTANCE.
                if (route instanceof CreatePost) {
                    String symbol = ((CreatePost) route).symbol;
                    // The symbol is wrapped in Instrument2 for the presenter, while
                    // CreatePostScreen gets the plain string. The lookup key is the same as in the
                    // next two branches, so all three depend on one registered entry.
                    Object[] args = {new Instrument2(symbol)};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CreatePostPresenter.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    CreatePostPresenter createPostPresenter = (CreatePostPresenter) (viewModel instanceof CreatePostPresenter ? viewModel : null);
                    if (createPostPresenter == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    return new CreatePostScreen(symbol, createPostPresenter);
                }
                if (route instanceof EditPostRoute) {
                    long postId = ((EditPostRoute) route).postId;
                    // The long post id is wrapped in EditPost for the presenter, and the screen
                    // receives the raw long.
                    Object[] args = {new EditPost(postId)};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CreatePostPresenter.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    CreatePostPresenter createPostPresenter = (CreatePostPresenter) (viewModel instanceof CreatePostPresenter ? viewModel : null);
                    if (createPostPresenter == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    // EditPostScreen and CreatePostScreen both hold a CreatePostPresenter. Only
                    // the argument given at creation tells the two presenters apart.
                    return new EditPostScreen(postId, createPostPresenter);
                }
                if (route instanceof RalvoVoIntents) {
                    // Reads no field from the route: the only argument is the
                    // OpenMainTabCommand.INSTANCE object.
                    Object[] args = {OpenMainTabCommand.INSTANCE};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CreatePostPresenter.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    CreatePostPresenter createPostPresenter = (CreatePostPresenter) (viewModel instanceof CreatePostPresenter ? viewModel : null);
                    if (createPostPresenter == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    // The screen is built from the presenter alone, since the route carries
                    // nothing else used here.
                    return new CreateAuthorPostScreen(createPostPresenter);
                }
                if (route instanceof AuthorProfile) {
                    long authorId = ((AuthorProfile) route).authorId;
                    // AuthorProfile, ZenteTro and QuateVel all pass a UserId built
                    // from a long id. Each still resolves a different view model type, so the id
                    // wrapper alone does not select the factory.
                    Object[] args = {new UserId(authorId)};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    ProfileViewModel profileViewModel = (ProfileViewModel) (viewModel instanceof ProfileViewModel ? viewModel : null);
                    if (profileViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    // The screen keeps the raw long id, while the factory got it wrapped in
                    // UserId.
                    return new AuthorProfileScreen2(authorId, profileViewModel);
                }
                if (route instanceof ZenteTro) {
                    long authorId = ((ZenteTro) route).authorId;
                    Object[] args = {new UserId(authorId)};
                    // Same UserId argument as the author profile branch, but keyed on
                    // CartViewModel. A missing CartViewModel entry fails here even if
                    // ProfileViewModel is registered.
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CartViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    CartViewModel cartViewModel = (CartViewModel) (viewModel instanceof CartViewModel ? viewModel : null);
                    if (cartViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    return new ZenteTroScreen(authorId, cartViewModel);
                }
                if (route instanceof QuateVel) {
                    // The id comes from traderId rather than authorId, and the resolved type is
                    // DashboardViewModel.
                    long traderId = ((QuateVel) route).traderId;
                    Object[] args = {new UserId(traderId)};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DashboardViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    DashboardViewModel dashboardViewModel = (DashboardViewModel) (viewModel instanceof DashboardViewModel ? viewModel : null);
                    if (dashboardViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    return new QuateVel2(traderId, dashboardViewModel);
                }
                if (route instanceof FullscreenChart) {
                    String symbol = ((FullscreenChart) route).symbol;
                    // A new Symbol is built from the route's string on each call, and the resolved
                    // type is TradingStopsViewModel.
                    Object[] args = {new Symbol(symbol)};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradingStopsViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    TradingStopsViewModel tradingStopsViewModel = (TradingStopsViewModel) (viewModel instanceof TradingStopsViewModel ? viewModel : null);
                    if (tradingStopsViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    return new FullscreenChartScreen(symbol, tradingStopsViewModel);
                }
                if (route instanceof OpenTrade) {
                    OpenTrade openTrade = (OpenTrade) route;
                    String symbol = openTrade.symbol;
                    OrderSide direction = openTrade.direction;
                    // Two arguments, the Symbol first and the OrderSide second. The direction is
                    // passed as read from the route, so the factory and the screen receive the
                    // same value.
                    Object[] args = {new Symbol(symbol), direction};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    TradeViewModel tradeViewModel = (TradeViewModel) (viewModel instanceof TradeViewModel ? viewModel : null);
                    if (tradeViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    // OpenTrade2 receives the plain symbol string, while the factory saw the
                    // Symbol wrapper.
                    return new OpenTrade2(symbol, direction, tradeViewModel);
                }
                if (route instanceof ChangeTrade) {
                    ChangeTrade changeTrade = (ChangeTrade) route;
                    Position position = changeTrade.trade;
                    TradeAction action = changeTrade.tab;
                    // Three arguments: the Position, the TradeAction read from the route's tab
                    // field, and a string literal that is the same on every call.
                    Object[] args = {position, action, ""};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PositionViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    PositionViewModel positionViewModel = (PositionViewModel) (viewModel instanceof PositionViewModel ? viewModel : null);
                    if (positionViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    // ChangeTradeScreen gets the position and action but not the constant string,
                    // which only the factory sees.
                    return new ChangeTradeScreen(position, action, positionViewModel);
                }
                if (route instanceof CloseTrade) {
                    Position trade = ((CloseTrade) route).trade;
                    // The Position is the only argument, and the same object is handed to the
                    // screen.
                    Object[] args = {trade};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeCloseViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    TradeCloseViewModel tradeCloseViewModel = (TradeCloseViewModel) (viewModel instanceof TradeCloseViewModel ? viewModel : null);
                    if (tradeCloseViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    return new CloseTradeScreen(trade, tradeCloseViewModel);
                }
                if (route instanceof CloseAllTrades) {
                    List trades = ((CloseAllTrades) route).trades;
                    // The list goes in by reference, so the view model and CloseAllTradesScreen
                    // share one list. Arrays.copyOf below copies only the argument array, not the
                    // list inside it.
                    Object[] args = {trades};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeSummaryModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    TradeSummaryModel tradeSummaryModel = (TradeSummaryModel) (viewModel instanceof TradeSummaryModel ? viewModel : null);
                    if (tradeSummaryModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    return new CloseAllTradesScreen(trades, tradeSummaryModel);
                }
                if (route instanceof CancelAllPendingOrders) {
                    // As with closing all trades, one orders list reference reaches both the view
                    // model and the screen. The resolved type is PendingOrdersViewModel.
                    List orders = ((CancelAllPendingOrders) route).orders;
                    Object[] args = {orders};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PendingOrdersViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    PendingOrdersViewModel pendingOrdersViewModel = (PendingOrdersViewModel) (viewModel instanceof PendingOrdersViewModel ? viewModel : null);
                    if (pendingOrdersViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    return new CancelAllPendingOrdersScreen(orders, pendingOrdersViewModel);
                } else if (route instanceof PostDetail) {
                    long postId = ((PostDetail) route).postId;
                    // The long post id is wrapped in PostId for the factory, while the screen
                    // receives the raw long.
                    Object[] args = {new PostId(postId)};
                    String qualifier = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PostDetailViewModel.class).p();
                    lv.d_2 match = null;
                    if (qualifier == null) {
                        qualifier = "";
                    }
                    Iterator iterator = component.getSelected().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            lv.d_2 candidate = (lv.d_2) next;
                            if (!candidate.a.equals(qualifier)) {
                                continue;
                            }
                            match = candidate;
                        }
                        break;
                    }
                    lv.d_2 entry = match;
                    jd0.e_2 viewModel = entry != null ? entry.b.c(Arrays.copyOf(args, args.length)) : null;
                    PostDetailViewModel postDetailViewModel = (PostDetailViewModel) (viewModel instanceof PostDetailViewModel ? viewModel : null);
                    if (postDetailViewModel == null) {
                        throw new IllegalStateException(MapUtils.format("ViewModel ", qualifier, " is not registered"));
                    }
                    return new PostDetail2(postId, postDetailViewModel);
                } else {
                    // Reached when the route is null or of a type none of the checks names. The
                    // checks run in order, so if a route matched two types the earlier check would
                    // win.
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
    }
}
