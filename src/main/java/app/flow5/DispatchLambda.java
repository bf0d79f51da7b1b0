/*
 * Implements a single Function1 whose integer tag, fixed at construction, selects one of 29
 * numbered behaviors plus a default. Each behavior casts the two captured objects and the invoke
 * argument to the types that branch expects. Most branches fill a k1.i_2 argument with list
 * content, handing over item counts, key lambdas and item lambdas built from the captured view
 * state and intents. The remaining branches do one of four things: forward typed text or
 * selections to view models and callbacks, map thrown errors to a UiError or null, swap the
 * placeholder inside a failed image state, or return a keyed instance from a store. Every
 * throwable raised inside invoke is rethrown as the same object, so a tag paired with the wrong
 * kinds of objects fails with the ClassCastException from the first failing cast.
 */
package app.flow5;

import app.account5.Account2;

import app.screens2.ListPairConsumer;
import app.screens2.TradingActivation2;

import analytics4.AnalyticsViewState;
import analytics4.ContentLambda;
import analytics4.DynamicContentLambda;

import app.widget.balance.WidgetContentLambda;

import callbacks.CallbackRegistry;

import app.calendar2.PromoComponents;
import app.calendar2.TraderScreenIntents;

import app.card.ui.TransferIntents;

import chart.ChallengeViewState;
import chart.ChartComposables;
import chart.ChartIntents;

import challengestatus.ActiveStatus;

import app.chart.model.ChartKind;
import chartmodel.ChartTypeState;
import app.chart.model.OrderSide;

import app.chart.ui.ChartPanelDefaults;
import app.chart.ui.ChartViewState;
import app.chart.ui.FilterItemContent;
import app.chart.ui.FilterViewState;

import chart.model.ChartProperty;
import chart.model.ChartSettingsCategory;

import coil.request.NullRequestDataException;

import collections.CollectionHelpers;
import collections.CollectionIndexKt;
import collections.CollectionUtils;

import com.garmetor.common.feature.profile.domain.entity.SumSubRejectedError;
import com.garmetor.core.domain.entity.ApiError;

import app.ui.compose2.ComposableDispatcher;
import app.ui.compose2.DisposableAction;

import app.compose.util.ComposeUtils;

import app.widget.state2.ConfigureTab;
import configuretabs.StockSection;

import currency.CurrencySelectorState;

import currencyui.CurrencySelectorComposables;

import effects.EffectLambda;

import enumlist.EntryList;

import app.menu.AuthResult;
import app.menu.GenericAction;
import app.menu.SupportMenuItem;
import app.menu.UiError;
import app.menu.UiMessage;

import filterheaders.FilterHeaderLambda;

import filters.TabFilter;

import app.finance.CardMethod;
import app.finance.Value;

import app.form3.Attribute;
import app.form3.DateFormatter;
import app.form3.FieldId2;
import app.form3.Form;
import app.form3.FormField2;
import app.form3.InputField;
import app.form3.InputValue;

import headers.HeaderLambda;

import imageresult.FailureResult;

import imagestate.ImageFailed;
import imagestate.ImageLoadState;
import imagestate.ImageLoaded;

import instances.ScopedInstance;

import app.market3.MarketType;
import app.market3.TextMatcher;

import ru.evlarex.mvi.UiIntentFactory1;

import intents.OpenTrade;
import app.compose4.PostIntent;
import app.compose4.ValueMapper;

import itemcontent.ItemContentLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import keylookup.KeyLookupLambda;

import twofactor.ComposeLambdaDispatcher;

import keys.ListKeyLambda;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import app.chat.LazyItemLambda;

import app.sessions.ListItemContent;

import app.widget.quotes2.IndexedLookupLambda;

import app.market.SignalDirection;

import app.market.widget.MarketWidgetMapper;

import app.camera2.MultiActionLambda;

import app.nav.stack.ActionDispatcher;

import orders.PendingOrder;

import panels.PanelLambda;

import app.payment2.PaymentDateTimeField;

import app.crypto.FieldSelector;
import app.crypto.PaymentMethodsViewModel;

import app.widgetconfig.ConfigureContentLambda;
import app.widgetconfig.ConfigureIntents;
import app.widgetconfig.PendingOrdersConfigureComposables;
import app.widgetconfig.PendingOrdersConfigureViewState;

import app.animation.PlaceChildrenBlock;

import app.flow.transform.AccountModePresenter;

import app.widget.state.ConfigureComposable;
import app.widget.state.ConfigureIntentFactory;
import app.widget.state.WidgetContent;

import app.contest2.StateReducerLambda;

import app.filter2.FilterIntents;
import app.filter2.FilterRenderer;
import app.filter2.ReferralListContent;
import app.filter2.ReferralViewState;

import resources.StringResolver;

import app.task.ComposeScope;
import runtime.StateHolder;

import app.account.ui.ScreenContentLambda;

import app.instrument.detail.ScreenLambda;

import sectionheaders.SectionHeaderLambda;

import app.accounttypes.RalvoVoSection;
import app.accounttypes.Selector;
import app.accounttypes.SettingToggle;

import app.settings2.SettingsScreenDefaults;

import app.corner.CornerSizeDefaults;
import app.corner.ShapeType;

import app.signals.SignalsIntents;
import app.signals.SignalsScreenKt;

import app.state2.StateSource;
import app.state2.SubscriberSet;

import app.ui.content.StateSetter;

import store.InstanceStore;

import tabs.TabContentState;
import tabs.TabIntents;

import resource2.Res;

import debug.tokens.TokenComposables;
import debug.tokens.TokenIntents;
import debug.tokens.TokenScreenContent;

import app.trader2.TraderScreen;

import app.dispatch3.ListPairComparer;
import trading.OpenTradeRequest;
import trading.RequestLambda;

import app.trading.intent.ActivateTradingIntent;
import tradingintent.TradingIntent;

import app.state7.TransferViewState;
import app.state7.ViewModelActionLambda;

import app.verification.NavigationAction;

import app.details.BaseViewModel;

/**
 * Holds no behavior of its own beyond the tag switch in invoke. The constructor checks nothing, so
 * mismatches between the tag and the captured types only surface when invoke runs.
 */
public final class DispatchLambda implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 28 have their own case, and any other value,
     * negative ones included, falls to the default keyed-instance branch.
     */
    public final int tag;
    /**
     * First captured value; its expected type depends entirely on tag, for example a StateSource
     * for tag 0 or a CallbackRegistry for tag 7.
     */
    public final Object first;
    /**
     * Second captured value, paired with first; some branches ignore neither, and both are cast
     * before any work is done, so a wrong type fails before side effects.
     */
    public final Object second;

    /**
     * Stores the three values as given, with no null or type checks; a null first or second only
     * fails later when the chosen branch dereferences it.
     */
    public DispatchLambda(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns Unit.INSTANCE for branches that only emit content or forward input, and a meaningful
     * value for tags 0, 7, 9, 17, 22, 27 and the default.
     */
    @Override
    public final Object invoke(Object arg) {
        // The whole switch sits in one try so that any failure, including casts and checked
        // exceptions thrown by called lambdas, leaves through rethrow unchanged.
        try {
            switch (this.tag) {
                case 0: {
                    // Subscribes first, then returns an EffectLambda holding the same source and
                    // subscriber set, so the returned object can act on exactly the pair that was
                    // just connected.
                    StateSource source = (StateSource) this.first;
                    SubscriberSet subscribers = (SubscriberSet) this.second;
                    // The argument must be a ComposeScope or the cast throws, even though the
                    // subscription itself only uses the captured pair.
                    ComposeScope scope = (ComposeScope) arg;
                    source.subscribe(subscribers);
                    return new EffectLambda(source, subscribers, 12);
                }
                case 1: {
                    calendar.ViewState calendarState = (calendar.ViewState) this.first;
                    TraderScreenIntents screenIntents = (TraderScreenIntents) this.second;
                    k1.i_2 scope = (k1.i_2) arg;

                    // The group list is read once, and the same list backs both the count and the
                    // key and item lambdas, so they stay consistent for this pass.
                    List eventGroups = calendarState.eventsState.groups;
                    int groupCount = eventGroups.size();
                    IndexedLookupLambda groupKeyFn = new IndexedLookupLambda(2, eventGroups);
                    ItemContentLambda groupItemFn = new ItemContentLambda(3, eventGroups, screenIntents);
                    // Hands over the group count, null, the key lambda and the wrapped item
                    // lambda; for three groups the key and item lambdas are built over the same
                    // three-element list.
                    scope.n(groupCount, null, groupKeyFn, new k2.b_2(groupItemFn, true, -632812321));

                    // Added after the groups, so the retry content always sits below every event
                    // group, including when there are no groups.
                    ComposeUtils.addWithDefaultName(scope, null, PromoComponents.retryContent, 3);
                    return Unit.INSTANCE;
                }
                case 2: {
                    String symbol = (String) this.first;
                    PostIntent intent = (PostIntent) this.second;
                    ActionDispatcher dispatcher = (ActionDispatcher) arg;

                    // The intent is declared as PostIntent but must actually be an OpenTrade; any
                    // other subtype throws ClassCastException here before anything is dispatched.
                    OrderSide side = ((OpenTrade) intent).side;
                    // Combines the captured symbol with the side carried by the intent, so one
                    // instance of this lambda opens trades for a fixed symbol in whichever side
                    // the intent names.
                    OpenTradeRequest request = new OpenTradeRequest(symbol, side);
                    dispatcher.dispatch(new RequestLambda(3, request), new ListPairComparer(22));
                    return Unit.INSTANCE;
                }
                case 3: {
                    Account2 account = (Account2) this.first;
                    TradingIntent intent = (TradingIntent) this.second;
                    ActionDispatcher dispatcher = (ActionDispatcher) arg;

                    // Requires the intent to be an ActivateTradingIntent; its navigateFrom screen
                    // travels with the account into the activation object.
                    TraderScreen navigateFrom = ((ActivateTradingIntent) intent).navigateFrom;
                    TradingActivation2 activating = new TradingActivation2(account, navigateFrom);
                    // Dispatches the activation wrapped in a RequestLambda together with a
                    // ListPairConsumer; both are built fresh on every call.
                    dispatcher.dispatch(new RequestLambda(20, activating), new ListPairConsumer(1));
                    return Unit.INSTANCE;
                }
                case 4: {
                    CurrencySelectorState selectorState = (CurrencySelectorState) this.first;
                    Function1 onSelect = (Function1) this.second;
                    k1.i_2 scope = (k1.i_2) arg;

                    // The header is added once before any values, so it is present even when the
                    // values collection is empty.
                    ComposeUtils.addWithDefaultName(scope, null, CurrencySelectorComposables.header, 3);
                    int index = 0;
                    // Walks the values in iteration order and keeps a separate zero-based index;
                    // for values [A, B], A is built with index 0 and B with index 1.
                    for (Object item : selectorState.values) {
                        int nextIndex = index + 1;
                        // The index only goes negative after wrapping past Integer.MAX_VALUE, in
                        // which case throwIndexOverflow raises an error; the throw null after it
                        // only satisfies flow analysis.
                        if (index < 0) {
                            CollectionIndexKt.throwIndexOverflow();
                            throw null;
                        }

                        Value value = (Value) item;
                        // Each entry is keyed by the value id, so the key depends on the data
                        // rather than on its position in the list.
                        String key = value.id;
                        // The item lambda receives the value, the whole selector state, its index
                        // and the onSelect callback, letting each row compare itself against the
                        // current selection and report a choice.
                        WidgetContentLambda subItemContent = new WidgetContentLambda(value, selectorState, index, onSelect);
                        ComposeUtils.addWithDefaultName(
                                scope,
                                key,
                                new k2.b_2(subItemContent, true, 1380685407),
                                2
                            );
                        index = nextIndex;
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    List signalItems = (List) this.first;
                    SignalsIntents signalsIntents = (SignalsIntents) this.second;
                    k1.i_2 scope = (k1.i_2) arg;

                    // Order is header, then one item per signal, then footer; the header and
                    // footer appear even when the list is empty.
                    ComposeUtils.addWithDefaultName(scope, null, SignalsScreenKt.header, 3);
                    // One 16-unit all-corner shape is created per invocation and shared by every
                    // signal item built in this pass.
                    ShapeType shape = CornerSizeDefaults.allCorners(16);
                    int count = signalItems.size();
                    IndexedLookupLambda itemKey = new IndexedLookupLambda(12, signalItems);
                    // The same list is passed twice, so keys and content read from one snapshot of
                    // the signals.
                    LazyItemLambda itemContent = new LazyItemLambda(signalItems, signalItems, shape, signalsIntents, 2);
                    scope.n(count, null, itemKey, new k2.b_2(itemContent, true, -1091073711));

                    ComposeUtils.addWithDefaultName(scope, null, SignalsScreenKt.footer, 3);
                    return Unit.INSTANCE;
                }
                case 6: {
                    TabContentState tabState = (TabContentState) this.first;
                    TabIntents tabIntents = (TabIntents) this.second;
                    k1.i_2 scope = (k1.i_2) arg;

                    // Uses the tab state's items list as-is; the item lambda also receives the
                    // full tab state and intents for each row.
                    List itemKeys = tabState.items;
                    int count = itemKeys.size();
                    IndexedLookupLambda itemLookup = new IndexedLookupLambda(13, itemKeys);
                    ScreenContentLambda itemFactory = new ScreenContentLambda(itemKeys, tabIntents, tabState, 9);
                    scope.n(count, null, itemLookup, new k2.b_2(itemFactory, true, -1091073711));
                    return Unit.INSTANCE;
                }
                case 7: {
                    CallbackRegistry registry = (CallbackRegistry) this.first;
                    StateHolder holder = (StateHolder) this.second;
                    ComposeScope scope = (ComposeScope) arg;

                    // Registers a StateSetter over the holder with the registry and keeps the
                    // registration object returned.
                    androidx.camera.core.streamsharing.c_2 registration = registry.register(new StateSetter(holder, 12));
                    // Returns a DisposableAction wrapping that registration, so the caller
                    // receives something tied to this specific registration rather than to the
                    // registry.
                    return new DisposableAction(10, registration);
                }
                case 8: {
                    ChallengeViewState challengeViewState = (ChallengeViewState) this.first;
                    ChartIntents chartIntents = (ChartIntents) this.second;
                    k1.i_2 scope = (k1.i_2) arg;

                    // The header and the alternate key item are added only for an ActiveStatus;
                    // for any other status the list starts directly with the challenges.
                    if (challengeViewState.status instanceof ActiveStatus) {
                        HeaderLambda header = new HeaderLambda(17, challengeViewState);
                        ComposeUtils.addWithDefaultName(scope, null, new k2.b_2(header, true, -1814971365), 3);
                        ComposeUtils.addWithDefaultName(scope, null, ChartComposables.keyAlternate, 3);
                    }

                    List itemKeys = challengeViewState.challenges;
                    ShapeType shape = CornerSizeDefaults.allCorners(16);
                    int count = itemKeys.size();
                    IndexedLookupLambda itemLookup = new IndexedLookupLambda(14, itemKeys);
                    // The item lambda gets the full view state and chart intents besides the list,
                    // so each challenge row can read shared state and send intents.
                    ListItemContent itemFactory = new ListItemContent(itemKeys, itemKeys, shape, challengeViewState, chartIntents, 6);
                    scope.n(count, null, itemLookup, new k2.b_2(itemFactory, true, -1091073711));
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Calls the captured two-argument function with the captured form and the
                    // field passed in, casting its result to Boolean.
                    Boolean result = (Boolean) ((Function2) this.first).invoke((Form) this.second, (FormField2) arg);
                    // Unboxing here makes a null result fail with NullPointerException instead of
                    // being returned as null.
                    result.booleanValue();
                    return result;
                }
                case 10: {
                    ReferralViewState referralState = (ReferralViewState) this.first;
                    FilterIntents filterIntents = (FilterIntents) this.second;
                    k1.i_2 scope = (k1.i_2) arg;

                    // The header renderer, built with variant 2, is added only while the referral
                    // state is not collapsed.
                    if (!referralState.collapsed) {
                        FilterRenderer header = new FilterRenderer(referralState, filterIntents, 2);
                        ComposeUtils.addWithDefaultName(scope, null, new k2.b_2(header, true, 1586740182), 3);
                    }

                    // Variants 0 and 1 of ReferralListContent are always added, in that order,
                    // whatever the collapsed flag.
                    ReferralListContent firstList = new ReferralListContent(referralState, 0);
                    ComposeUtils.addWithDefaultName(scope, null, new k2.b_2(firstList, true, 357584059), 3);
                    ReferralListContent secondList = new ReferralListContent(referralState, 1);
                    ComposeUtils.addWithDefaultName(scope, null, new k2.b_2(secondList, true, 1287603378), 3);
                    // The closing FilterRenderer reuses the same class as the header but with
                    // variant 0, and it is always added last.
                    FilterRenderer footer = new FilterRenderer(referralState, filterIntents, 0);
                    ComposeUtils.addWithDefaultName(scope, null, new k2.b_2(footer, true, 1555148275), 3);
                    return Unit.INSTANCE;
                }
                case 11: {
                    ChartViewState chartViewState = (ChartViewState) this.first;
                    FilterViewState filterViewState = (FilterViewState) this.second;
                    k1.i_2 scope = (k1.i_2) arg;

                    // Order here is fixed: three option items, one item per chart kind, four more
                    // option items, one item per signal direction, then the select item.
                    ComposeUtils.addWithDefaultName(scope, null, ChartPanelDefaults.typeOptionKey, 3);
                    ComposeUtils.addWithDefaultName(scope, null, ChartPanelDefaults.viewOptionKey, 3);
                    ComposeUtils.addWithDefaultName(scope, null, ChartPanelDefaults.filterOptionKey, 3);
                    EntryList chartKinds = ChartKind.entries;
                    // A single radius is used for both shapes below, so chart-kind and direction
                    // items share the same corner size.
                    float cornerRadius = 16;
                    ShapeType kindShape = CornerSizeDefaults.allCorners(cornerRadius);
                    // Counts come from the enum entry lists, so the number of items follows the
                    // number of ChartKind and SignalDirection constants.
                    int kindCount = chartKinds.count();
                    IndexedLookupLambda kindKey = new IndexedLookupLambda(23, chartKinds);
                    // The trailing 0 and the 1 used for directions pick which list the shared
                    // FilterItemContent class renders, with both view states available to every
                    // row.
                    FilterItemContent kindContent = new FilterItemContent(chartKinds, chartKinds, kindShape, chartViewState, filterViewState, 0);
                    scope.n(kindCount, null, kindKey, new k2.b_2(kindContent, true, -1091073711));
                    ComposeUtils.addWithDefaultName(scope, null, ChartPanelDefaults.candlesOptionKey, 3);
                    ComposeUtils.addWithDefaultName(scope, null, ChartPanelDefaults.lineOptionKey, 3);
                    ComposeUtils.addWithDefaultName(scope, null, ChartPanelDefaults.resetOptionKey, 3);
                    ComposeUtils.addWithDefaultName(scope, null, ChartPanelDefaults.applyOptionKey, 3);
                    EntryList directions = SignalDirection.entries;
                    ShapeType directionShape = CornerSizeDefaults.allCorners(cornerRadius);
                    int directionCount = directions.count();
                    IndexedLookupLambda directionKey = new IndexedLookupLambda(24, directions);
                    FilterItemContent directionContent = new FilterItemContent(directions, directions, directionShape, chartViewState, filterViewState, 1);
                    scope.n(directionCount, null, directionKey, new k2.b_2(directionContent, true, -1091073711));
                    ComposeUtils.addWithDefaultName(scope, null, ChartPanelDefaults.selectOptionKey, 3);
                    return Unit.INSTANCE;
                }
                case 12: {
                    quoteswidget.ViewState widgetState = (quoteswidget.ViewState) this.first;
                    ConfigureIntentFactory configureIntents = (ConfigureIntentFactory) this.second;
                    k1.i_2 scope = (k1.i_2) arg;

                    // The preview always comes first under the fixed key "preview", before any
                    // filtering is done.
                    ConfigureComposable preview = new ConfigureComposable(widgetState, 1);
                    ComposeUtils.addWithDefaultName(
                        scope, "preview", new k2.b_2(preview, true, -294753934), 2
                    );

                    FilterHeaderLambda headerKey = new FilterHeaderLambda(
                        20, widgetState, configureIntents
                    );
                    // The header is added through addWithDefaultKey rather than
                    // addWithDefaultName, under the fixed key "instruments_header".
                    ComposeUtils.addWithDefaultKey(
                        scope, "instruments_header", new k2.b_2(headerKey, true, -768455042), 2
                    );

                    List instruments = widgetState.instruments;
                    ConfigureTab tab = widgetState.tab;
                    String rawQuery = widgetState.query;
                    // Whitespace around the query is trimmed before deciding the mode, so a query
                    // of "  " counts as empty and selects tab filtering.
                    String searchQuery = StringsKt.trim(rawQuery).toString();
                    ArrayList filtered;
                    // With no query, the visible set is whatever TabFilter.matches accepts for the
                    // current tab.
                    if (searchQuery.length() == 0) {
                        filtered = new ArrayList<>();
                        for (Object item : (Iterable) instruments) {
                            if (TabFilter.matches(tab, (TextMatcher) item)) {
                                filtered.add(item);
                            }
                        }
                    } else {
                        filtered = new ArrayList<>();
                        // With a query, the tab is ignored and an instrument is kept when
                        // StringsKt.o with true accepts either its description or its symbol for
                        // the trimmed query.
                        for (Object item : (Iterable) instruments) {
                            TextMatcher instrument = (TextMatcher) item;
                            if (!StringsKt.o(true, instrument.description, searchQuery) && !StringsKt.o(true, instrument.symbol, searchQuery)) {
                                continue;
                            }
                            filtered.add(item);
                        }
                    }
                    // Uses the raw query with isBlank, which agrees with the trimmed-empty test
                    // above, so this flag is only true in tab mode on the stocks tab.
                    boolean isAllStocksSearch = StringsKt.isBlank(rawQuery) && tab == ConfigureTab.Stocks;
                    String selectedSymbol = widgetState.selectedSymbol;
                    UiIntentFactory1 intentFactory = configureIntents.intentFactory;

                    // Exactly one of three layouts follows: an "empty" item when nothing passed
                    // the filter, market sections for the stocks tab, or a flat list otherwise.
                    if (filtered.isEmpty()) {
                        ComposeUtils.addWithDefaultName(
                            scope, "empty", WidgetContent.empty, 2
                        );
                    } else if (isAllStocksSearch) {
                        // Sections follow the order of MarketWidgetMapper.sections; each pair
                        // supplies a market type and a string resource for its title.
                        Iterable sectionDefinitions = (Iterable) MarketWidgetMapper.sections;
                        ArrayList sections = new ArrayList<>();
                        for (Pair pair : (Iterable<Pair>) sectionDefinitions) {
                            MarketType marketType = (MarketType) pair.getFirst();
                            int nameRes = ((Number) pair.getSecond()).intValue();
                            ArrayList sectionItems = new ArrayList<>();
                            Iterator iterator = filtered.iterator();
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                // Splits the filtered instruments by market type; an instrument
                                // whose type appears in no section pair is not shown in this
                                // layout.
                                if (((TextMatcher) item).marketType == marketType) {
                                    sectionItems.add(item);
                                }
                            }

                            StockSection section;
                            // A market type with no instruments produces no section, so empty
                            // headings are never emitted.
                            if (sectionItems.isEmpty()) {
                                section = null;
                            } else {
                                Res title = StringResolver.resolve(nameRes);
                                section = new StockSection(marketType, title, sectionItems);
                            }

                            if (section != null) {
                                sections.add(section);
                            }
                        }

                        for (StockSection section : (ArrayList<StockSection>) sections) {
                            // Section keys are built from the market type, for example
                            // "stock_section_" followed by its string form, so each section keeps
                            // a stable key.
                            String sectionKey = "stock_section_" + section.marketType;
                            // Each section item gets the intent factory and the selected symbol so
                            // it can highlight the current instrument and raise intents.
                            ComposableDispatcher sectionContent = new ComposableDispatcher(19, section, intentFactory, selectedSymbol);
                            ComposeUtils.addWithDefaultName(scope, sectionKey, new k2.b_2(sectionContent, true, 2131803983), 2);
                        }
                    } else {
                        StateReducerLambda keyReducer = new StateReducerLambda(5, (byte) 0);
                        int count = filtered.size();
                        // The flat list passes a key lambda built from a StateReducerLambda, a
                        // PlaceChildrenBlock over the same filtered list, and the item lambda to
                        // n.
                        ListKeyLambda itemKey = new ListKeyLambda(14, keyReducer, filtered);
                        PlaceChildrenBlock contentType = new PlaceChildrenBlock(filtered, 14);
                        LazyItemLambda itemContent = new LazyItemLambda(filtered, filtered, selectedSymbol, intentFactory, 3);
                        scope.n(count, itemKey, contentType, new k2.b_2(itemContent, true, -1091073711));
                    }

                    // The bottom spacer is added in every layout, including the empty one, and
                    // always last.
                    ComposeUtils.addWithDefaultName(
                        scope, "bottom_spacer", WidgetContent.bottomSpacer, 2
                    );
                    return Unit.INSTANCE;
                }
                case 13: {
                    PaymentMethodsViewModel viewModel = (PaymentMethodsViewModel) this.first;
                    InputField field = (InputField) this.second;
                    String value = (String) arg;
                    // Wraps the raw text in InputValue and dispatches it under the captured
                    // field's id, so this lambda is bound to one field.
                    viewModel.dispatchRequest(field.id, new InputValue(value));
                    return Unit.INSTANCE;
                }
                case 14: {
                    BaseViewModel viewModel = (BaseViewModel) this.first;
                    TransferViewState transferState = (TransferViewState) this.second;
                    String value = (String) arg;
                    // Reads the amount field id from the captured transfer state at call time, not
                    // when the lambda is built.
                    viewModel.dispatchRequest(transferState.amount.field.id, new InputValue(value));
                    return Unit.INSTANCE;
                }
                case 15: {
                    InputField field = (InputField) this.first;
                    Function1 onValueChange = (Function1) this.second;
                    String input = (String) arg;
                    // Only fields whose attribute is Phone are rewritten; every other attribute
                    // forwards the input unchanged.
                    if (field.attribute == Attribute.Phone) {
                        StringBuilder builder = new StringBuilder();
                        int length = input.length();

                        // Phone numbers are passed on without spaces
                        for (int position = 0; position < length; ++position) {
                            char character = input.charAt(position);
                            // Only the plain space character is removed; for "+1 555 01" the
                            // callback receives "+155501", while tabs or other whitespace pass
                            // through.
                            if (character != ' ') {
                                builder.append(character);
                            }
                        }

                        onValueChange.invoke(builder.toString());
                    } else {
                        onValueChange.invoke(input);
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    settings.ViewState settingsViewState = (settings.ViewState) this.first;
                    settings.SettingsIntents settingsIntents = (settings.SettingsIntents) this.second;
                    k1.i_2 settingsList = (k1.i_2) arg;

                    int sectionIndex = 0;
                    // Sections are visited in the map's iteration order, and the index is used
                    // only to recognise the last section.
                    for (Object sectionEntry : settingsViewState.sections.entrySet()) {
                        int nextIndex = sectionIndex + 1;
                        // Same overflow guard as elsewhere: the index can only turn negative after
                        // wrapping past Integer.MAX_VALUE.
                        if (sectionIndex < 0) {
                            CollectionIndexKt.throwIndexOverflow();
                            throw null;
                        }

                        Map.Entry entry = (Map.Entry) sectionEntry;
                        RalvoVoSection section = (RalvoVoSection) entry.getKey();
                        List sectionItems = (List) entry.getValue();

                        SectionHeaderLambda sectionKey = new SectionHeaderLambda(27, section);
                        // The section header is added through addWithDefaultKey with a null key.
                        ComposeUtils.addWithDefaultKey(
                            settingsList, null,
                            new k2.b_2(sectionKey, true, -501562815), 3
                        );

                        Iterable itemsOfSection = (Iterable) sectionItems;
                        ArrayList selectorSettings = new ArrayList<>();
                        // Only Selector items are collected here; items that are neither Selector
                        // nor SettingToggle are never shown.
                        for (Object item : itemsOfSection) {
                            if (item instanceof Selector) {
                                selectorSettings.add(item);
                            }
                        }

                        FieldSelector keyMapper = new FieldSelector(3);
                        int itemsCount = selectorSettings.size();
                        PlaceChildrenBlock selectorKey = new PlaceChildrenBlock(keyMapper, selectorSettings);
                        PlaceChildrenBlock selectorType = new PlaceChildrenBlock(selectorSettings, 16);
                        ItemContentLambda selectorsContent = new ItemContentLambda(6, selectorSettings, settingsIntents);
                        // Selectors come first within a section, keyed through a
                        // FieldSelector-based PlaceChildrenBlock.
                        settingsList.n(itemsCount, selectorKey, selectorType, new k2.b_2(selectorsContent, true, -632812321));

                        // This fixed item always separates the selectors from the toggles, even
                        // when either group is empty.
                        ComposeUtils.addWithDefaultName(settingsList, null, SettingsScreenDefaults.headerLambda, 3);

                        ArrayList toggles = new ArrayList<>();
                        for (Object item : itemsOfSection) {
                            if (item instanceof SettingToggle) {
                                toggles.add(item);
                            }
                        }

                        StateReducerLambda toggleReducer = new StateReducerLambda(16, (byte) 0);
                        ShapeType shape = CornerSizeDefaults.allCorners(16);
                        int togglesCount = toggles.size();
                        ListKeyLambda toggleKey = new ListKeyLambda(16, toggleReducer, toggles);
                        PlaceChildrenBlock toggleType = new PlaceChildrenBlock(toggles, 17);
                        LazyItemLambda togglesContent = new LazyItemLambda(toggles, toggles, shape, settingsIntents, 4);
                        // Toggles follow the separator, all using one 16-unit shape created for
                        // this section.
                        settingsList.n(togglesCount, toggleKey, toggleType, new k2.b_2(togglesContent, true, -1091073711));

                        // A per-section footer built from the section closes each section's items.
                        HeaderLambda sectionFooter = new HeaderLambda(28, section);
                        ComposeUtils.addWithDefaultName(
                            settingsList, null,
                            new k2.b_2(sectionFooter, true, 1964074870), 3
                        );

                        // The divider is skipped only after the last section; with three sections
                        // it appears after indexes 0 and 1 but not after 2.
                        if (sectionIndex != settingsViewState.sections.entrySet().size() - 1) {
                            ComposeUtils.addWithDefaultName(settingsList, null, SettingsScreenDefaults.footerLambda, 3);
                        }
                        sectionIndex = nextIndex;
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    a3.b_2 fallbackImage = (a3.b_2) this.first;
                    a3.b_2 errorImage = (a3.b_2) this.second;
                    ImageLoadState loadState = (ImageLoadState) arg;
                    // Loaded states and any state that is neither loaded nor failed are returned
                    // as they came in.
                    if (loadState instanceof ImageLoaded) {
                        loadState = (ImageLoaded) loadState;
                    } else if (loadState instanceof ImageFailed) {
                        ImageFailed failed = (ImageFailed) loadState;
                        loadState = failed;
                        FailureResult failure = failed.result;
                        // A failure caused by NullRequestDataException switches to the fallback
                        // image, while any other failure switches to the error image.
                        if (failure.throwable instanceof NullRequestDataException) {
                            // When the matching replacement image is null, the original failed
                            // state is returned untouched.
                            if (fallbackImage != null) {
                                // The replacement keeps the original failure result, so only the
                                // image shown changes.
                                loadState = new ImageFailed(fallbackImage, failure);
                            }
                        } else if (errorImage != null) {
                            loadState = new ImageFailed(errorImage, failure);
                        }
                    }
                    return loadState;
                }
                case 18: {
                    AnalyticsViewState stateAnalytics = (AnalyticsViewState) this.first;
                    analytics.SettingsIntents settingsIntent = (analytics.SettingsIntents) this.second;
                    k1.i_2 scope = (k1.i_2) arg;

                    List analyticsItems = stateAnalytics.items;
                    int itemCount = analyticsItems.size();
                    // Keys come from a KeyLookupLambda over the items; the footer panel is added
                    // after the list and gets the full state and intents.
                    KeyLookupLambda itemKey = new KeyLookupLambda(6, analyticsItems);
                    ItemContentLambda itemContent = new ItemContentLambda(7, analyticsItems, settingsIntent);
                    scope.n(itemCount, null, itemKey, new k2.b_2(itemContent, true, -1091073711));
                    PanelLambda footer = new PanelLambda(15, stateAnalytics, settingsIntent);
                    ComposeUtils.addWithDefaultName(scope, null, new k2.b_2(footer, true, -668075837), 3);

                    return Unit.INSTANCE;
                }
                case 19: {
                    tokens.ViewState tokenScreenState = (tokens.ViewState) this.first;
                    TokenIntents tokenIntents = (TokenIntents) this.second;
                    k1.i_2 tokenItems = (k1.i_2) arg;

                    // Order is create-token content, header, then the saved tokens block if any,
                    // then the closing content built with variant 0.
                    TokenScreenContent createToken = new TokenScreenContent(tokenScreenState, tokenIntents, 1);
                    ComposeUtils.addWithDefaultName(tokenItems, null, new k2.b_2(createToken, true, 479757486), 3);

                    TokenScreenContent tokenHeader = new TokenScreenContent(tokenScreenState, tokenIntents, 2);
                    ComposeUtils.addWithDefaultName(tokenItems, null, new k2.b_2(tokenHeader, true, 1731235095), 3);

                    // With no saved tokens neither the footer item nor the saved list is added, so
                    // the screen shows only the fixed three pieces.
                    if (!((Collection) tokenScreenState.savedTokens).isEmpty()) {
                        ComposeUtils.addWithDefaultName(
                            tokenItems,
                            null,
                            TokenComposables.TokenFooterLambda,
                            3
                        );

                        List savedTokens = tokenScreenState.savedTokens;
                        FieldSelector savedTokenKeyMapper = new FieldSelector(20);
                        int savedTokensCount = savedTokens.size();
                        // Keys for saved tokens come from a FieldSelector mapper, while the second
                        // lookup over the same list is passed in the type position.
                        KeyLookupLambda savedTokenKey = new KeyLookupLambda(savedTokenKeyMapper, savedTokens);
                        KeyLookupLambda savedTokenType = new KeyLookupLambda(8, savedTokens);
                        ItemContentLambda savedTokenContent = new ItemContentLambda(8, savedTokens, tokenIntents);
                        tokenItems.n(
                            savedTokensCount,
                            savedTokenKey,
                            savedTokenType,
                            new k2.b_2(savedTokenContent, true, -632812321)
                        );
                    }

                    TokenScreenContent tokenFooter = new TokenScreenContent(tokenScreenState, tokenIntents, 0);
                    ComposeUtils.addWithDefaultName(tokenItems, null, new k2.b_2(tokenFooter, true, -1850534282), 3);

                    return Unit.INSTANCE;
                }
                case 20: {
                    BaseViewModel zipCodeInputViewModel = (BaseViewModel) this.first;
                    card.ViewState addCardScreenState = (card.ViewState) this.second;
                    String updatedZipCode = (String) arg;

                    // Forwards the new zip code under the id of the zip code field read from the
                    // captured card state.
                    zipCodeInputViewModel.dispatchRequest(addCardScreenState.zipCode.field.id, new InputValue(updatedZipCode));
                    return Unit.INSTANCE;
                }
                case 21: {
                    TransferIntents transferIntents = (TransferIntents) this.first;
                    AccountModePresenter accountPresenter = (AccountModePresenter) this.second;
                    CardMethod selectedCard = (CardMethod) arg;

                    // Emits the chosen card method before asking the presenter to present, so the
                    // selection is sent first.
                    transferIntents.selectCardMethod.emit(selectedCard);
                    accountPresenter.present();
                    return Unit.INSTANCE;
                }
                case 22: {
                    ViewModelActionLambda onSupport = (ViewModelActionLambda) this.first;
                    ViewModelActionLambda onBack = (ViewModelActionLambda) this.second;
                    Throwable error = (Throwable) arg;

                    UiError uiError = null;
                    // Only AffiliateTransferUnavailable produces a UiError; every other throwable
                    // yields null, leaving the caller to handle it.
                    if (error instanceof ApiError.AffiliateTransferUnavailable) {
                        ApiError.AffiliateTransferUnavailable unavailable = (ApiError.AffiliateTransferUnavailable) error;
                        Res title = StringResolver.resolve(com.litefinance.cabinet.R.string.affiliateTransfer_unavailable_title);
                        Res description = StringResolver.resolve(com.litefinance.cabinet.R.string.affiliateTransfer_unavailable_description);
                        AuthResult kind = AuthResult.UnexpectedError;
                        Res supportLabel = StringResolver.resolve(com.litefinance.cabinet.R.string.applicationInfo_action_support);
                        // The support action runs the first captured callback and the back action
                        // runs the second, both labelled from string resources.
                        GenericAction supportAction = new GenericAction(supportLabel, onSupport);
                        Res backLabel = StringResolver.resolve(com.litefinance.cabinet.R.string.back_action);
                        GenericAction backAction = new GenericAction(backLabel, onBack);
                        UiMessage message = new UiMessage(title, description, supportAction, backAction, kind);
                        // The original exception is kept in the UiError alongside the message,
                        // with no custom content.
                        uiError = new UiError(message, unavailable, null, 4);
                    }
                    return uiError;
                }
                case 23: {
                    List chartProperties = (List) this.first;
                    StateHolder holder = (StateHolder) this.second;
                    k1.i_2 scope = (k1.i_2) arg;

                    // Groups properties by category while keeping first-seen order; [A in X, B in
                    // Y, C in X] becomes X with [A, C] followed by Y with [B].
                    LinkedHashMap groupedItems = new LinkedHashMap<>();
                    for (Object groupedItem : (Iterable) chartProperties) {
                        ChartSettingsCategory category = ((ChartProperty) groupedItem).category;
                        Object categoryItems = groupedItems.get(category);
                        if (categoryItems == null) {
                            categoryItems = new ArrayList<>();
                            groupedItems.put(category, categoryItems);
                        }
                        ((List) categoryItems).add(groupedItem);
                    }

                    int groupIndex = 0;
                    // Each group is emitted as a header item followed by its properties; an empty
                    // input list emits nothing.
                    for (Object groupedItemsEntry : groupedItems.entrySet()) {
                        int nextIndex = groupIndex + 1;
                        if (groupIndex < 0) {
                            CollectionIndexKt.throwIndexOverflow();
                            throw null;
                        }

                        Map.Entry entry = (Map.Entry) groupedItemsEntry;
                        ChartSettingsCategory group = (ChartSettingsCategory) entry.getKey();
                        List groupItems = (List) entry.getValue();

                        DynamicContentLambda groupHeaderContent = new DynamicContentLambda(4, group);
                        // The group header is added through addWithDefaultKey with a null key,
                        // built from the category alone.
                        ComposeUtils.addWithDefaultKey(
                            scope,
                            null,
                            new k2.b_2(groupHeaderContent, true, 28734672),
                            3
                        );

                        ContentLambda itemTypeMapper = new ContentLambda(11, (byte) 0);
                        ShapeType shape = CornerSizeDefaults.allCorners(16);
                        int childCount = groupItems.size();
                        // Item keys come from a ListKeyLambda over the group with a ContentLambda
                        // mapper, and the state holder goes to every row's content.
                        ListKeyLambda itemKey = new ListKeyLambda(23, itemTypeMapper, groupItems);
                        KeyLookupLambda itemType = new KeyLookupLambda(10, groupItems);
                        LazyItemLambda itemContent = new LazyItemLambda(groupItems, groupItems, shape, holder, 5);
                        scope.n(
                            childCount,
                            itemKey,
                            itemType,
                            new k2.b_2(itemContent, true, -1091073711)
                        );
                        groupIndex = nextIndex;
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    Function1 function1 = (Function1) this.first;
                    Function1 function2 = (Function1) this.second;
                    String input = (String) arg;

                    // Passes the input through the second function and gives its result to the
                    // first, so for tag 24 first(second(input)) is what runs.
                    function1.invoke(function2.invoke(input));
                    return Unit.INSTANCE;
                }
                case 25: {
                    Function2 onContinueRegisterRequest = (Function2) this.first;
                    PaymentDateTimeField dateField = (PaymentDateTimeField) this.second;
                    DateFormatter dateFormatter = (DateFormatter) arg;

                    // The id is read from the date field's input and wrapped in FieldId2 before
                    // being passed with the formatter.
                    String fieldId = dateField.input.id;
                    onContinueRegisterRequest.invoke(new FieldId2(fieldId), dateFormatter);
                    return Unit.INSTANCE;
                }
                case 26: {
                    ChartTypeState chartTypeState = (ChartTypeState) this.first;
                    Function1 onIntent = (Function1) this.second;
                    k1.i_2 scope = (k1.i_2) arg;

                    // Items come from the static option list of ChartTypeState, not from the
                    // captured instance; the instance and the intent callback go to each row.
                    EntryList options = ChartTypeState.options;
                    int childCount = options.count();
                    KeyLookupLambda itemIdentity = new KeyLookupLambda(16, options);
                    ScreenContentLambda contentFactory = new ScreenContentLambda(options, chartTypeState, onIntent, 15);
                    scope.n(childCount, null, itemIdentity, new k2.b_2(contentFactory, true, -632812321));
                    return Unit.INSTANCE;
                }
                case 27: {
                    NavigationAction onRetrySelected = (NavigationAction) this.first;
                    NavigationAction onReuploadSelected = (NavigationAction) this.second;
                    Throwable error = (Throwable) arg;

                    UiError uiError = null;
                    // The rejected-verification error produces a UiError without a throwable but
                    // with screen content built from the message.
                    if (error instanceof SumSubRejectedError) {
                        Res title = StringResolver.resolve(com.litefinance.cabinet.R.string.error_loadData_message);
                        SupportMenuItem supportItem = SupportMenuItem.INSTANCE;
                        // This message has a title, the support menu item and no second action.
                        UiMessage message = new UiMessage(title, null, supportItem, null, 26);
                        ScreenLambda screenContent = new ScreenLambda(5, message);
                        k2.b_2 content = new k2.b_2(screenContent, true, -186701109);
                        uiError = new UiError(message, null, content, 2);
                    } else if (error instanceof ApiError.SumsubUnavailable) {
                        Res title = StringResolver.resolve(com.litefinance.cabinet.R.string.sumsub_unavailable_title);
                        Res description = StringResolver.resolve(com.litefinance.cabinet.R.string.sumsub_unavailable_description);
                        AuthResult kind = AuthResult.UnexpectedError;
                        Res anotherMethodLabel = StringResolver.resolve(com.litefinance.cabinet.R.string.sumsub_unavailable_anotherMethod);
                        GenericAction anotherMethodAction = new GenericAction(anotherMethodLabel, onRetrySelected);
                        Res supportLabel = StringResolver.resolve(com.litefinance.cabinet.R.string.techSupport);
                        GenericAction supportAction = new GenericAction(supportLabel, onReuploadSelected);
                        UiMessage message = new UiMessage(title, description, anotherMethodAction, supportAction, kind);
                        // Unlike the rejected case, the error itself is stored in the UiError and
                        // no custom content is given.
                        uiError = new UiError(message, error, null, 4);
                    }
                    return uiError;
                }
                case 28: {
                    PendingOrdersConfigureViewState pendingOrdersState = (PendingOrdersConfigureViewState) this.first;
                    ConfigureIntents pendingOrdersIntent = (ConfigureIntents) this.second;
                    k1.i_2 pendingOrdersItems = (k1.i_2) arg;

                    // Three fixed items come first, in this order and under these keys: "preview",
                    // "instruments_title", then "instruments_filters".
                    ConfigureContentLambda ordersHeader = new ConfigureContentLambda(pendingOrdersState, 1);
                    ComposeUtils.addWithDefaultName(
                        pendingOrdersItems,
                        "preview",
                        new k2.b_2(ordersHeader, true, 45415003),
                        2
                    );

                    ConfigureContentLambda ordersTitle = new ConfigureContentLambda(pendingOrdersState, 2);
                    ComposeUtils.addWithDefaultName(
                        pendingOrdersItems,
                        "instruments_title",
                        new k2.b_2(ordersTitle, true, 1370801028),
                        2
                    );

                    FilterHeaderLambda ordersFilterContent = new FilterHeaderLambda(
                        28,
                        pendingOrdersState,
                        pendingOrdersIntent
                    );
                    ComposeUtils.addWithDefaultKey(
                        pendingOrdersItems,
                        "instruments_filters",
                        new k2.b_2(ordersFilterContent, true, -311071281),
                        2
                    );

                    List availableInstruments = pendingOrdersState.instruments;
                    // Instruments are filtered exactly as in the quotes widget branch: by tab when
                    // the trimmed query is empty, otherwise by description or symbol and ignoring
                    // the tab.
                    String filterQuery = StringsKt.trim(pendingOrdersState.query).toString();
                    ArrayList matchingInstruments;
                    if (filterQuery.length() == 0) {
                        matchingInstruments = new ArrayList<>();
                        for (Object item : (Iterable) availableInstruments) {
                            TextMatcher instrument = (TextMatcher) item;
                            if (TabFilter.matches(pendingOrdersState.tab, instrument)) {
                                matchingInstruments.add(item);
                            }
                        }
                    } else {
                        matchingInstruments = new ArrayList<>();
                        for (Object item : (Iterable) availableInstruments) {
                            TextMatcher instrument = (TextMatcher) item;
                            if (!StringsKt.o(true, instrument.description, filterQuery) && !StringsKt.o(true, instrument.symbol, filterQuery)) {
                                continue;
                            }
                            matchingInstruments.add(item);
                        }
                    }

                    int capacity = CollectionHelpers.collectionSizeOrDefault(matchingInstruments, 10);
                    // Collects the symbols of the matching instruments so that orders can be
                    // filtered by symbol below.
                    ArrayList symbols = new ArrayList<>(capacity);
                    Iterator instrumentIterator = matchingInstruments.iterator();
                    while (instrumentIterator.hasNext()) {
                        symbols.add(((TextMatcher) instrumentIterator.next()).symbol);
                    }

                    // A set is used so each order is checked by membership; duplicated symbols
                    // among instruments collapse to one entry.
                    Set symbolSet = CollectionUtils.toSet(symbols);
                    Iterable pendingOrders = (Iterable) pendingOrdersState.orders;
                    ArrayList visibleOrders = new ArrayList<>();
                    for (Object order : pendingOrders) {
                        // An order stays visible only when its symbol belongs to an instrument
                        // that passed the current filter.
                        if (symbolSet.contains(((PendingOrder) order).symbol)) {
                            visibleOrders.add(order);
                        }
                    }

                    // A null content field means loading: placeholders are added instead of
                    // orders, even though the filtering above has already run.
                    if (pendingOrdersState.content == null) {
                        ComposeUtils.addItemsWithDefaults(
                            pendingOrdersItems,
                            5,
                            new ValueMapper(22),
                            PendingOrdersConfigureComposables.loading,
                            4
                        );
                    } else if (visibleOrders.isEmpty()) {
                        ComposeUtils.addWithDefaultName(
                            pendingOrdersItems,
                            "empty",
                            PendingOrdersConfigureComposables.empty,
                            2
                        );
                    } else {
                        ComposeLambdaDispatcher keyMapper = new ComposeLambdaDispatcher(26);
                        int count = visibleOrders.size();
                        // Visible orders are keyed through a MultiActionLambda built with a
                        // ComposeLambdaDispatcher mapper, and each row gets the configure intents.
                        MultiActionLambda itemKey = new MultiActionLambda(3, keyMapper, visibleOrders);
                        PlaceChildrenBlock itemType = new PlaceChildrenBlock(visibleOrders, 21);
                        ScreenContentLambda itemContentIntent = new ScreenContentLambda(visibleOrders, visibleOrders, pendingOrdersIntent, 17);
                        pendingOrdersItems.n(
                            count,
                            itemKey,
                            itemType,
                            new k2.b_2(itemContentIntent, true, -1091073711)
                        );
                    }

                    // The bottom spacer ends the list in all three states: loading, empty and
                    // filled.
                    ComposeUtils.addWithDefaultName(
                        pendingOrdersItems,
                        "bottom_spacer",
                        PendingOrdersConfigureComposables.bottomSpacer,
                        2
                    );

                    return Unit.INSTANCE;
                }
                default: {
                    n9.d_2 owner = (n9.d_2) this.first;
                    String key = (String) this.second;
                    Function0 factory = (Function0) arg;

                    // Gets the instance store from the captured owner and looks up the captured
                    // key.
                    InstanceStore instanceStore = owner.b();
                    ScopedInstance instance = (ScopedInstance) instanceStore.instances.get(key);

                    // The factory runs only when the lookup gives null, so an existing instance is
                    // returned without creating a new one.
                    if (instance == null) {
                        instance = (ScopedInstance) factory.invoke();
                        HashMap instances = instanceStore.instances;
                        // After the factory has run, a key that is already present raises
                        // IllegalStateException. That happens when the factory registered the same
                        // key itself or when the key was stored with a null value.
                        if (instances.containsKey(key)) {
                            String message = ("Another instance is already associated with the key: " + key).toString();
                            throw new IllegalStateException(message);
                        }
                        instances.put(key, instance);
                        // When the store is already cleared, the new instance is still stored and
                        // returned but is cleared at once.
                        if (instanceStore.cleared) {
                            instance.clear();
                        }
                    }

                    return instance;
                }
            }
        } catch (Throwable throwable) {
            // Every failure from any branch leaves through here as the very same throwable, with
            // no wrapping.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, including checked ones
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original object is
        // thrown; the declared return value is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
