/*
 * Builds lazy-list content or handles a callback, with the branch chosen by a fixed kind and up to
 * five constructor arguments whose types depend on that kind. Kinds 0, 3 and the default add
 * profile, trade-history or trader-details items to a k1.i_2 scope. Kind 1 adds transaction groups
 * with their separators and trailing items. Kind 2 fills an o6.g_2 builder with one entry per
 * quote, and kind 4 records a chosen string in several state holders before forwarding it. Each
 * list body is wrapped in k2.b_2 together with its own numeric key.
 */
package app.ralvovo;

import app.chart.model.TradeHistory;
import app.zalmevik.ui2.TabSectionLambda;
import app.finance.Transaction;
import app.groups.TradeGroup;
import app.instrument.detail.DetailScreensKt;
import app.state.ScreenContentLambda;
import app.trader.DashboardLambdas;
import app.trader.TraderDetailsIntents;
import app.trader.TraderDetailsState;
import app.ui.components.ContentLambda;
import app.ui.components.TransactionUiKt;
import app.ui.compose2.ComposableDispatcher;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.QuoteListItemLambda;
import app.ui.compose2.WebViewHolder;
import app.ui.sections.HeaderContentLambda;
import app.widget.quotes2.IndexedLookupLambda;
import app.widget.quotes2.QuotesLayout;

import app.task.e1_2;
import app.task.q2_2;
import app.task.z0_2;

import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentBuilder implements Function1 {
    /**
     * These five untyped slots mean different things for each kind, and each branch casts them. If
     * the kind and the arguments don't match, invoke fails with a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public ContentBuilder(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                final ViewState viewState = (ViewState) this.first;
                final StatisticsIntentFactories intentFactories = (StatisticsIntentFactories) this.second;
                final WebViewHolder webViewHolder = (WebViewHolder) this.third;
                final androidx.compose.foundation.layout.c_2 layoutScope = (androidx.compose.foundation.layout.c_2) this.fourth;
                final k1.e0_2 lazyState = (k1.e0_2) this.fifth;
                final k1.i_2 listScope = (k1.i_2) obj;
                // Three items are added in a fixed order: profile content, then a header added
                // through O instead of A, then the screen content. None of them has a key.
                ProfileScreenContent profileScreenContent = new ProfileScreenContent(viewState, intentFactories, webViewHolder, 1);
                j90.e_2.A(listScope, null, new k2.b_2(profileScreenContent, true, -135179786), 3);
                HeaderContentLambda headerContent = new HeaderContentLambda(12, viewState, intentFactories);
                j90.e_2.O(listScope, null, new k2.b_2(headerContent, true, -84166910), 3);
                ScreenContentLambda screenContent = new ScreenContentLambda(viewState, layoutScope, lazyState, intentFactories, 5);
                j90.e_2.A(listScope, null, new k2.b_2(screenContent, true, -544850323), 3);
                return Unit.a;
            }
            case 1: {
                final List list = (List) this.first;
                final Function1 function1 = (Function1) this.second;
                final List portfolioGroups = (List) this.third;
                final ComposeComponentsKt composeComponentsKt = (ComposeComponentsKt) this.fourth;
                final Function0 function0 = (Function0) this.fifth;
                final k1.i_2 listScope = (k1.i_2) obj;
                int groupIndex = 0;
                for (Object groupItem : list) {
                    int nextGroupIndex = groupIndex + 1;
                    // The counter can only go negative if the int wraps around. In that case
                    // s70.v_2.l() is called, and a NullPointerException is thrown if that call
                    // returns.
                    if (groupIndex < 0) {
                        s70.v_2.l();
                        throw null;
                    }
                    final TradeGroup tradeGroup = (TradeGroup) groupItem;
                    // A separator goes before every group except the first, so two groups add one
                    // separator and an empty list adds none.
                    if (groupIndex > 0) {
                        j90.e_2.A(listScope, null, TransactionUiKt.iconLambda, 3);
                    }
                    String groupKey = y.y_2.e("group_", tradeGroup.id);
                    // The group header is added through O with a key built from "group_" and the
                    // group id.
                    j90.e_2.O(listScope, groupKey, new k2.b_2(new app.form.ComposeLambda(12, tradeGroup), true, -408393008), 2);
                    int itemIndex = 0;
                    for (Object item : tradeGroup.items) {
                        int nextItemIndex = itemIndex + 1;
                        if (itemIndex < 0) {
                            s70.v_2.l();
                            throw null;
                        }
                        final Transaction transaction = (Transaction) item;
                        // Keys join the item position within its group and the group id. For
                        // example, the third transaction of group 7 gets "item_2_7", so equal
                        // positions in different groups stay apart.
                        final StringBuilder sb2 = new StringBuilder();
                        sb2.append("item_");
                        sb2.append(itemIndex);
                        sb2.append("_");
                        sb2.append(tradeGroup.id);
                        j90.e_2.A(listScope, sb2.toString(), new k2.b_2(new ContentLambda(itemIndex, tradeGroup, function1, transaction, portfolioGroups), true, 940751115), 2);
                        itemIndex = nextItemIndex;
                    }
                    groupIndex = nextGroupIndex;
                }
                // Three trailing items always follow the groups, even when the list is empty: a
                // badge, a tab section using composeComponentsKt and function0, and a placeholder.
                j90.e_2.A(listScope, null, TransactionUiKt.badgeLambda, 3);
                j90.e_2.A(listScope, null, new k2.b_2(new TabSectionLambda(composeComponentsKt, function0, 1), true, 1655660296), 3);
                j90.e_2.A(listScope, null, TransactionUiKt.placeholderLambda, 3);
                return Unit.a;
            }
            case 2: {
                final QuotesSnapshot quotesSnapshot = (QuotesSnapshot) this.first;
                final Map labels = (Map) this.second;
                final Locale locale = (Locale) this.third;
                final QuotesLayout layout = (QuotesLayout) this.fourth;
                final l6.a_2 palette = (l6.a_2) this.fifth;
                final o6.g_2 listBuilder = (o6.g_2) obj;
                final List quotes = quotesSnapshot.quotes;
                // The size is read once, so the loop covers only the quotes present when this
                // runs, and an empty snapshot adds nothing.
                final int size = quotes.size();
                final IndexedLookupLambda accessor = new IndexedLookupLambda(0, quotes);
                final QuoteListItemLambda itemContent = new QuoteListItemLambda(quotes, labels, locale, layout, palette, quotesSnapshot, 2);
                final k2.b_2 itemLambda = new k2.b_2(itemContent, true, -1405343893);
                for (int index = 0; index < size; index++) {
                    // The accessor's return value is discarded, so this call affects nothing but
                    // the accessor itself.
                    accessor.invoke(index);
                    // The shared item lambda is bound to the current index, so every entry renders
                    // its own quote from the same itemContent.
                    final k1.h_2 itemWrapper = new k1.h_2(itemLambda, index, 1);
                    final k2.b_2 wrappedLambda = new k2.b_2(itemWrapper, true, 19676320);
                    final ArrayList items = listBuilder.a;
                    // Every entry is appended to the builder's list with the same id,
                    // Long.MIN_VALUE.
                    final Long itemId = Long.MIN_VALUE;
                    items.add(new Pair(itemId, wrappedLambda));
                }
                return Unit.a;
            }
            case 3: {
                final ComposeComponentsKt composeComponentsKt2 = (ComposeComponentsKt) this.first;
                final Function1 function2 = (Function1) this.second;
                final Function0 function3 = (Function0) this.third;
                final TradeHistory tradeHistory = (TradeHistory) this.fourth;
                final q2_2 groupsState = (z0_2) this.fifth;
                final k1.i_2 listScope = (k1.i_2) obj;
                ComposeLambda summaryContent = new ComposeLambda(18, tradeHistory);
                // The summary item has the fixed key "trades summary", and the group items come
                // after it.
                j90.e_2.A(listScope, "trades summary", new k2.b_2(summaryContent, true, -1778814882), 2);
                // The groups are read from the state holder's value at build time and cast to
                // List.
                DetailScreensKt.TradeGroups(listScope, (List) groupsState.getValue(), composeComponentsKt2, function2, function3, androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3));
                return Unit.a;
            }
            case 4: {
                final Function1 function4 = (Function1) this.first;
                final z0_2 state2 = (z0_2) this.second;
                final z0_2 state3 = (z0_2) this.third;
                final z0_2 state4 = (z0_2) this.fourth;
                final e1_2 counter = (e1_2) this.fifth;
                String str = (String) obj;
                // All three state holders and the counter are updated before function4 sees the
                // string.
                state2.setValue(str);
                state3.setValue(Boolean.TRUE);
                state4.setValue(Boolean.FALSE);
                // Increments the counter by one. For example, a value of 4 becomes 5.
                counter.h(counter.g() + 1);
                function4.invoke(str);
                return Unit.a;
            }
            default: {
                final TraderDetailsState detailsState = (TraderDetailsState) this.first;
                final TraderDetailsIntents detailsIntents = (TraderDetailsIntents) this.second;
                final WebViewHolder webViewHolder = (WebViewHolder) this.third;
                final androidx.compose.foundation.layout.c_2 layoutScope = (androidx.compose.foundation.layout.c_2) this.fourth;
                final k1.e0_2 lazyState = (k1.e0_2) this.fifth;
                final k1.i_2 listScope = (k1.i_2) obj;
                // The leading item is always added, whatever the state.
                j90.e_2.A(listScope, null, DashboardLambdas.lambda1, 3);
                // The chart item, with key "trader_chart", and the item after it appear only when
                // chartConfig is set.
                if (detailsState.chartConfig != null) {
                    ComposableDispatcher chartContent = new ComposableDispatcher(28, detailsState, detailsIntents, webViewHolder);
                    j90.e_2.A(listScope, "trader_chart", new k2.b_2(chartContent, true, -2138561714), 2);
                    j90.e_2.A(listScope, null, DashboardLambdas.lambda2, 3);
                }
                // The header and the tab content need at least one tab and a selected tab. If
                // either is missing, only the lambda3 item is added.
                if (!((Collection) detailsState.tabs).isEmpty() && detailsState.selectedTab != null) {
                    HeaderContentLambda headerContent = new HeaderContentLambda(26, detailsState, detailsIntents);
                    j90.e_2.O(listScope, null, new k2.b_2(headerContent, true, 296231761), 3);
                    ScreenContentLambda screenContent = new ScreenContentLambda(detailsState, detailsIntents, layoutScope, lazyState, 12);
                    j90.e_2.A(listScope, null, new k2.b_2(screenContent, true, 1625916229), 3);
                } else {
                    j90.e_2.A(listScope, null, DashboardLambdas.lambda3, 3);
                }
                return Unit.a;
            }
        }
    }
}
