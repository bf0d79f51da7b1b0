/*
 * Packs up to five captured values and an integer kind into one Function2, so that many different
 * pieces of UI can share a single lambda class. On each call, the branch chosen by kind casts the
 * captured slots to the types its target expects and forwards them, together with the Composer, to
 * one rendering function. Most branches use the second argument only as a null check and pass a
 * fixed changed mask instead. Kinds 5, 9, 12, 16, 17 and 24 read that mask to decide whether to
 * run their group or skip it. Kind 7 receives a list scope and a holder instead of a Composer, and
 * adds lazy list items.
 */
package app.ui.compose;

import app.ui2.InfoSection;
import app.ui2.ItemsContainer;
import app.ui2.ProfileScreensKt;

import app.withdrawal.WithdrawalMethods;

import android.content.Context;
import android.content.Intent;

import app.ui.compose2.ButtonKt;

import androidx.compose.runtime.Composer;
import app.task.ComposeUtils;
import androidx.compose.runtime.MutableState;
import app.task.MutableState2;
import app.task.RetryCounter;

import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote;
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuoteItem;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;

import app.common.model.ChartData;

import app.content.ComposableContent;

import app.filters.ui.CategoryAnimationContent;
import app.filters.ui.FilterBadgeContent;
import app.filters.ui.FilterViewModel;
import app.filters.ui.TraderScreens;
import app.filters.ui.TraderViewState;

import app.menu.BaseOption;
import app.menu.Currency2;
import app.menu.ErrorResult;
import app.menu.MenuMarker;
import app.menu.SuccessState;

import app.layout.PaddingValues;

import app.widget.openpositions.OpenPositionsWidgets;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.list.CalendarHolder;
import app.list.ListScope;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actions2.ChallengePeriod;

import app.widget.quotes2.QuotesWidgetUiKt;

import androidx.compose.ui.Modifier;

import app.ralvovo.model.CategoryKind;
import app.ralvovo.model.DisplayMode;
import app.ralvovo.model.Partners;

import app.adapter.ListAdapter;
import app.adapter.defaults.AdapterConfig;

import account.DatedItem;
import account.EditRequestInfo;

import app.strings.StringConcat;

import app.text3.TextStyle2;

import core.SearchResultsKt;

import app.account5.Category;

import app.util3.AboutLinks;
import app.util3.FilterChips;
import app.util3.WidgetContent;

import app.widget.onepair.OnePairWidgetKt;
import app.widget.balance.SelreLinWidgetKt;
import app.widget.ui.EconomicCalendarWidget;

import app.coroutine.Flow;

import app.locale2.AppLocaleUM;

import components.SelectionItems;

import app.ui8.Components;

import app.corner.ShapeType;

import app.ui.filter.FilterComposablesKt;

import app.compose2.PanelComposer;

import app.panel.PanelData;

import app.account2.OpenAccountKt;

import app.onboarding2.ApplicationsStatus;

import app.trade.PendingOrderRow;

import app.network.model.DepositMethods;

import app.deposit3.FinanceScreens;
import app.deposit3.WalletIntents;

import app.ralvovo.ContentBuilder;

import instruments.InstrumentsComposables;

import app.widget.quotes2.QuotesLayout;

import app.widget.config.DisplayConfig;

import app.zalmevik.tabs.TabKind;
import app.zalmevik.ui2.ZalmeVikComposablesKt;

import app.trading.ui.TradeScreens;

import history.RatingScreensKt;

import app.instruments.InstrumentsTab;

import app.details.BaseViewModel;
import app.details.FormScreens;

import app.state6.ViewState;

import app.ui.lambda.ComposableLambdaImpl;

import app.chart.flow.ComposeLambda;

import app.density.Density;

import app.common.util.NumericFieldKt;

import app.lazyitems.LazyItems;

import verification.VerificationContent;

import app.util2.ValueFormatter;

/**
 * Shared composable lambda; {@link #kind} selects which content is rendered
 * from the captured values.
 */
public final class ContentLambda implements Function2 {

    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the form field rendering in the default branch. The value
     * must match the layout the constructor used to fill the slots, because each branch casts the
     * slots directly, and a wrong type only fails with ClassCastException once invoke reaches that
     * branch.
     */
    public final int kind;

    /**
     * Captured slots whose meaning depends on kind. In most branches that take a Modifier, third
     * holds it, which is why the Modifier-taking constructors store their Modifier argument in
     * third.
     */
    public final Object first;
    public final Object second;
    /**
     * Kind 7 casts this slot to the layout constraints that give the pager its size. Kinds 5, 9,
     * 12 and 16 cast it to the Boolean flag flow.
     */
    public final Object third;
    /**
     * In kinds 12 and 16 this Context is used only to look up the app's launch intent, while fifth
     * is the Context handed to the widget renderer.
     */
    public final Object fourth;
    public final Object fifth;

    /**
     * Stores the five values in the same order as the arguments, with kind last, so the caller
     * must already know which slot each branch reads.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Changed mask for the forwarding branches. Each assignment takes a constant through
        // updateChangedFlags, so the incoming p2 never affects it.
        int key;
        switch (this.kind) {
            case 0: {
                // Kind 0 reads its slots in storage order: label, value, modifier, text style,
                // shape. It is the only forwarding branch that calls updateChangedFlags inline
                // instead of going through key.
                String label = (String) this.first;
                String value = (String) this.second;
                Modifier modifier = (Modifier) this.third;
                TextStyle2 textStyle = (TextStyle2) this.fourth;
                ShapeType shapeType = (ShapeType) this.fifth;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The cast and getClass on the line above throw if p2 is null or is not an
                // Integer. Beyond that, the value is discarded and the constant mask is passed in
                // its place.
                InfoSection.renderInfo(label, value, modifier, textStyle, shapeType, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 forwards a load state marker, an action, a content lambda, a
                // ComposableContent and a ComposableLambdaImpl unchanged, in slot order.
                MenuMarker menuMarker = (MenuMarker) this.first;
                Function0 action = (Function0) this.second;
                Function2 content = (Function2) this.third;
                ComposableContent composableContent = (ComposableContent) this.fourth;
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.fifth;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                ButtonKt.renderAsyncState(menuMarker, action, content, composableContent, composableLambda, composer, key);
                return Unit.INSTANCE;
            }
            case 2: {
                // Slots are read out of storage order here. The actions come from fourth and fifth
                // and the modifier from third, but the modifier is passed last to match the
                // target's parameter order.
                DatedItem datedItem = (DatedItem) this.first;
                EditRequestInfo editRequestInfo = (EditRequestInfo) this.second;
                Function0 primaryAction = (Function0) this.fourth;
                Function0 secondaryAction = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                VerificationContent.showActionsSection(datedItem, editRequestInfo, primaryAction, secondaryAction, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 3: {
                // Three actions come from second, fourth and fifth. The modifier sits in third,
                // the slot the Modifier-taking constructors fill.
                ApplicationsStatus applicationsStatus = (ApplicationsStatus) this.first;
                Function0 primaryAction = (Function0) this.second;
                Function0 secondaryAction = (Function0) this.fourth;
                Function0 thirdAction = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileScreensKt.applicationsSection(applicationsStatus, primaryAction, secondaryAction, thirdAction, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 4: {
                // The list and both handlers are cast, but second is not.
                List list = (List) this.first;
                Function1 handler = (Function1) this.fourth;
                Function1 secondHandler = (Function1) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24961);
                // this.second goes to the picker uncast, so this branch puts no type requirement
                // on it.
                NumericFieldKt.PickerContainer(list, this.second, handler, secondHandler, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 5: {
                // Kinds 5, 9, 12 and 16 share one shape: a snapshot flow with its initial
                // snapshot, a Boolean flag flow, and two further values. The flows are turned into
                // state before rendering.
                Flow snapshotFlow = (Flow) this.first;
                SelreLinSnapshot selreLinSnapshot = (SelreLinSnapshot) this.second;
                Flow flagFlow = (Flow) this.third;
                Context context = (Context) this.fourth;
                Intent intent = (Intent) this.fifth;
                Composer composer = (Composer) p1;
                // Unlike the forwarding branches, this branch reads p2's value, because the mask
                // decides whether the group runs.
                int changed = ((Integer) p2).intValue();
                // For changed = 2, the first argument is false and the composer may skip. For
                // changed = 0, 1 or 3, the low two bits differ from 2, so the first argument is
                // true and the group runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The captured snapshot is given as the initial value, and the flag flow
                    // starts from Boolean.FALSE. Both states are collected in the same order on
                    // every executing pass, which keeps their positions in the composition stable.
                    MutableState snapshotState = ComposeUtils.collectState(snapshotFlow, selreLinSnapshot, null, composer, 0, 2);
                    MutableState flagState = ComposeUtils.collectState(flagFlow, Boolean.FALSE, null, composer, 48, 2);
                    // The values are read from the states during composition, so when a state
                    // changes, the next recomposition renders the newer snapshot and flag.
                    SelreLinWidgetKt.Screen(context, (SelreLinSnapshot) snapshotState.getValue(), (Boolean) flagState.getValue(), intent, composer, 0);
                } else {
                    // Skipping keeps what this group emitted last time and does not touch the
                    // collected states.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // The String-first constructor fills these slots: text in first, category in
                // second, actions in fourth and fifth, modifier in third. The target takes the
                // category before the text.
                Category category = (Category) this.second;
                String text = (String) this.first;
                Function0 primaryAction = (Function0) this.fourth;
                Function0 secondaryAction = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                OpenAccountKt.showOpenAccountResult(category, text, primaryAction, secondaryAction, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 builds lazy list content instead of composing directly: p1 is the
                // ListScope that receives items, and p2 is the CalendarHolder passed through to
                // the pager.
                TraderViewState traderViewState = (TraderViewState) this.first;
                FilterViewModel filterViewModel = (FilterViewModel) this.second;
                androidx.compose.foundation.layout.c_2 constraints = (androidx.compose.foundation.layout.c_2) this.third;
                Density density = (Density) this.fourth;
                RetryCounter retryCounter = (RetryCounter) this.fifth;
                ListScope scope = (ListScope) p1;
                CalendarHolder holder = (CalendarHolder) p2;
                // The divider is added before the load state is checked, so it heads the list in
                // the loading, error and success states alike.
                LazyItems.addWithDefaultName(scope, "trader list surface divider", TraderScreens.dividerContent, 2);
                MenuMarker loadState = traderViewState.loadState;
                // Currency2 and BaseOption both count as loading and produce the same single
                // loading item.
                if ((loadState instanceof Currency2) || (loadState instanceof BaseOption)) {
                    LazyItems.addWithDefaultName(scope, "trader list loading content", TraderScreens.loadingContent, 2);
                } else if (loadState instanceof ErrorResult) {
                    FilterBadgeContent errorContent = new FilterBadgeContent(traderViewState, 0);
                    LazyItems.addWithDefaultName(scope, "trader list error content", new ComposableLambdaImpl(errorContent, true, -1897906864), 2);
                } else {
                    // Any MenuMarker subtype other than the four handled above ends in
                    // NoWhenBranchMatchedException, so a new load state needs its own branch here
                    // before it can reach this list.
                    if (!(loadState instanceof SuccessState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Size comes from the captured constraints, and the pager's pixel offset is
                    // the retry counter's count converted by the captured Density.
                    float size = constraints.c();
                    float offsetPx = density.toPx(retryCounter.count());
                    ComposeLambda tabRow = new ComposeLambda(5, traderViewState, filterViewModel);
                    // The tab row is added with addKeyedNode, while every other item uses
                    // addWithDefaultName. In the success state the list holds the divider, the tab
                    // row and the pager, in that order.
                    LazyItems.addKeyedNode(scope, "trader list tab row", new ComposableLambdaImpl(tabRow, true, -1754370777), 2);
                    CategoryAnimationContent pager = new CategoryAnimationContent(traderViewState, offsetPx, filterViewModel, size, holder);
                    LazyItems.addWithDefaultName(scope, "trader category pager", new ComposableLambdaImpl(pager, true, -1195826917), 2);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Category kind and display mode come from first and second, the two actions from
                // fourth and fifth, and the modifier from third.
                CategoryKind categoryKind = (CategoryKind) this.first;
                DisplayMode displayMode = (DisplayMode) this.second;
                Function0 primaryAction = (Function0) this.fourth;
                Function0 secondaryAction = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TraderScreens.WeightedButtonRow(categoryKind, displayMode, primaryAction, secondaryAction, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 9: {
                // Same flow as kind 5, but it renders the economic calendar snapshot, and the
                // intent arrives ready-made in fifth rather than being built from the launch
                // intent.
                Flow snapshotFlow = (Flow) this.first;
                EconomicCalendarSnapshot economicCalendarSnapshot = (EconomicCalendarSnapshot) this.second;
                Flow flagFlow = (Flow) this.third;
                Context context = (Context) this.fourth;
                Intent intent = (Intent) this.fifth;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MutableState snapshotState = ComposeUtils.collectState(snapshotFlow, economicCalendarSnapshot, null, composer, 0, 2);
                    MutableState flagState = ComposeUtils.collectState(flagFlow, Boolean.FALSE, null, composer, 48, 2);
                    EconomicCalendarWidget.render(context, (EconomicCalendarSnapshot) snapshotState.getValue(), (Boolean) flagState.getValue(), intent, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // The list and the locale state come first. A Function1 handler in fourth and a
                // Function0 action in fifth follow, and the modifier from third goes last.
                List list = (List) this.first;
                AppLocaleUM appLocaleUM = (AppLocaleUM) this.second;
                Function1 handler = (Function1) this.fourth;
                Function0 action = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                SelectionItems.showItems(list, appLocaleUM, handler, action, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 11: {
                // Here the locale is in first and the list in second, the reverse of kind 10. The
                // chart data sits in fourth and the handler in fifth.
                AppLocaleUM appLocaleUM = (AppLocaleUM) this.first;
                List list = (List) this.second;
                ChartData chartData = (ChartData) this.fourth;
                Function1 handler = (Function1) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                SearchResultsKt.showResults(appLocaleUM, list, chartData, handler, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 12: {
                // Unlike kind 5, the intent is built here from the app's own launch intent: fourth
                // is used for the package lookup and fifth is passed to the renderer.
                Flow snapshotFlow = (Flow) this.first;
                BelvaRaSnapshot belvaRaSnapshot = (BelvaRaSnapshot) this.second;
                Flow flagFlow = (Flow) this.third;
                Context context = (Context) this.fourth;
                Context widgetContext = (Context) this.fifth;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MutableState snapshotState = ComposeUtils.collectState(snapshotFlow, belvaRaSnapshot, null, composer, 0, 2);
                    MutableState flagState = ComposeUtils.collectState(flagFlow, Boolean.FALSE, null, composer, 48, 2);
                    // getLaunchIntentForPackage can return null. In that case the extras and flags
                    // below are skipped, and null is passed on to the widget.
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (launchIntent != null) {
                        BelvaRaSnapshot current = (BelvaRaSnapshot) snapshotState.getValue();
                        OnePairQuote quote = current.quote;
                        // Three outcomes: LoggedOut gives dashboard, whatever the quote. Otherwise
                        // a quote with symbol EURUSD gives instrument_EURUSD, and with no quote
                        // the mini chart configure value is sent.
                        launchIntent.putExtra("deep_link_value", current.status == ViewState.LoggedOut ? "dashboard" : quote != null ? StringConcat.concat("instrument_", quote.symbol) : "additionally_widgets_configure_mini_chart");
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                        launchIntent.setFlags(335544320);
                    }
                    // The snapshot is read again here rather than reusing current, and outside the
                    // null check, so the widget renders even when no launch intent was found.
                    WidgetContent.renderBelvaRa(widgetContext, (BelvaRaSnapshot) snapshotState.getValue(), (Boolean) flagState.getValue(), launchIntent, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                List list = (List) this.first;
                // Both actions sit in second and third, and the ComposableLambdaImpl in fourth.
                // There is no modifier slot in this kind.
                Function0 primaryAction = (Function0) this.second;
                Function0 secondaryAction = (Function0) this.third;
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.fourth;
                Function1 handler = (Function1) this.fifth;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The target takes the list, both actions, the composable lambda and the handler
                // in slot order.
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3079);
                FilterChips.renderChips(list, primaryAction, secondaryAction, composableLambda, handler, composer, key);
                return Unit.INSTANCE;
            }
            case 14: {
                // Kinds 14 and 15 share a layout: load state in first, list in second, methods in
                // fourth, wallet intents in fifth, modifier in third. They differ only in the
                // withdrawal or deposit methods type and the target screen.
                MenuMarker menuMarker = (MenuMarker) this.first;
                List list = (List) this.second;
                WithdrawalMethods withdrawalMethods = (WithdrawalMethods) this.fourth;
                WalletIntents walletIntents = (WalletIntents) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                FinanceScreens.WithdrawalContent(menuMarker, list, withdrawalMethods, walletIntents, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 15: {
                MenuMarker menuMarker = (MenuMarker) this.first;
                List list = (List) this.second;
                DepositMethods depositMethods = (DepositMethods) this.fourth;
                WalletIntents walletIntents = (WalletIntents) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                FinanceScreens.ReplenishmentContent(menuMarker, list, depositMethods, walletIntents, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 16: {
                Flow snapshotFlow = (Flow) this.first;
                // Differs from kind 12 in the logged-out case. No deep link extra is added there,
                // yet the flags are still set on the launch intent.
                OnePairSnapshot onePairSnapshot = (OnePairSnapshot) this.second;
                Flow flagFlow = (Flow) this.third;
                Context context = (Context) this.fourth;
                Context widgetContext = (Context) this.fifth;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MutableState snapshotState = ComposeUtils.collectState(snapshotFlow, onePairSnapshot, null, composer, 0, 2);
                    MutableState flagState = ComposeUtils.collectState(flagFlow, Boolean.FALSE, null, composer, 48, 2);
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (launchIntent != null) {
                        OnePairSnapshot current = (OnePairSnapshot) snapshotState.getValue();
                        float padding = OnePairWidgetKt.padding;
                        OnePairQuote quote = current.quote;
                        // Status other than LoggedOut with no quote yields
                        // additionally_widgets_configure. A quote with symbol GOLD yields
                        // instrument_GOLD. LoggedOut yields null, which suppresses the putExtra
                        // below.
                        String deepLink = current.status != ViewState.LoggedOut ? quote == null ? "additionally_widgets_configure" : StringConcat.concat("instrument_", quote.symbol) : null;
                        if (deepLink != null) {
                            launchIntent.putExtra("deep_link_value", deepLink);
                        }
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                        launchIntent.setFlags(335544320);
                    }
                    OnePairWidgetKt.drawContent(widgetContext, (OnePairSnapshot) snapshotState.getValue(), (Boolean) flagState.getValue(), launchIntent, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                // Kind 17 receives ready-made states instead of flows, so nothing is collected
                // here. The three values are read only when the group executes.
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                // The cast demands the app's MutableState2, which must be a MutableState subtype
                // since the assignment compiles. Any other MutableState in third throws here.
                MutableState snapshotState = (MutableState2) this.third;
                MutableState mapState = (MutableState) this.fourth;
                MutableState flagState = (MutableState) this.fifth;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The map state's value is passed on as a raw Map, so its key and value types
                    // are not checked in this branch.
                    OpenPositionsWidgets.renderPositions(context, (OpenPositionsSnapshot) snapshotState.getValue(), (Map) mapState.getValue(), (Boolean) flagState.getValue(), intent, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // Every slot is read in storage order. The Context in first and the Locale in
                // fourth go to the pending order row with no modifier.
                Context context = (Context) this.first;
                PendingOrderItem pendingOrderItem = (PendingOrderItem) this.second;
                DisplayConfig displayConfig = (DisplayConfig) this.third;
                Locale locale = (Locale) this.fourth;
                ValueFormatter formatter = (ValueFormatter) this.fifth;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PendingOrderRow.render(context, pendingOrderItem, displayConfig, locale, formatter, composer, key);
                return Unit.INSTANCE;
            }
            case 19: {
                // Four actions come from first, second, fourth and fifth, in that order, and the
                // modifier from third is passed last.
                Function0 primaryAction = (Function0) this.first;
                Function0 secondaryAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.fourth;
                Function0 fourthAction = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                AboutLinks.linksSection(primaryAction, secondaryAction, thirdAction, fourthAction, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 20: {
                // No modifier here. Handler, tab kind, partners and the two further handlers are
                // forwarded in slot order.
                Function1 handler = (Function1) this.first;
                TabKind tabKind = (TabKind) this.second;
                Partners partners = (Partners) this.third;
                Function1 secondHandler = (Function1) this.fourth;
                Function1 thirdHandler = (Function1) this.fifth;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ZalmeVikComposablesKt.TabsHeader(handler, tabKind, partners, secondHandler, thirdHandler, composer, key);
                return Unit.INSTANCE;
            }
            case 21: {
                // Chart data and a Function1 handler come first, then three actions in third,
                // fourth and fifth, all in slot order.
                ChartData chartData = (ChartData) this.first;
                Function1 handler = (Function1) this.second;
                Function0 primaryAction = (Function0) this.third;
                Function0 secondaryAction = (Function0) this.fourth;
                Function0 thirdAction = (Function0) this.fifth;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TradeScreens.ActionSheet(chartData, handler, primaryAction, secondaryAction, thirdAction, composer, key);
                return Unit.INSTANCE;
            }
            case 22: {
                // The tab and its Map come first, then two handlers from fourth and fifth, and the
                // modifier from third goes last.
                InstrumentsTab instrumentsTab = (InstrumentsTab) this.first;
                Map map = (Map) this.second;
                Function1 handler = (Function1) this.fourth;
                Function1 secondHandler = (Function1) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                InstrumentsComposables.showInstruments(instrumentsTab, map, handler, secondHandler, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 23: {
                // The challenge period and its list come first, then a handler in fourth and an
                // action in fifth.
                ChallengePeriod challengePeriod = (ChallengePeriod) this.first;
                List list = (List) this.second;
                Function1 handler = (Function1) this.fourth;
                Function0 action = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                RatingScreensKt.showContestRankings(challengePeriod, list, handler, action, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 24: {
                // Kind 24 composes a quotes list from a new ListAdapter and a remembered
                // ContentBuilder that holds all five captured values.
                QuotesSnapshot quotesSnapshot = (QuotesSnapshot) this.first;
                Map map = (Map) this.second;
                Locale locale = (Locale) this.third;
                QuotesLayout quotesLayout = (QuotesLayout) this.fourth;
                ValueFormatter formatter = (ValueFormatter) this.fifth;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The adapter is built anew on every executing pass with the default config.
                    // Only the builder below survives between passes.
                    ListAdapter listAdapter = new ListAdapter(AdapterConfig.DEFAULT);
                    // Non-short-circuit | makes every check run, so each input's record is updated
                    // even when an earlier input already differs. changedInstance is used for the
                    // snapshot, locale and formatter, and changed for the map and layout.
                    boolean inputsChanged = composer.changedInstance(quotesSnapshot) | composer.changed(map) | composer.changedInstance(locale) | composer.changed(quotesLayout) | composer.changedInstance(formatter);
                    Object rememberedValue = composer.rememberedValue();
                    // rebuild the content only when an input changed or nothing is remembered yet
                    if (inputsChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new ContentBuilder(quotesSnapshot, map, locale, quotesLayout, formatter, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The remembered value is cast to Function1, so whatever was stored in this
                    // slot must implement it.
                    ItemsContainer.render(listAdapter, (Function1) rememberedValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // A single quote row: item, display config, locale, layout and formatter are
                // passed in slot order.
                QuoteItem quoteItem = (QuoteItem) this.first;
                DisplayConfig displayConfig = (DisplayConfig) this.second;
                Locale locale = (Locale) this.third;
                QuotesLayout quotesLayout = (QuotesLayout) this.fourth;
                ValueFormatter formatter = (ValueFormatter) this.fifth;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                QuotesWidgetUiKt.QuoteRow(quoteItem, displayConfig, locale, quotesLayout, formatter, composer, key);
                return Unit.INSTANCE;
            }
            case 26: {
                // The list and a handler come first, then a second handler from fourth, an action
                // from fifth, and the modifier from third.
                List list = (List) this.first;
                Function1 handler = (Function1) this.second;
                Function1 secondHandler = (Function1) this.fourth;
                Function0 action = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Components.ItemList(list, handler, secondHandler, action, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 27: {
                // Filled by the String-first constructor: the list is in second and the text in
                // first. The target takes the list before the text.
                List list = (List) this.second;
                String text = (String) this.first;
                Function0 primaryAction = (Function0) this.fourth;
                Function0 secondaryAction = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                FilterComposablesKt.CurrencyFilterSection(list, text, primaryAction, secondaryAction, modifier, composer, key);
                return Unit.INSTANCE;
            }
            case 28: {
                // The load state marker and panel data come first, then two actions from fourth
                // and fifth, and the modifier from third.
                MenuMarker menuMarker = (MenuMarker) this.first;
                PanelData panelData = (PanelData) this.second;
                Function0 primaryAction = (Function0) this.fourth;
                Function0 secondaryAction = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                PanelComposer.renderPanel(menuMarker, panelData, primaryAction, secondaryAction, modifier, composer, key);
                return Unit.INSTANCE;
            }
            default: {
                // Reached by every kind outside 0 to 28. The view model and padding come first,
                // then two ComposableContent values from fourth and fifth, and the modifier from
                // third.
                BaseViewModel baseViewModel = (BaseViewModel) this.first;
                PaddingValues paddingValues = (PaddingValues) this.second;
                ComposableContent firstContent = (ComposableContent) this.fourth;
                ComposableContent secondContent = (ComposableContent) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                FormScreens.renderFieldValue(baseViewModel, paddingValues, firstContent, secondContent, modifier, composer, key);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int before kind is not stored. The slots follow argument order exactly as in the
     * six-argument constructor.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Argument order differs from slot order: the third and fourth arguments go to fourth and
     * fifth, and the Modifier lands in third, where branches such as 2 and 28 read it.
     */
    public ContentLambda(Object first, Object second, Object fourth, Object fifth, Modifier modifier, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = modifier;
    }

    /**
     * The String goes to first and the leading object to second, so branches 6 and 27 find their
     * text in first. The actions go to fourth and fifth, and the modifier to third.
     */
    public ContentLambda(Object second, String text, Function0 primaryAction, Function0 secondaryAction, Modifier modifier, int unused, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = text;
        this.fourth = primaryAction;
        this.fifth = secondaryAction;
        this.third = modifier;
    }
}
