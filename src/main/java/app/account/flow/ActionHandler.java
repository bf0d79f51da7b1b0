/*
 * Packs many small callbacks into one Function1. The constructor's selector picks a branch of
 * invoke. The two captured objects are cast to whatever that branch needs. The call argument
 * supplies the receiver: a list scope, a navigation dispatcher, a database transaction, a frame
 * time, a WebView or a new value. Branches build lazy list content, set layer or WebView state,
 * navigate, read and write trailing stops, register lifecycle observers, or copy a setting with a
 * new value and pass it to a callback. Selector 25 posts a new ActionHandler with selector 26 to
 * its view model, so those two branches work as a pair. If the selector does not match the
 * captured types, the first cast in the branch throws ClassCastException.
 */
package app.account.flow;

import android.app.Activity;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.accounts.AccountsState;
import app.actions.PostActionLambda;
import app.animation.PlaceChildrenBlock;
import app.animation.SwitchLambda;
import app.animation2.Disposable;
import app.animation2.Easings;
import app.anniversary.AnniversaryChallenge;
import app.anniversary.ChallengeData;
import app.auth.keys.EmailVerificationKey;
import app.account.ui2.ListenerRegistry;
import cache.model.AccountId;
import app.cards.CardKeyLambda;
import app.challenge.ChallengeEvent;
import app.challenge.ChallengeSelected;
import app.chat.ChatItemsAction;
import app.chat.ChatItemsState;
import app.chat.LazyItemLambda;
import app.collections.CollectionHelpers;
import app.collections.MapCapacity;
import app.collections.MapHelpers;
import app.compose.BlockObserver;
import app.copier.StateAccessor;
import app.ralvovo.model.Max;
import app.ralvovo.model.Min;
import app.ralvovo.model.MinMax;
import app.corner.CornerSizeDefaults;
import app.corner.ShapeType;
import app.destination.DestinationArgs;
import app.details.BaseViewModel;
import app.dialogs.Dismissible;
import app.dispatch.MainHandlerDispatcher;
import app.events.EventKeyLambda;
import app.feed.ItemTypeLambda;
import app.feedback.FeedbackViewModel;
import app.filter.FilterComposableKeys;
import app.filter.FilterViewModel;
import app.filter.FilterViewState;
import app.flow5.Subscription;
import app.form.state.ComposeSlotLambda;
import app.form3.InputField;
import app.form3.InputValue;
import app.forms.FormViewModel;
import app.graphics.LayerScope;
import app.groups.GroupsActions;
import app.groups.GroupsContent;
import app.groups.GroupsState;
import app.interaction.InteractionState;
import app.talradex.EventViewState;
import app.talradex.PriorityLabelAction;
import app.talradex.PriorityLabelContent;
import app.talradex.PriorityLabelKeys;
import app.keys.KeyLambda;
import app.launcher.ActivityCallback;
import app.lazylist.ListScope;
import app.lazyscope.ListScopes;
import app.list.filter.AnniversaryPreviousRankingDetailsRoute;
import app.list.filter.NoOpListPairAction;
import app.list.filter.RouteNavigationLambda;
import app.list.filter.RouteSelector;
import app.listing.ListingActions;
import app.listing.ListingItemLambda;
import app.listing.ListingState;
import app.mappers.QueryLambda;
import app.math.Rounding;
import app.nav.stack.ActionDispatcher;
import app.options.NavOptionsLambda;
import app.platforms.PlatformActions;
import app.platforms.PlatformState;
import app.platforms.ui.PlatformListItems;
import app.progress.ProgressAnimator;
import app.ranges.ClosedRangeValues;
import app.ranges.RangeValues;
import chart.RankingSelected;
import app.results.ResultEvent;
import app.sessions.ListItemContent;
import app.sessions.SessionComposables;
import app.sessions.SessionContentLambda;
import app.sessions.SessionDetailsModel;
import app.sessions.SessionsActions;
import app.sqldb.TransacterBase;
import app.sqldriver.SqlDriver;
import app.sync.SyncClient;
import app.task.ComposeScope;
import androidx.compose.runtime.MutableState;
import app.task.MutableState2;
import app.text3.ModifierOwner;
import app.common.model.AnnotatedTextTransform;
import app.ui.compose2.WebViewHolder;
import app.ui.lambda.ContentLambda;
import app.util.ActionFunction;
import app.util.TimestampHolder;

import auth.events.ChangeCredentials;
import auth.events.FlowScreenProvider;
import auth.events.OtpDismissedFromWithdrawalError;
import auth.events.OtpInputDismissed;
import auth.events.OtpInputSkip;
import auth.events.OtpInputSuccess;
import auth.events.SupportRequested;

import authflow.AuthScheme;
import authflow.OtpScheme;

import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;

import database.QueryAction;
import database.Transaction;

import trading.QuoteTupleMapper;
import trading.SelectByAccountServerQuery;
import trading.SelectByOrderQuery;
import trading.TradingDataSource;
import trading.TradingRepository;
import trading.TrailingStopQueries;
import trading.TrailingStopRow;
import trading.model.TradeFormState;
import trading.model.TrailingStopModel;
import trading.model.TrailingStopRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * Single-argument lambda whose behaviour is picked by {@code selector}; the meaning of the
 * two captured values depends on the selector.
 */
public final class ActionHandler implements Function1 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own case; every other value,
     * including 29 and negatives, runs the default branch, which unregisters a listener.
     */
    public final int selector;
    /**
     * Its type depends on the selector, and the roles of first and second are not fixed across
     * branches: selector 25 holds the view model in first, while selector 26 holds the event there
     * and the view model in second.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the captures without checking them, so a wrong pairing of selector and captured types
     * only shows up when invoke casts them.
     */
    public ActionHandler(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        switch (selector) {
            case 0:
                {
                    String firstArg = (String) first;
                    String secondArg = (String) second;
                    ActionDispatcher dispatcher = (ActionDispatcher) o;
                    // Invoked with the navigation dispatcher. The two captured strings go into
                    // DestinationArgs in capture order, so swapping them at construction swaps the
                    // destination arguments.
                    ScreenDestination destination = new ScreenDestination(new DestinationArgs(firstArg, secondArg));
                    dispatcher.dispatch(new DestinationLambda(destination, 2), new ListPairConsumer(12));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MutableState alpha = (MutableState) first;
                    MutableState scale = (MutableState) second;
                    LayerScope scope = (LayerScope) o;
                    // Both states are read on each invoke, not at construction, so the layer takes
                    // their current values. The one scale value is applied to X and Y alike, which
                    // keeps the aspect ratio.
                    scope.setAlpha(((Number) alpha.getValue()).floatValue());
                    scope.setScaleX(((Number) scale.getValue()).floatValue());
                    scope.setScaleY(((Number) scale.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    WebViewHolder holder = (WebViewHolder) first;
                    MutableState html = (MutableState2) second;
                    WebView view = (WebView) o;
                    // Stops the current load first. With the "base64" encoding, loadData expects
                    // the state's string to be Base64-encoded HTML, not raw markup.
                    view.stopLoading();
                    view.loadData((String) html.getValue(), "text/html", "base64");
                    // The holder keeps a reference to the view. The loaded flag is set only when
                    // the holder's state already has an interaction object; a null interaction is
                    // left untouched.
                    holder.webView = view;
                    InteractionState interaction = (InteractionState) holder.state.interaction;
                    if (interaction != null) {
                        interaction.loaded = true;
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SessionDetailsModel model = (SessionDetailsModel) first;
                    SessionsActions actions = (SessionsActions) second;
                    ListScope scope = (ListScope) o;
                    // The header item is always added. The spacer, the rows and the footer follow
                    // only when the session list has items, so an empty list shows just the
                    // header.
                    SessionContentLambda topContent = new SessionContentLambda(actions, model, 0);
                    ListScopes.item(scope, null, new ContentLambda(topContent, true, 1332551362), 3);
                    if (!model.list.items.isEmpty()) {
                        ListScopes.item(scope, null, SessionComposables.spacer, 3);
                        ArrayList items = model.list.items;
                        ShapeType shape = CornerSizeDefaults.allCorners(16);
                        // Each row gets its key from the key lambda over the items and its content
                        // type from PlaceChildrenBlock. Every row shares the same 16-unit
                        // all-corner shape, and the same list fills both list arguments of
                        // ListItemContent.
                        KeyLambda keyLambda = new KeyLambda(23);
                        int size = items.size();
                        SwitchLambda keys = new SwitchLambda(24, keyLambda, items);
                        PlaceChildrenBlock contentTypes = new PlaceChildrenBlock(items, 3);
                        ListItemContent itemContent = new ListItemContent(items, items, shape, model, actions, 0);
                        scope.items(size, keys, contentTypes, new ContentLambda(itemContent, true, -1091073711));
                        // The footer is added after the rows, so it always comes last in this
                        // list.
                        SessionContentLambda bottomContent = new SessionContentLambda(actions, model, 1);
                        ListScopes.item(scope, null, new ContentLambda(bottomContent, true, -875098832), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ListingState state = (ListingState) first;
                    ListingActions actions = (ListingActions) second;
                    ListScope scope = (ListScope) o;
                    // Nothing is added for an empty listing. Otherwise each item becomes one row,
                    // with keys from CardKeyLambda, content types from ItemTypeLambda and one
                    // shared 16-unit corner shape.
                    if (!((Collection) state.items).isEmpty()) {
                        List items = state.items;
                        ShapeType shape = CornerSizeDefaults.allCorners(16);
                        CardKeyLambda keyLambda = new CardKeyLambda(22);
                        int size = items.size();
                        ListingItemLambda keys = new ListingItemLambda(0, keyLambda, items);
                        ItemTypeLambda contentTypes = new ItemTypeLambda(6, items);
                        ListItemContent itemContent = new ListItemContent(items, items, shape, state, actions, 1);
                        scope.items(size, keys, contentTypes, new ContentLambda(itemContent, true, -1091073711));
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ChatItemsState state = (ChatItemsState) first;
                    ChatItemsAction action = (ChatItemsAction) second;
                    ListScope scope = (ListScope) o;
                    List items = state.items;
                    ShapeType shape = CornerSizeDefaults.allCorners(16);
                    EventKeyLambda keyLambda = new EventKeyLambda(9, (byte) 0);
                    // Unlike the listing branch there is no empty check. The row count passed to
                    // items is items.size(), so an empty chat list gives a count of zero.
                    int size = items.size();
                    ListingItemLambda keys = new ListingItemLambda(2, keyLambda, items);
                    ItemTypeLambda contentTypes = new ItemTypeLambda(9, items);
                    LazyItemLambda itemContent = new LazyItemLambda(items, items, shape, action, 1);
                    scope.items(size, keys, contentTypes, new ContentLambda(itemContent, true, -1091073711));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    TimestampHolder lastFrame = (TimestampHolder) first;
                    ProgressAnimator animator = (ProgressAnimator) second;
                    long frameTime = (Long) o;
                    // Invoked with the frame time. lastFrame carries the previous frame's time
                    // between calls, and 0 means no frame has been seen yet.
                    long previous = lastFrame.timestamp;
                    // Moves progress forwards or backwards by the time elapsed since the previous frame.
                    if (previous != 0L) {
                        // On the first frame the previous time is zero, so the step is skipped.
                        // Later, the elapsed time divided by 3E8 is the step: 150000000 units
                        // later adds or removes 0.5. The result is clamped to 0..1, so progress
                        // stops at either end.
                        float delta = (frameTime - previous) / 3E08F;
                        animator.progress = RangesKt.coerceIn(animator.forward ? animator.progress + delta : animator.progress - delta, 0.0F, 1.0F);
                    }
                    // Recorded after the step, so the next frame measures its elapsed time from
                    // this one.
                    lastFrame.timestamp = frameTime;
                    // The pulse repeats every 1900000000 units. The first 200000000 of each cycle
                    // give a negative phase, which is clamped to 0. The next 1700000000 map
                    // linearly to 0..1; for example, a remainder of 1050000000 gives 0.5 before
                    // easing.
                    float phase = (float) (frameTime % 1900000000L - 200000000L) / 1700000000L;
                    animator.pulse = Easings.standard.transform(RangesKt.coerceIn(phase, 0.0F, 1.0F));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    AccountsState accounts = (AccountsState) first;
                    PlatformActions actions = (PlatformActions) second;
                    // Hands the account rows to PlatformListItems together with the account click
                    // callback taken from the actions.
                    PlatformListItems.accountItems((ListScope) o, accounts.items, null, actions.onAccountClick);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    PlatformState state = (PlatformState) first;
                    PlatformActions actions = (PlatformActions) second;
                    // Same delegation for platforms; each platform row gets the platform click
                    // callback.
                    PlatformListItems.platformItems((ListScope) o, state.platforms, actions.onPlatformClick);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    String text = (String) first;
                    List options = (List) second;
                    // Unlike the list branches, this one returns the new TradeFormState rather
                    // than Unit. The incoming form is copied with the captured text and options.
                    return TradeFormState.copyDefault((TradeFormState) o, text, options, 0, false, false, 16191);
                }
            case 10:
                {
                    TradingRepository repository = (TradingRepository) first;
                    TrailingStopRequest request = (TrailingStopRequest) second;
                    Transaction transaction = (Transaction) o;
                    SyncClient syncClient = repository.syncClient;
                    TrailingStopQueries queries = syncClient.database;
                    long tradeOrder = request.tradeOrder;
                    int points = request.points;
                    QuoteTupleMapper mapper = new QuoteTupleMapper();
                    // Looks up the points already stored for this trade order. A null result is
                    // treated as having no stored value.
                    SelectByOrderQuery query = new SelectByOrderQuery(queries, tradeOrder, new ActionFunction(2, mapper));
                    Long storedPoints = (Long) query.execute(new QueryAction(query, 1)).value;
                    Integer storedValue;
                    // Example: stored 50 with a request of 50 writes nothing; a request of 60, or
                    // no stored row at all, replaces the row.
                    if (storedPoints != null) {
                        // Narrows the stored Long to int so it can be compared with the request's
                        // int points.
                        storedValue = (int) storedPoints.longValue();
                    } else {
                        storedValue = null;
                    }
                    // Only writes the trailing stop when the stored points differ.
                    if (storedValue == null || points != storedValue.intValue()) {
                        // The row is rebuilt from the request's order, account server, login and
                        // points, with the extreme in its plain string form and activated set to
                        // false. INSERT OR REPLACE overwrites any conflicting row instead of
                        // failing.
                        TransacterBase transacter = syncClient.database;
                        AccountId account;
                        TrailingStopRow row = new TrailingStopRow(request.tradeOrder, (account = request.account).server, account.login, points, request.extreme.toPlainString(), false);
                        ((SqlDriver) transacter.driver)
                                .execute(-1365864716,
                                "INSERT OR REPLACE INTO TrailingStop (tradeOrder, accountServer, login, points, extreme, activated)\nVALUES (?, ?, ?, ?, ?, ?)",
                                new ActionFunction(4, row));
                        // Notification uses the same identifier as the insert and happens only
                        // when a write was made.
                        transacter.notifyQueries(-1365864716, new QueryLambda(7));
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    TradingDataSource dataSource = (TradingDataSource) first;
                    TradingInitNetworkModel init = (TradingInitNetworkModel) second;
                    Transaction transaction = (Transaction) o;
                    // Reads the stops of the main account, then those of each investment account,
                    // and returns a single map keyed by trade order.
                    TrailingStopQueries queries = dataSource.syncClient.database;
                    String accountServer = String.valueOf(init.account.accountServer);
                    String login = String.valueOf(init.account.login);
                    Iterable stops = (Iterable) new SelectByAccountServerQuery(queries, accountServer, login, new QueryLambda(4)).executeAsList();
                    // The initial capacity comes from mapCapacity of the row count, using 10 when
                    // the size is unknown, and is never below 16.
                    int capacity = MapCapacity.mapCapacity(CollectionHelpers.collectionSizeOrDefault(stops, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    Map map = new LinkedHashMap<>(initialCapacity);
                    for (Object stop : stops) {
                        // A repeated tradeOrder keeps the later row, because LinkedHashMap.put
                        // replaces the value while keeping the first insertion position.
                        map.put(((TrailingStopModel) stop).tradeOrder, stop);
                    }
                    Iterable investments = (Iterable) init.investments;
                    // Starts from an empty map, so with no investments only the main account's
                    // stops are returned.
                    Map investmentStops = MapHelpers.emptyMap();
                    for (InvestmentNetworkModel model : (Iterable<InvestmentNetworkModel>) investments) {
                        TrailingStopQueries investmentQueries = dataSource.syncClient.database;
                        String investmentServer = String.valueOf(model.accountServer);
                        String investmentLogin = String.valueOf(model.login);
                        Iterable modelStops = (Iterable) new SelectByAccountServerQuery(investmentQueries, investmentServer, investmentLogin, new QueryLambda(4)).executeAsList();
                        int modelCapacity = MapCapacity.mapCapacity(CollectionHelpers.collectionSizeOrDefault(modelStops, 10));
                        if (modelCapacity < 16) {
                            modelCapacity = 16;
                        }
                        Map modelMap = new LinkedHashMap<>(modelCapacity);
                        for (Object stop : modelStops) {
                            modelMap.put(((TrailingStopModel) stop).tradeOrder, stop);
                        }
                        // Each investment's map is folded into the running result in investment
                        // order. The main account map is the left operand of the final merge.
                        investmentStops = MapHelpers.plus(investmentStops, modelMap);
                    }
                    return MapHelpers.plus(map, investmentStops);
                }
            case 12:
                {
                    GroupsState state = (GroupsState) first;
                    GroupsActions actions = (GroupsActions) second;
                    ListScope scope = (ListScope) o;
                    // The divider is always placed between the primary and secondary groups, even
                    // when a group is empty. Both groups share the one item click callback.
                    GroupsContent.items(scope, state.primary, actions.onItemClick);
                    ListScopes.item(scope, null, GroupsContent.divider, 3);
                    GroupsContent.items(scope, state.secondary, actions.onItemClick);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    AnniversaryChallenge challenge = (AnniversaryChallenge) first;
                    ChallengeEvent event = (ChallengeEvent) second;
                    ActionDispatcher dispatcher = (ActionDispatcher) o;
                    // The event must be a ChallengeSelected. Any other ChallengeEvent fails here
                    // with ClassCastException before anything is dispatched.
                    AnniversaryPreviousRankingDetailsRoute route = new AnniversaryPreviousRankingDetailsRoute(challenge, ((ChallengeSelected) event).rankingId);
                    dispatcher.dispatch(new RouteNavigationLambda(route, 0), new NavOptionsLambda(20));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ChallengeData challenge = (ChallengeData) first;
                    RankingSelected selection = (RankingSelected) second;
                    ActionDispatcher dispatcher = (ActionDispatcher) o;
                    // Builds the same route type as selector 13, but from ChallengeData and a
                    // chart RankingSelected. It is dispatched with a different route lambda and
                    // options variant.
                    AnniversaryPreviousRankingDetailsRoute route = new AnniversaryPreviousRankingDetailsRoute(challenge, selection.rankingId);
                    dispatcher.dispatch(new RouteNavigationLambda(route, 1), new NavOptionsLambda(21));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    MinMax current = (MinMax) first;
                    Function1 onChange = (Function1) second;
                    RangeValues range = (ClosedRangeValues) o;
                    // Both ends of the range are rounded with Rounding.roundToInt and clamped
                    // separately into the setting's min..max. With min 0 and max 100, ends that
                    // round to -5 and 140 become 0 and 100. coerceIn throws
                    // IllegalArgumentException if min is greater than max.
                    int start = Rounding.roundToInt(((Number) range.getStart()).floatValue());
                    int min = current.min;
                    int max = current.max;
                    int from = RangesKt.coerceIn(start, min, max);
                    int to = RangesKt.coerceIn(Rounding.roundToInt(((Number) range.getEndInclusive()).floatValue()), min, max);
                    String title = current.title;
                    String subtitle = current.subtitle;
                    String suffix = current.suffix;
                    int minValue = current.min;
                    int maxValue = current.max;
                    int step = current.step;
                    int defaultValue = current.defaultValue;
                    // Every other field is copied unchanged into a fresh MinMax, which goes to the
                    // callback; the current object is not modified.
                    onChange.invoke(new MinMax(title, subtitle, suffix, minValue, maxValue, step, defaultValue, from, to));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Function1 onChange = (Function1) first;
                    Max current = (Max) second;
                    // Same pattern for a single value. The float is rounded and clamped into
                    // min..max, so a value that rounds to 120 with max 100 becomes 100, and the
                    // result is passed on in a fresh Max.
                    int value = RangesKt.coerceIn(Rounding.roundToInt((Float) o), current.min, current.max);
                    String title = current.title;
                    String subtitle = current.subtitle;
                    String suffix = current.suffix;
                    int minValue = current.min;
                    int maxValue = current.max;
                    int step = current.step;
                    int defaultValue = current.defaultValue;
                    onChange.invoke(new Max(title, subtitle, suffix, minValue, maxValue, step, defaultValue, value));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Function1 onChange = (Function1) first;
                    Min current = (Min) second;
                    // Mirrors selector 16 but produces a Min, clamped into the same
                    // current.min..current.max bounds.
                    int value = RangesKt.coerceIn(Rounding.roundToInt((Float) o), current.min, current.max);
                    String title = current.title;
                    String subtitle = current.subtitle;
                    String suffix = current.suffix;
                    int minValue = current.min;
                    int maxValue = current.max;
                    int step = current.step;
                    int defaultValue = current.defaultValue;
                    onChange.invoke(new Min(title, subtitle, suffix, minValue, maxValue, step, defaultValue, value));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    ActivityCallback callback = (ActivityCallback) first;
                    Activity activity = (Activity) second;
                    Map results = (Map) o;
                    // Forwards the captured activity to the callback when the results map arrives.
                    callback.onResult(activity);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Lifecycle lifecycle = (Lifecycle) first;
                    LifecycleObserver observer = (LifecycleObserver) second;
                    ComposeScope scope = (ComposeScope) o;
                    // Adds the observer when invoked and returns a Disposable built from this same
                    // lifecycle and observer, so the caller receives exactly the pair registered
                    // here.
                    lifecycle.addObserver(observer);
                    return new Disposable(5, lifecycle, observer);
                }
            case 20:
                {
                    MainHandlerDispatcher dispatcher = (MainHandlerDispatcher) first;
                    androidx.camera.core.impl.utils.a_2 task = (androidx.camera.core.impl.utils.a_2) second;
                    Throwable cause = (Throwable) o;
                    // Removes the captured callback from the dispatcher's handler when invoked
                    // with the completion cause.
                    dispatcher.handler.removeCallbacks(task);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    FeedbackViewModel viewModel = (FeedbackViewModel) first;
                    Dismissible dialog = (Dismissible) second;
                    ResultEvent event = (ResultEvent) o;
                    // Dismiss runs only after send returns. If send throws, the dialog is not
                    // dismissed.
                    viewModel.events.send(event);
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    LifecycleOwner owner = (LifecycleOwner) first;
                    Function2 onEvent = (Function2) second;
                    ComposeScope scope = (ComposeScope) o;
                    Lifecycle lifecycle = owner.getLifecycle();
                    // The Function2 is wrapped in a BlockObserver before registration. The owner's
                    // lifecycle is fetched once here and that same lifecycle goes into the
                    // Disposable.
                    BlockObserver observer = new BlockObserver(1, onEvent);
                    lifecycle.addObserver(observer);
                    return new Disposable(7, lifecycle, observer);
                }
            case 23:
                {
                    FilterViewState state = (FilterViewState) first;
                    FilterViewModel viewModel = (FilterViewModel) second;
                    ListScope scope = (ListScope) o;
                    // Four items come first whether or not a form exists: title, icon, padding and
                    // the slot built from the view model and state.
                    ListScopes.item(scope, null, FilterComposableKeys.title, 3);
                    ListScopes.item(scope, null, FilterComposableKeys.icon, 3);
                    ListScopes.item(scope, null, FilterComposableKeys.padding, 3);
                    ComposeSlotLambda slot = new ComposeSlotLambda(20, viewModel, state);
                    ListScopes.item(scope, null, new ContentLambda(slot, true, 1849144716), 3);
                    // Without a form only those four items appear. With a form, three fixed items
                    // come next, then the form rows with a null key lambda so they carry no
                    // explicit keys, and the apply button comes last.
                    if (state.form != null) {
                        ListScopes.item(scope, null, FilterComposableKeys.shape, 3);
                        ListScopes.item(scope, null, FilterComposableKeys.size, 3);
                        ListScopes.item(scope, null, FilterComposableKeys.style, 3);
                        ArrayList items = state.form.items;
                        ShapeType shape = CornerSizeDefaults.allCorners(16);
                        int size = items.size();
                        PlaceChildrenBlock contentTypes = new PlaceChildrenBlock(items, 4);
                        ListItemContent itemContent = new ListItemContent(items, items, shape, viewModel, state, 3);
                        scope.items(size, null, contentTypes, new ContentLambda(itemContent, true, -1091073711));
                        ListScopes.item(scope, null, FilterComposableKeys.applyButton, 3);
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    EventViewState state = (EventViewState) first;
                    MutableState2 expanded = (MutableState2) second;
                    ListScope scope = (ListScope) o;
                    // Three label rows are built from the same state with indexes 0 to 2. Each is
                    // followed by its fixed key item, and all of them come before the sticky
                    // header.
                    PriorityLabelContent labelOne = new PriorityLabelContent(state, 0);
                    ListScopes.item(scope, null, new ContentLambda(labelOne, true, -56911683), 3);
                    ListScopes.item(scope, null, PriorityLabelKeys.keyOne, 3);
                    PriorityLabelContent labelTwo = new PriorityLabelContent(state, 1);
                    ListScopes.item(scope, null, new ContentLambda(labelTwo, true, 1697825413), 3);
                    ListScopes.item(scope, null, PriorityLabelKeys.keyTwo, 3);
                    PriorityLabelContent labelThree = new PriorityLabelContent(state, 2);
                    ListScopes.item(scope, null, new ContentLambda(labelThree, true, 857587523), 3);
                    ListScopes.item(scope, null, PriorityLabelKeys.keyThree, 3);
                    PriorityLabelAction action = new PriorityLabelAction(expanded, 0);
                    // The sticky header and the final slot are both built with the same expanded
                    // state object.
                    ListScopes.stickyHeader(scope, null, new ContentLambda(action, true, 1397147953), 3);
                    ComposeSlotLambda slot = new ComposeSlotLambda(21, expanded, state);
                    ListScopes.item(scope, null, new ContentLambda(slot, true, 17349633), 3);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    BaseViewModel viewModel = (ChannelViewModel) first;
                    AuthScheme scheme = (AuthScheme) second;
                    FlowScreenProvider event = (FlowScreenProvider) o;
                    // Dismissed or skipped OTP input is not handled here. A selector 26 handler
                    // carrying the event and view model is posted instead, and it runs later with
                    // the dispatcher.
                    if (!(event instanceof OtpInputDismissed) && !(event instanceof OtpInputSkip)) {
                        if (event instanceof ChangeCredentials) {
                            // A credential change posts an action that carries the event. A
                            // support request posts a fixed state accessor.
                            viewModel.post(new PostActionLambda(10, event));
                        } else if (event instanceof SupportRequested) {
                            viewModel.post(new StateAccessor(6));
                        } else {
                            // Any FlowScreenProvider other than the listed subtypes ends in
                            // NoWhenBranchMatchedException.
                            if (!(event instanceof OtpDismissedFromWithdrawalError) && !(event instanceof OtpInputSuccess)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // The OTP step ordinal picks the accessor: 0 gives StateAccessor(7), 1
                            // gives 8, 2 gives 9 and 3 gives 10. Any other ordinal throws. The
                            // scheme must be an OtpScheme or the cast fails.
                            int ordinal = ((OtpScheme) scheme).step.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        viewModel.post(new StateAccessor(10));
                                    } else {
                                        viewModel.post(new StateAccessor(9));
                                    }
                                } else {
                                    viewModel.post(new StateAccessor(8));
                                }
                            } else {
                                viewModel.post(new StateAccessor(7));
                            }
                        }
                    } else {
                        viewModel.post(new ActionHandler(26, event, viewModel));
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    FlowScreenProvider event = (FlowScreenProvider) first;
                    BaseViewModel viewModel = (ChannelViewModel) second;
                    ActionDispatcher dispatcher = (ActionDispatcher) o;
                    // Only an event whose screen is an EmailVerificationKey navigates. For every
                    // other screen the view model's channel is cleared instead, with no
                    // navigation.
                    if (event.getScreen() instanceof EmailVerificationKey) {
                        dispatcher.dispatch(new RouteSelector(8), new NoOpListPairAction(23));
                    } else {
                        viewModel.clearChannel();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    Function1 onChange = (Function1) first;
                    AnnotatedTextTransform transform = (AnnotatedTextTransform) second;
                    String s = (String) o;
                    // The incoming string is wrapped, run through the transform, and only the
                    // resulting text string is passed to the callback.
                    onChange.invoke(transform.transform(new ModifierOwner(s)).text.text);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    FormViewModel viewModel = (FormViewModel) first;
                    InputField field = (InputField) second;
                    String value = (String) o;
                    // Reports the full new string under the field's key, wrapped in InputValue.
                    viewModel.onValueChanged(field.key, new InputValue(value));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ListenerRegistry registry = (ListenerRegistry) first;
                    Subscription subscription = (Subscription) second;
                    Throwable cause = (Throwable) o;
                    // Reached by selector 29 and by any value outside 0..28. The subscription's
                    // listener is unregistered whatever the cause is.
                    registry.unregister(subscription.listener);
                    return Unit.INSTANCE;
                }
        }
    }
}
