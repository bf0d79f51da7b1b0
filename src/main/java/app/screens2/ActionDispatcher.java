/*
 * Acts as one Function1 whose body is chosen by kind. Most kinds take a Navigator and navigate to
 * a screen built from the captured value, passing a List-pair callback alongside it. Other kinds
 * build view models from a scope or arguments, test whether an item is the selected one, forward
 * intents or events to a captured view model, add lazy-list items for a ranking screen, place
 * layout children, or format collection and map elements. Kinds 5 and 7 also have their own
 * constructors. Each body casts captured and the argument to the types it expects, so a mismatch
 * throws ClassCastException.
 */
package app.screens2;

import app.ralvovo.model.AccountItem;
import accounts.AccountsIntents;
import accounts.AccountsViewState;
import app.account.ui.FavoriteMapFunction;
import cache.CachedValue;
import cachekeys.CacheKey;
import app.cards.UserCardPlaceables;
import changeemail.ChangeEmailFinished;
import navigation.back.NavigationFeatureViewModel;
import chats.ChatRoomTarget;
import chats.ChatTarget;
import collections.AbstractCollection;
import collections.AbstractMap;
import com.garmetor.core.domain.entity.DomainEntity;
import competitions.Competition;
import competitions.PeriodCompetition;
import app.ui.lambda.ComposableLambdaImpl;
import contests.ContestEntry;
import contests.ContestTraderEntry;
import app.copier.PartnerDetails;
import app.zalmevik.state.NoOpPairLambda;
import app.zalmevik.state.PartnerDetailsFilterLambda;
import app.zalmevik.state.PartnerDetailsState;
import ralvovo.TraderRef;
import app.compose4.DetailTab;
import details.DetailsViewState;
import app.di6.CabinetComponent;
import app.di6.ComponentRegistry;
import app.di6.ServiceFactoryB;
import app.dispatch3.SwitchFunction;
import emailflow.EmailFlowFinished;
import emailotp.ChangeEmailViewModel;
import app.error.presentation.ErrorStateMapper;
import app.auth.keys.EmailRegistration;
import app.auth.keys.ReservedKey;
import layout.PlacementContext;
import lazyitems.LazyItems;
import lazylist.ItemListScope;
import listresults.ReloadRequest;
import lists.ReloadableViewModel;
import navigation.Navigator;
import navigationflow.CloseScreen;
import navigationflow.NavigationViewModel;
import otp.OtpResultLambda;
import app.actions2.ChallengePeriod;
import profiles.TraderProfileArgs;
import progress.EmailChanged;
import progress.RegistrationFormStepResult;
import progress.RegistrationStep;
import app.contests.ContestPrizeContent;
import app.contests.RankingComposables;
import app.contests.RankingViewState;
import app.competition.PrizePlaces;
import rankings.RankingEmpty;
import rankings.RankingLoaded;
import rankings.RankingState;
import app.form4.NavigateBackFlow;
import app.registration2.OtpScheme;
import app.registration2.RegistrationDestination;
import app.registration2.RegistrationFilter;
import app.registration2.RegistrationViewModel;
import reporting.ErrorReportingViewModel;
import results.ChangeEmailResult;
import app.auth5.Idle;
import app.auth5.PasswordRecoveryResult;
import room.creation.RoomViewModel;
import app.ui.content2.RoomKey;
import scope.ScreenScope;
import app.signals.SignalsIntents;
import app.signals.SignalsViewState;
import signaltabs.SignalsTab;
import app.screens3.NextStage;
import app.screens3.RegistrationFeature;
import app.feedback2.SnackbarContent;
import sync.LockWaiter;
import sync.Mutex;
import app.copy.config.MainTab;
import text.TextResources;
import app.trader.chart.QuateVelViewModel;
import app.screen.content.QuateVelId;
import app.details.BaseViewModel;
import web.UrlLink;
import web.WebLink;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Several lambda bodies in one class; kind selects the body, captured holds its captured value.
public final class ActionDispatcher implements Function1 {
    /**
     * Picks the body run by invoke; 0 to 28 have their own case, and any other value runs the
     * default, which compares a DetailTab with a DetailsViewState's selected tab.
     */
    public final int kind;
    /**
     * Cast by the chosen body to its own type, such as a TraderRef for kind 0 or a Mutex for kind
     * 5; being final, it stays fixed for the instance.
     */
    public final Object captured;

    public ActionDispatcher(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // Always false; the selection checks return it when the argument is not the selected item,
        // so those kinds yield a boxed Boolean rather than Unit.
        boolean fallback = false;
        Object captured = this.captured;
        switch (kind) {
            // Opens the traders screen for the captured trader's id; the Navigator arrives as the
            // argument.
            case 0:
                {
                    TraderRef traderRef = (TraderRef) captured;
                    Navigator navigator = (Navigator) o;
                    TradersState state = new TradersState(new QuateVelId(traderRef.traderId));
                    navigator.navigate(new TradersStateLambda(state, 2), new ListPairConsumer(22));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ContestEntry entry = (ContestEntry) captured;
                    Navigator navigator = (Navigator) o;
                    // The captured entry must be a ContestTraderEntry, or this cast throws
                    // ClassCastException.
                    TradersState state = new TradersState(new QuateVelId(((ContestTraderEntry) entry).traderId));
                    navigator.navigate(new TradersStateLambda(state, 3), new ListPairConsumer(23));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ChatTarget target = (ChatTarget) captured;
                    Navigator navigator = (Navigator) o;
                    // Only a ChatRoomTarget works here; its roomId becomes the RoomKey of the new
                    // chats state.
                    ChatsState state = new ChatsState(new RoomKey(((ChatRoomTarget) target).roomId));
                    navigator.navigate(new SwitchFunction(25, state), new UnitFunction2(2));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Hands the marker itself to FavoriteMapFunction kind 2 instead of first
                    // building a state object.
                    Marker marker = (Marker) captured;
                    ((Navigator) o).navigate(new FavoriteMapFunction(2, marker), new ListPairConsumer(26));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    WebLink link = (WebLink) captured;
                    Navigator navigator = (Navigator) o;
                    // The link must be a UrlLink; its url seeds the WebView2 state that
                    // SwitchFunction kind 26 wraps.
                    WebView2 state = new WebView2(((UrlLink) link).url);
                    navigator.navigate(new SwitchFunction(26, state), new UnitFunction2(6));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Selected by the (Mutex, LockWaiter) constructor; whatever Throwable arrives,
                    // the body calls unlock(null) on the captured mutex and returns Unit.
                    Mutex mutex = (Mutex) captured;
                    Throwable e = (Throwable) o;
                    mutex.unlock(null);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    EmailRegistration registration = (EmailRegistration) captured;
                    Navigator navigator = (Navigator) o;
                    // Email and reserved-key registrations both wrap their key in an OtpScheme;
                    // RegistrationFilter kind 0 or 1 and OtpResultLambda 11 or 17 keep the two
                    // flows apart.
                    OtpScheme scheme = new OtpScheme(registration);
                    navigator.navigate(new RegistrationFilter(scheme, 0), new OtpResultLambda(11));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Selected by the (RegistrationViewModel, RegistrationStep) constructor, which
                    // captures only the step; the destination comes from the static
                    // RegistrationViewModel.createDestination.
                    RegistrationStep step = (RegistrationStep) captured;
                    Navigator navigator = (Navigator) o;
                    RegistrationDestination destination = RegistrationViewModel.createDestination(step);
                    navigator.navigate(new SwitchFunction(29, destination), new OtpResultLambda(12));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ReservedKey reservedKey = (ReservedKey) captured;
                    Navigator navigator = (Navigator) o;
                    OtpScheme scheme = new OtpScheme(reservedKey);
                    navigator.navigate(new RegistrationFilter(scheme, 1), new OtpResultLambda(17));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Factory body: for each ScreenScope it builds a new RoomViewModel from a
                    // kind-1 ServiceFactoryB over the registry plus the core config.
                    ComponentRegistry registry = (ComponentRegistry) captured;
                    ScreenScope scope = (ScreenScope) o;
                    return new RoomViewModel(scope, new ServiceFactoryB(registry, 1), registry.core.getConfig());
                }
            case 10:
                {
                    // Builds a QuateVelViewModel for the given TraderProfileArgs from the
                    // component's portfolio model, trade activity type and base URL provider.
                    CabinetComponent component = (CabinetComponent) captured;
                    TraderProfileArgs args = (TraderProfileArgs) o;
                    return new QuateVelViewModel(component.getPortfolioModel(),
                            component.registry.core.getTradeActivityType(), component.getBaseUrlProvider(), args);
                }
            case 11:
                {
                    SignalsViewState viewState = (SignalsViewState) captured;
                    // Identity test: true only when the argument is the very object held as
                    // selectedTab, otherwise false; a null selectedTab matches a null argument.
                    return (SignalsTab) o == viewState.selectedTab ? true : fallback;
                }
            case 12:
                {
                    // Forwards the chosen tab to the intents' tabSelection.
                    SignalsIntents intents = (SignalsIntents) captured;
                    SignalsTab tab = (SignalsTab) o;
                    intents.tabSelection.select(tab);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Adds ranking list items in a fixed order: year prize block and footer, then
                    // prize place rows, then one participants item, or else the empty state.
                    // Example: a yearly PeriodCompetition with a loaded ranking, prize places
                    // without extraPlace and three participants adds 2 + 3 + 1 = 6 items.
                    RankingViewState viewState = (RankingViewState) captured;
                    ItemListScope scope = (ItemListScope) o;
                    Competition competition = viewState.competition;
                    RankingState ranking = viewState.ranking;
                    // Only a PeriodCompetition whose period is ChallengePeriod.Year gets the prize
                    // content and yearFooter items at the top.
                    if (competition instanceof PeriodCompetition
                            && ((PeriodCompetition) competition).period == ChallengePeriod.Year) {
                        ContestPrizeContent content = new ContestPrizeContent(viewState, 1);
                        LazyItems.item(scope, null, new ComposableLambdaImpl(content, true, 716650945), 3);
                        LazyItems.item(scope, null, RankingComposables.yearFooter, 3);
                    }
                    if (ranking instanceof RankingLoaded) {
                        RankingLoaded loaded = (RankingLoaded) ranking;
                        PrizePlaces prizePlaces = loaded.prizePlaces;
                        // A null prizePlaces skips every prize row but still lets the participants
                        // item below be added.
                        if (prizePlaces != null) {
                            ContestPrizeContent content = new ContestPrizeContent(viewState, 2);
                            LazyItems.item(scope, null, new ComposableLambdaImpl(content, true, 560437561), 3);
                            ContestPrizeContent content1 = new ContestPrizeContent(viewState, 3);
                            LazyItems.item(scope, null, new ComposableLambdaImpl(content1, true, -701487312), 3);
                            ContestPrizeContent content3 = new ContestPrizeContent(viewState, 4);
                            LazyItems.item(scope, null, new ComposableLambdaImpl(content3, true, -868439439), 3);
                            // The fourth prize row is added only when an extra place exists.
                            if (prizePlaces.extraPlace != null) {
                                ContestPrizeContent content4 = new ContestPrizeContent(viewState, 5);
                                LazyItems.item(scope, null, new ComposableLambdaImpl(content4, true, 1442072148), 3);
                            }
                        }
                        // One item covers the whole participant list; an empty list adds nothing.
                        if (!loaded.participants.isEmpty()) {
                            ContestPrizeContent content = new ContestPrizeContent(viewState, 0);
                            LazyItems.item(scope, null, new ComposableLambdaImpl(content, true, 693015856), 3);
                        }
                    } else {
                        // RankingState must be RankingLoaded or RankingEmpty here; any other
                        // subtype throws NoWhenBranchMatchedException.
                        if (!(ranking instanceof RankingEmpty)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        LazyItems.item(scope, null, RankingComposables.emptyState, 3);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    NavigationFeatureViewModel viewModel = (NavigationFeatureViewModel) captured;
                    ChangeEmailResult result = (ChangeEmailResult) o;
                    // Shows the email-changed snackbar first, then sends ChangeEmailFinished
                    // carrying the view model's repository.
                    viewModel.showMessage(new SnackbarContent(
                            TextResources.fromRes(com.litefinance.cabinet.R.string.otp_changeUserData_emailChanged), null,
                            null, 62));
                    viewModel.sendEvent(new ChangeEmailFinished(viewModel.repository));
                    return Unit.INSTANCE;
                }
            // Passes the recovery result's nextStep on to the captured NavigateBackFlow as an
            // event.
            case 15:
                ((NavigateBackFlow) captured).sendEvent(((PasswordRecoveryResult) o).nextStep);
                return Unit.INSTANCE;
            case 16:
                {
                    BaseViewModel viewModel = (ErrorReportingViewModel) captured;
                    Throwable e = (Throwable) o;
                    // Throwables that are DomainEntity show nothing; every other one is turned
                    // into a message by ErrorStateMapper and shown as a snackbar.
                    if (!(e instanceof DomainEntity)) {
                        viewModel.showMessage(new SnackbarContent(ErrorStateMapper.getErrorMessage(e), null, null, 54));
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    PartnerDetails partnerDetails = (PartnerDetails) captured;
                    Navigator navigator = (Navigator) o;
                    // Copies the partner and referrals out of PartnerDetails into a new
                    // PartnerDetailsState before navigating.
                    PartnerDetailsState state = new PartnerDetailsState(partnerDetails.partner, partnerDetails.referrals);
                    navigator.navigate(new PartnerDetailsFilterLambda(state, 0), new NoOpPairLambda(3));
                    return Unit.INSTANCE;
                }
            case 18:
                // Element formatter for a collection's text form: the collection itself prints as
                // (this Collection), which stops a collection that contains itself from recursing
                // forever.
                return o == (AbstractCollection) captured ? "(this Collection)" : String.valueOf(o);
            case 19:
                {
                    // Formats one map entry as key=value, writing (this Map) for a key or value
                    // that is the map itself; an entry a mapped to 1 gives a=1.
                    AbstractMap map = (AbstractMap) captured;
                    Map.Entry entry = (Map.Entry) o;
                    AbstractMap.Companion companion = AbstractMap.Companion;
                    StringBuilder builder = new StringBuilder();
                    Object key = entry.getKey();
                    StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                    Object value = entry.getValue();
                    return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                }
            case 20:
                {
                    // Returns the captured CachedValue for every CacheKey, so all keys map to the
                    // same value.
                    CachedValue cachedValue = (CachedValue) captured;
                    CacheKey cacheKey = (CacheKey) o;
                    return cachedValue;
                }
            case 21:
                {
                    // Closes the screen once the Idle result arrives.
                    BaseViewModel viewModel = (NavigationViewModel) captured;
                    Idle idle = (Idle) o;
                    viewModel.sendEvent(CloseScreen.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    AccountsViewState viewState = (AccountsViewState) captured;
                    // Same identity test as kind 11, made against the accounts view state's
                    // selectedAccount.
                    return (AccountItem) o == viewState.selectedAccount ? true : fallback;
                }
            case 23:
                {
                    AccountsIntents intents = (AccountsIntents) captured;
                    AccountItem accountItem = (AccountItem) o;
                    // Passes the chosen account on to the intents' accountSelection.
                    intents.accountSelection.select(accountItem);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    MainTab mainTab = (MainTab) captured;
                    // True only when the argument is the captured MainTab itself.
                    return (MainTab) o == mainTab ? true : fallback;
                }
            case 25:
                {
                    UserCardPlaceables placeables = (UserCardPlaceables) captured;
                    PlacementContext placement = (PlacementContext) o;
                    // Lays the three card parts out in a row at y 0: managed at x 0, copying and
                    // profit sharing at their stored pixel offsets; offsets 120 and 260 give x =
                    // 0, 120 and 260.
                    PlacementContext.place(placement, placeables.managed, 0, 0);
                    PlacementContext.place(placement, placeables.copying, placeables.copyingOffsetPx, 0);
                    PlacementContext.place(placement, placeables.profitSharing, placeables.profitSharingOffsetPx, 0);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    BaseViewModel viewModel = (ChangeEmailViewModel) captured;
                    EmailChanged emailChanged = (EmailChanged) o;
                    // Same snackbar as kind 14, but the closing event is the EmailFlowFinished
                    // singleton.
                    viewModel.showMessage(new SnackbarContent(
                            TextResources.fromRes(com.litefinance.cabinet.R.string.otp_changeUserData_emailChanged), null,
                            null, 62));
                    viewModel.sendEvent(EmailFlowFinished.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    BaseViewModel viewModel = (ReloadableViewModel) captured;
                    ReloadRequest request = (ReloadRequest) o;
                    // Any ReloadRequest triggers a reload of the captured view model.
                    viewModel.reload();
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    BaseViewModel feature = (RegistrationFeature) captured;
                    RegistrationFormStepResult result = (RegistrationFormStepResult) o;
                    // Moves registration on to the stage whose id the finished form step carries.
                    feature.sendEvent(new NextStage(result.step.stageId));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Default branch: selection test for detail tabs, reached by every kind above
                    // 28.
                    DetailsViewState viewState = (DetailsViewState) captured;
                    return (DetailTab) o == viewState.selectedTab ? true : fallback;
                }
        }
    }

    /**
     * Shortcut for kind 5 that captures only the mutex.
     */
    public ActionDispatcher(Mutex mutex, LockWaiter waiter) {
        kind = 5;
        captured = mutex;
    }

    /**
     * Shortcut for kind 7 that captures only the registration step.
     */
    public ActionDispatcher(RegistrationViewModel viewModel, RegistrationStep step) {
        kind = 7;
        captured = step;
    }
}
