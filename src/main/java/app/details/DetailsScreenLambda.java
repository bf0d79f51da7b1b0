/*
 * Builds the contents of a lazy tabbed list by adding items to the TabScope passed to invoke, in
 * one of two layouts chosen by the constructor that made the instance. The form layout (switchId
 * 0) places a leading slot, then either grouped rows per map entry or one row per visible form
 * field, then a trailing slot. The instrument-details layout (switchId 1) places the chart, status
 * and content blocks, then rows for the DetailTab selected in the ViewState, and always ends with
 * a footer. The fields are typed Object so both layouts can share them, and each case casts them
 * back to the types its constructor took.
 */
package app.details;

import accountfilter.AnimatedItemContent;

import app.account.ui.ScreenContentLambda;

import app.animation.PlaceChildrenBlock;

import app.availability.TradingUnavailableContent;

import app.cabinet.ui3.ContentLambda;

import app.cards.ItemContentLambda;

import app.camera2.MultiActionLambda;

import app.chart.flow.ComposeLambda;

import app.chart.model.AccountStatus;

import app.chart.model.InstrumentAnalytics;

import app.chart.model.TradeHistory;

import app.chart.model.Unavailable;

import app.chartui.PulseTopicsUi;

import app.chat.LazyItemLambda;

import app.compose.content.ComposableContent;

import app.compose.core.TabScope;

import app.compose.padding.PaddingValues;

import app.compose.util.ComposeUtils;

import app.compose4.DetailTab;

import app.compose4.InstrumentComposables;

import app.compose4.ScreenIntents;

import app.compose4.ViewState;

import app.corner.CornerSizeDefaults;

import app.corner.ShapeType;

import ru.evlarex.mvi.UiIntentFactory0;

import ru.evlarex.mvi.UiIntentFactory1;

import app.form3.Form;

import app.instrument.detail.DetailScreensKt;

import app.instrument.detail.ItemRowList;

import app.lazy.ListContent;

import app.mapping.DefaultMapper;

import app.paging.NextPageLambda;

import app.sections.SectionContentLambda;

import app.sessions.ListItemContent;

import app.tasks.IntentLambda;

import twofactor.ComposeLambdaDispatcher;

import app.ui.compose2.ComposableDispatcher;

import app.ui.compose2.ComposeComponentsKt;

import app.ui.compose2.Marker;

import app.ui.compose2.StyleHolder;

import app.ui.compose2.WebViewHolder;

import app.ui.lambda.ComposableLambdaImpl;

import app.util3.DecimalParser;

import app.widget.quotes2.IndexedLookupLambda;

import account.model.Icon2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailsScreenLambda implements Function1 {
    public final int switchId;
    /**
     * For switchId 0, state, data, actions, navigation, callbacks and items hold a Map,
     * PaddingValues, Function2, Form and two ComposableContent slots. For switchId 1 they hold a
     * String, ViewState, ScreenIntents, StyleHolder, WebViewHolder and a List.
     */
    public final Object state;
    public final Object data;
    public final Object actions;
    public final Object navigation;
    public final Object callbacks;
    /**
     * In the form layout, true selects grouped rendering from the map. In the details layout, true
     * hides the analytics block on the Overview tab.
     */
    public final boolean isCommunity;
    public final Object items;

    /**
     * Form-layout constructor; it fixes switchId at 0.
     */
    public DetailsScreenLambda(boolean z, Map map, PaddingValues paddingValues, Function2 function2, Form form, ComposableContent composableContent, ComposableContent composableContent2) {
        this.switchId = 0;
        this.isCommunity = z;
        this.state = map;
        this.data = paddingValues;
        this.actions = function2;
        this.navigation = form;
        this.callbacks = composableContent;
        this.items = composableContent2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.switchId;
        boolean z = this.isCommunity;
        switch (i) {
            case 0:
                Map map = (Map) this.state;
                PaddingValues paddingValues = (PaddingValues) this.data;
                Function2 function2 = (Function2) this.actions;
                Form form = (Form) this.navigation;
                ComposableContent composableContent = (ComposableContent) this.callbacks;
                ComposableContent composableContent2 = (ComposableContent) this.items;
                TabScope tabScope = (TabScope) obj;
                // The leading slot (SlotLambda case 0) renders the first ComposableContent with
                // the form before any rows are added.
                ComposeUtils.addWithDefaultName(tabScope, null, new ComposableLambdaImpl(new SlotLambda(composableContent, form, 0), true, 1556702265), 3);
                // When this is true, the form's visibleFields are not used and the rows come from
                // the map instead.
                if (z) {
                    // Each entry becomes its own section in the map's iteration order: a header
                    // built from the key, one row per list element using the allCorners(16) shape,
                    // then the shared submit item. A map of three entries therefore yields three
                    // headers and three submit items.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String str = (String) entry.getKey();
                        List list = (List) entry.getValue();
                        ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(new ComposeLambda(19, paddingValues, str), true, -1268279929);
                        ComposeUtils.addHeaderWithDefaultName(tabScope, null, composableLambdaImpl, 3);
                        ContentLambda contentLambda = new ContentLambda(27);
                        ShapeType allCorners = CornerSizeDefaults.allCorners(16);
                        int size = list.size();
                        ListContent listContent = new ListContent(13, contentLambda, list);
                        IndexedLookupLambda indexedLookupLambda = new IndexedLookupLambda(22, list);
                        ListItemContent listItemContent = new ListItemContent(list, list, allCorners, function2, paddingValues, 9);
                        // The count is list.size(), so an entry with an empty list still adds its
                        // header and submit item but no rows.
                        tabScope.items(size, listContent, indexedLookupLambda, new ComposableLambdaImpl(listItemContent, true, -1091073711));
                        ComposeUtils.addWithDefaultName(tabScope, null, FormScreens.submitLambda, 3);
                    }
                } else {
                    // In the ungrouped path there is one row per visible field, and no header or
                    // submit item is added here.
                    List list2 = form.visibleFields;
                    DefaultMapper defaultMapper = new DefaultMapper(3);
                    int size2 = list2.size();
                    IndexedLookupLambda indexedLookupLambda2 = new IndexedLookupLambda(20, list2, defaultMapper);
                    IndexedLookupLambda indexedLookupLambda3 = new IndexedLookupLambda(21, list2);
                    ScreenContentLambda screenContentLambda = new ScreenContentLambda(list2, function2, paddingValues, 10);
                    tabScope.items(size2, indexedLookupLambda2, indexedLookupLambda3, new ComposableLambdaImpl(screenContentLambda, true, -632812321));
                }
                // The trailing slot (SlotLambda case 1) comes after all rows and is added in both
                // paths.
                ComposeUtils.addWithDefaultName(tabScope, null, new ComposableLambdaImpl(new SlotLambda(composableContent2, form, 1), true, -1650414174), 3);
                return Unit.INSTANCE;
            default:
                String str2 = (String) this.state;
                ViewState viewState = (ViewState) this.data;
                ScreenIntents screenIntents = (ScreenIntents) this.actions;
                StyleHolder styleHolder = (StyleHolder) this.navigation;
                WebViewHolder webViewHolder = (WebViewHolder) this.callbacks;
                List list3 = (List) this.items;
                TabScope tabScope2 = (TabScope) obj;
                // The chart item goes first, under the fixed key "chart", and is built from the
                // view state, intents and WebViewHolder.
                ComposeUtils.addWithDefaultName(tabScope2, "chart", new ComposableLambdaImpl(new ComposableDispatcher(27, viewState, screenIntents, webViewHolder), true, -1219862901), 2);
                AccountStatus accountStatus = viewState.tradingAvailability;
                DetailTab detailTab = viewState.selectedTab;
                // Only an Unavailable trading status adds the notice; any other AccountStatus adds
                // nothing at this point.
                if (accountStatus instanceof Unavailable) {
                    TradingUnavailableContent tradingUnavailableContent = new TradingUnavailableContent(4, viewState);
                    ComposeUtils.addWithDefaultName(tabScope2, null, new ComposableLambdaImpl(tradingUnavailableContent, true, 2023754854), 3);
                }
                ComposeUtils.addWithDefaultName(tabScope2, null, InstrumentComposables.bodyLambda, 3);
                ComposeLambda composeLambda = new ComposeLambda(25, viewState, screenIntents);
                // This block is added as a header rather than a plain item, after the body and
                // before the tab-specific content.
                ComposeUtils.addHeaderWithDefaultName(tabScope2, null, new ComposableLambdaImpl(composeLambda, true, 737776312), 3);
                // The StyleHolder is read only here, for the item added while history is
                // refreshing.
                if (viewState.historyRefreshing) {
                    AnimatedItemContent animatedItemContent = new AnimatedItemContent(styleHolder, 1);
                    ComposeUtils.addWithDefaultName(tabScope2, null, new ComposableLambdaImpl(animatedItemContent, true, 1237081417), 3);
                }
                SectionContentLambda sectionContentLambda = new SectionContentLambda(2);
                ComposeUtils.addWithDefaultName(tabScope2, null, new ComposableLambdaImpl(sectionContentLambda, true, 1697980885), 3);
                // The main details block gets the fixed key "details_content" and receives the
                // String held in state.
                ComposeUtils.addWithDefaultName(tabScope2, "details_content", new ComposableLambdaImpl(new ComposableDispatcher(26, (Object) viewState, (Object) screenIntents, (Object) str2), true, 249816628), 2);
                InstrumentAnalytics instrumentAnalytics = viewState.analytics;
                // Analytics rows need all three conditions: the Overview tab, a non-empty
                // analytics list and isCommunity false. For example, Overview with three analytics
                // and isCommunity false adds one heading item wired to openAllAnalytics, plus
                // three rows.
                if (detailTab == DetailTab.Overview && !instrumentAnalytics.analytics.isEmpty() && !z) {
                    Icon2 icon2 = viewState.instrumentIcon;
                    // A missing instrument icon gives a null marker, which is then passed to the
                    // row builder.
                    Marker convertShape = icon2 != null ? DecimalParser.convertShape(icon2) : null;
                    List list4 = instrumentAnalytics.analytics;
                    UiIntentFactory1 openAnalytics = screenIntents.openAnalytics;
                    UiIntentFactory0 openAllAnalytics = screenIntents.openAllAnalytics;
                    IntentLambda intentLambda = new IntentLambda(openAllAnalytics, 6);
                    ComposeUtils.addWithDefaultName(tabScope2, null, new ComposableLambdaImpl(intentLambda, true, -1097322851), 3);
                    int size3 = list4.size();
                    ItemContentLambda itemContentLambda = new ItemContentLambda(15, list4);
                    LazyItemLambda lazyItemLambda = new LazyItemLambda(list4, convertShape, list4, openAnalytics);
                    // The second argument is null here, whereas the other item lists in this
                    // method pass a lambda in that position.
                    tabScope2.items(size3, null, itemContentLambda, new ComposableLambdaImpl(lazyItemLambda, true, -1091073711));
                }
                PulseTopicsUi pulseTopicsUi = viewState.pulseTopics;
                // This branch needs pulse topics to be present; with null topics nothing is added
                // for the Community tab, not even the empty-state item.
                if (detailTab == DetailTab.Community && pulseTopicsUi != null) {
                    ArrayList posts = pulseTopicsUi.posts;
                    // Each post becomes a row wired to the thirteen per-post intent factories read
                    // below. After the rows come the next-page loader, built from
                    // nextPagePostsState and loadPostsNextPage, and a closing body item.
                    if (!posts.isEmpty()) {
                        ComposeComponentsKt composeComponentsKt = viewState.nextPagePostsState;
                        UiIntentFactory0 loadPostsNextPage = screenIntents.loadPostsNextPage;
                        UiIntentFactory1 function12 = screenIntents.likePost;
                        UiIntentFactory1 function13 = screenIntents.savePost;
                        UiIntentFactory1 function14 = screenIntents.downloadPostImage;
                        UiIntentFactory1 function15 = screenIntents.copyPostImageLink;
                        UiIntentFactory1 function16 = screenIntents.sharePostImageLink;
                        UiIntentFactory1 function17 = screenIntents.sharePost;
                        UiIntentFactory1 function18 = screenIntents.reportPost;
                        UiIntentFactory1 function19 = screenIntents.openPost;
                        UiIntentFactory1 function110 = screenIntents.commentPost;
                        UiIntentFactory1 function111 = screenIntents.openAuthorProfile;
                        UiIntentFactory1 function112 = screenIntents.openInstrumentFromPost;
                        UiIntentFactory1 function113 = screenIntents.editPost;
                        UiIntentFactory1 function114 = screenIntents.deletePost;
                        ComposeLambdaDispatcher composeLambdaDispatcher = new ComposeLambdaDispatcher(8);
                        int size4 = posts.size();
                        MultiActionLambda multiActionLambda = new MultiActionLambda(1, composeLambdaDispatcher, posts);
                        PlaceChildrenBlock placeChildrenBlock = new PlaceChildrenBlock(posts, 20);
                        ItemRowList itemRowList = new ItemRowList(posts, 16, function12, function13, function14, function15, function16, function17, function18, function19, function110, function111, function112, function113, function114);
                        tabScope2.items(size4, multiActionLambda, placeChildrenBlock, new ComposableLambdaImpl(itemRowList, true, -1091073711));
                        NextPageLambda nextPageLambda = new NextPageLambda(composeComponentsKt, loadPostsNextPage, 4);
                        ComposeUtils.addWithDefaultName(tabScope2, null, new ComposableLambdaImpl(nextPageLambda, true, -2097998713), 3);
                        ComposeUtils.addWithDefaultName(tabScope2, null, DetailScreensKt.bodyLambda, 3);
                    } else {
                        // An empty post list shows a single item keyed "empty_posts" instead of
                        // rows and paging.
                        ComposeUtils.addWithDefaultName(tabScope2, "empty_posts", DetailScreensKt.emptyPostsLambda, 2);
                    }
                }
                // The History tab adds nothing while history is null. An empty trade list gives
                // the "empty_history" item; otherwise TradeGroups lays out trades with paging.
                if (detailTab == DetailTab.History) {
                    TradeHistory tradeHistory = viewState.history;
                    if (tradeHistory != null) {
                        if (tradeHistory.trades.isEmpty()) {
                            ComposeUtils.addWithDefaultName(tabScope2, "empty_history", InstrumentComposables.emptyHistoryLambda, 2);
                        } else {
                            // TradeGroups takes the List held in items, not tradeHistory.trades;
                            // tradeHistory.trades is only checked for emptiness.
                            DetailScreensKt.TradeGroups(tabScope2, list3, viewState.nextPageHistoryState, screenIntents.openTradeDetails, screenIntents.loadHistoryNextPage, androidx.compose.foundation.layout.a_2.a(16, 0.0f, 2));
                        }
                    }
                }
                // The footer is added last whatever the tab and status, so it always ends the
                // list.
                ComposeUtils.addWithDefaultName(tabScope2, null, InstrumentComposables.footerLambda, 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Details-layout constructor; it fixes switchId at 1, which the default case handles.
     */
    public DetailsScreenLambda(String str, ViewState viewState, ScreenIntents screenIntents, StyleHolder styleHolder, WebViewHolder webViewHolder, boolean z, List list) {
        this.switchId = 1;
        this.state = str;
        this.data = viewState;
        this.actions = screenIntents;
        this.navigation = styleHolder;
        this.callbacks = webViewHolder;
        this.isCommunity = z;
        this.items = list;
    }
}
