/*
 * Packs twenty-nine small callbacks into one Function1: the constructor stores a case selector and
 * one captured object, and invoke casts both the captured object and its argument to the types the
 * chosen case expects, then acts on them. Several cases build a route and hand it to an
 * ActionDispatcher (0, 1, 2, 23, 24). Others forward results to view models (3, 4, 9, 17, 18, 28),
 * compare the argument by reference against a stored selection (6, 8, 19, 27), transform lists or
 * navigation state (5, 14, 15, 16, default), or build drawing, layout and lazy-list content (10,
 * 11, 12, 20). Any caseId without its own branch runs the default branch. If caseId and the
 * captured object's type don't match, the first cast fails with ClassCastException.
 */
package app.account.flow;

import account.AccountState;
import account.SubmitEditCredentialResult;
import accountfilter.AccountsViewState;
import accountfilter.OrderFilter;
import actions.SuccessAction;
import android.webkit.WebView;
import animation2.AnimationHolder;
import app.auth.keys.EmailVerificationKey;
import app.auth5.EmailFormResult;
import app.cabinet.amount.AmountComponentsKt;
import app.cabinet.amount.CabinetCardContent;
import app.cabinet.amount.ListItemContent;
import app.cabinet.amount.ViewState;
import app.chart.flow.PositionUpdate;
import app.chart.flow.PositionViewModel;
import app.chart.flow.TradeAction;
import app.chart.model.TradesSummary;
import app.compose.lambdas.InternalTransferOption;
import app.compose.lambdas.Otp;
import app.compose.lambdas.SignInSuccess;
import app.compose.lambdas.SignInViewModel;
import app.compose.util.ComposeUtils;
import app.ralvovo.model.AccountItem;
import app.corner.CornerSizeDefaults;
import app.corner.ShapeType;
import app.coroutine.state.Coroutines;
import app.dashboard.state.ScreenAction;
import app.dashboard.state.SettingsViewModel;
import app.deposit.ui.UnitFunction;
import app.di.GoogleAuthenticatorComponent;
import app.error.presentation.ErrorStateMapper;
import app.events.DetailsEvent;
import app.events.DetailsId;
import app.feature.screen.KeyEventHandler;
import app.feedback2.SnackbarContent;
import app.filters.ui.FilterViewModel;
import app.filters.ui.TraderCategoryState;
import app.filters.ui.TraderViewState;
import app.flow3.CheckPinAction;
import app.form.ToolbarEvent;
import app.form.ToolbarModule;
import app.form.state.SupportViewModel;
import app.graphics.draw.DrawScope;
import app.graphics.paint.BrushSource;
import app.layout.core.MeasureScope;
import app.layout.core.Placeable;
import app.menu.AuthResult;
import app.menu.GenericAction;
import app.menu.UiError;
import app.menu.UiMessage;
import app.nav.stack.ActionDispatcher;
import app.nav.stack.ChildStack;
import app.nav.stack.StackNavState;
import app.navigation3.CalendarDetails;
import app.navigation3.ExcludeTraderFilter;
import app.navigation3.ExcludeTypeFilter;
import app.navigation3.InstrumentDetails;
import app.navigation3.ListPairCheck;
import app.navigation7.NavViewModel;
import app.onboarding2.ProfileState;
import app.portfolio2.ConfirmSchemeEvent;
import app.portfolio2.ConfirmSchemeIntent;
import app.profile.biometry.DisableBiometrics;
import app.profile.biometry.SecurityIntent;
import app.signals.OpenInstrument;
import app.signals.SignalsEvent;
import app.task.ComposeScope;
import app.ui.collapsing.CollapsingState;
import app.ui.compose2.ComposeDialog;
import app.ui.compose2.DisposableAction;
import app.ui.compose2.ErrorState;
import app.ui.compose2.FlowActionMapper;
import app.ui.compose2.WebViewHolder;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.more.ListIndexAccessor;
import app.ui2.ActionSender;
import app.ui2.StatusFilters;
import authenticator.GoogleAuthCredentials;
import collections.CollectionHelpers;
import collections.CollectionUtils;
import com.arkivanov.essenty.statekeeper.SerializableContainer;
import com.garmetor.common.websocket.data.entity.TradeNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingUpdateTradeNetworkModel;
import com.garmetor.jaldalia.feature.account.domain.entity.AlreadyHasTraderAccountError;
import com.litefinance.cabinet.R;
import disposable.DisposableHolder;
import disposable.DisposableSetter;
import functions.Callback;
import glance.GlanceUtils;
import interaction.ChartInteractionHandler;
import lazylist.Composer;
import lifecycle.state.Created;
import platform.ContextCleaner;
import platform.LocalContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Single-argument function whose behaviour is selected by {@code caseId}. */
public final class MultiCaseFunction implements Function1 {
    /**
     * The one object the selected case works on, fixed for the life of the instance; its runtime
     * type must match the cast in that case, and only case 26 tolerates null here.
     */
    public final Object captured;
    /**
     * Selects the branch in invoke; 0 to 28 have their own branches, and every other value,
     * including negatives, runs the default branch.
     */
    public final int caseId;

    public MultiCaseFunction(int caseId, Object captured) {
        this.caseId = caseId;
        this.captured = captured;
    }

    /**
     * The argument's expected type depends on caseId; in several cases (4, 11, 13, 21, 26) it is
     * only cast and never used further.
     */
    @Override
    public final Object invoke(Object it) {

        switch(caseId){
            case 0:
                // Case 0 casts the option on to Otp, so only Otp options get past the second cast;
                // its scheme becomes an OtpSchemeRoute, which is wrapped in a ClassExcludingFilter
                // and passed to dispatchWithDefault along with a ListPairConsumer.
                InternalTransferOption option = (InternalTransferOption) captured;
                ActionDispatcher dest = (ActionDispatcher) it;
                OtpSchemeRoute route = new OtpSchemeRoute(((Otp) option).scheme);
                dest.dispatchWithDefault(new ClassExcludingFilter(route, 4), new ListPairConsumer(10));
                return Unit.INSTANCE;

            case 1:
                // Case 1 follows the same path as case 0, but takes the scheme from a
                // ConfirmSchemeIntent and passes different int arguments to the filter and
                // consumer.
                ConfirmSchemeEvent evt = (ConfirmSchemeEvent) captured;
                ActionDispatcher dest2 = (ActionDispatcher) it;
                OtpSchemeRoute route2 = new OtpSchemeRoute(((ConfirmSchemeIntent) evt).scheme);
                dest2.dispatchWithDefault(new ClassExcludingFilter(route2, 3), new ListPairConsumer(8));
                return Unit.INSTANCE;

            case 2:
                // Case 2 takes the onSuccess callback from DisableBiometrics and uses it twice:
                // once wrapped in CheckPinAction and once as AuthFlow's third argument, alongside
                // a true flag.
                SecurityIntent intent = (SecurityIntent) captured;
                ActionDispatcher dest3 = (ActionDispatcher) it;
                SuccessAction cb;
                AuthFlow flow = new AuthFlow(new CheckPinAction(cb = ((DisableBiometrics) intent).onSuccess), true, cb);
                dest3.dispatchWithDefault(new PendingVerificationFilter(flow, 1), new ListPairConsumer(17));
                return Unit.INSTANCE;

            case 3:
                ToolbarModule module = (ToolbarModule) captured;
                // Case 3 expects an EmailFormResult; its session id is wrapped in an
                // EmailVerificationKey inside a ToolbarEvent and sent through the captured module.
                long sessionId = ((EmailFormResult) it).sessionId;
                ToolbarEvent evt3 = new ToolbarEvent(new EmailVerificationKey(sessionId));
                module.sendEvent(evt3);
                return Unit.INSTANCE;

            case 4:
                SupportViewModel vm = (SupportViewModel) captured;
                AccountState changedRoute1 = (AccountState) it;
                // Case 4 queues the nickname-success snackbar first and then calls finish on the
                // view model.
                vm.showSnackbar(new SnackbarContent(StatusFilters.singleFilter(R.string.setNickname_success), null, null, 62));
                vm.finish();
                return Unit.INSTANCE;

            case 5:
                // Case 5 merges one trade update into the current trade list and returns the
                // resulting list. For example, with orders [5, 7] and an update for order 7 the
                // result is [5, update]; with an update for order 9 it is [5, 7, update].
                TradingUpdateTradeNetworkModel update = (TradingUpdateTradeNetworkModel) captured;
                List trades = (List) it;
                List list = (List) it;
                // First pass: collect the order id of every trade, in list order, so the update's
                // id can be looked up with contains.
                ArrayList list2 = new ArrayList(CollectionHelpers.sizeOrDefault(list, 10));
                var iterator = list.iterator();
                while(iterator.hasNext()) {
                    TradeNetworkModel tradeNetworkModel = (TradeNetworkModel) iterator.next();
                    Long l = Long.valueOf(tradeNetworkModel.order);
                    list2.add(l);
                }
                TradeNetworkModel trade = update.trade;
                // Replace the trade with the same order id, or append it when it is new.
                if (list2.contains(trade.order)) {
                    list = new ArrayList(CollectionHelpers.sizeOrDefault(trades, 10));
                    var tradeIterator = trades.iterator();
                    while(tradeIterator.hasNext()) {
                        TradeNetworkModel tradeNetworkModel2 = (TradeNetworkModel) tradeIterator.next();
                        // Compares order ids as primitives. Every trade with a matching id is
                        // replaced, the others are copied, and list order is preserved.
                        if (tradeNetworkModel2.order == trade.order) {
                            tradeNetworkModel2 = trade;
                        }
                        list.add(tradeNetworkModel2);
                    }
                } else {
                    // The update's id was not found, so the trade is appended to the end of the
                    // list.
                    list = CollectionUtils.plus((Collection) trades, trade);
                }
                return list;

            case 6:
                AccountsViewState state = (AccountsViewState) captured;
                OrderFilter filter = (OrderFilter) it;
                // Case 6 compares by reference with ==, not equals, and returns true only when the
                // argument is the very object stored as the current order filter.
                boolean equals = filter == state.filters.order;
                return Boolean.valueOf(equals);

            case 7:
                GoogleAuthenticatorComponent component = (GoogleAuthenticatorComponent) captured;
                GoogleAuthCredentials creds = (GoogleAuthCredentials) it;
                // Case 7 reaches the auth repository by walking component, appComponent, parent
                // and graph, then builds a new NavViewModel from it and the credentials on every
                // call.
                var authRepo = component.appComponent.parent.graph.authRepository();
                return new NavViewModel(authRepo, creds);

            case 8:
                app.chart.flow.ViewState vs = (app.chart.flow.ViewState) captured;
                TradeAction action = (TradeAction) it;
                // Case 8 is a reference check of the argument against the selected tab.
                boolean equals2 = action == vs.selectedTab;
                return Boolean.valueOf(equals2);

            case 9:
                PositionViewModel pvm = (PositionViewModel) captured;
                // Unboxing the argument to a long throws NullPointerException if the argument is
                // null.
                long now = (Long) it;
                // Case 9 launches a PositionUpdate for the given time in the view model's scope
                // and returns at once, without waiting for it to finish.
                Coroutines.launch(pvm.scope, null, null, new PositionUpdate(pvm, now, null, 0), 3);
                return Unit.INSTANCE;

            case 10:
                BrushSource brush = (BrushSource) captured;
                DrawScope drawScope = (DrawScope) it;
                // Case 10 draws the captured brush onto the DrawScope, with the remaining
                // arguments left at their defaults.
                GlanceUtils.drawBrushWithDefaults(drawScope, brush, 0L, 0L, 0f, null, 0x7e);
                return Unit.INSTANCE;

            case 11:
                ComposeDialog dialog = (ComposeDialog) captured;
                ComposeScope scope = (ComposeScope) it;
                // Case 11 shows the dialog immediately and returns a DisposableAction that holds
                // the same dialog; the ComposeScope argument is not used.
                dialog.show();
                return new DisposableAction(0, dialog);

            case 12:
                ArrayList placeables = (ArrayList) captured;
                MeasureScope scope2 = (MeasureScope) it;
                // Case 12 places every measured child at offset (0, 0), in list order, so all
                // children share the top-left corner.
                int count = placeables.size();
                for (int i = 0; i < count; i++) {
                    Placeable placeable = (Placeable) placeables.get(i);
                    MeasureScope.place(scope2, placeable, 0, 0);
                }
                return Unit.INSTANCE;

            case 13:
                WebViewHolder holder = (WebViewHolder) captured;
                WebView wv = (WebView) it;
                // Case 13 drops the holder's WebView reference and, when an interaction handler is
                // present, marks it inactive; the WebView argument itself is not touched.
                holder.webView = null;
                ChartInteractionHandler handler = (ChartInteractionHandler) holder.interactionHandler.value;
                if (handler != null) {
                    handler.active = false;
                }
                return Unit.INSTANCE;

            case 14:
                ChildStack stack = (ChildStack) captured;
                Integer index = (Integer) it;
                List history = stack.backStack;
                // Case 14 returns the back-stack entry at the given index. When getOrNull yields
                // null, for example index 5 on a two-entry back stack, the active child is
                // returned instead.
                Created created = (Created) CollectionUtils.getOrNull(index, history);
                return created == null ? stack.active : created;

            case 15:
                FlowActionMapper mapper = (FlowActionMapper) captured;
                StackNavState sns = (StackNavState) it;
                // Case 15 turns the stack's configurations into a SerializableContainer through
                // the mapper; case 16 does the reverse.
                return (SerializableContainer) mapper.invoke(sns.configurations);

            case 16:
                FlowActionMapper mapper2 = (FlowActionMapper) captured;
                SerializableContainer container = (SerializableContainer) it;
                List restored = (List) mapper2.invoke(container);
                // A null result from the mapper gives null, not an empty StackNavState.
                return restored != null ? new StackNavState(restored) : null;


            case 17:
                SignInViewModel vm2 = (SignInViewModel) captured;
                SubmitEditCredentialResult res = (SubmitEditCredentialResult) it;
                // Case 17 branches on the result's requirements. A non-empty list sends
                // SignInSuccess. An empty list shows the application-sent snackbar, sends a
                // refresh request on the session and then finishes, in that order.
                if (!((Collection) res.requirements).isEmpty()) {
                    vm2.sendEvent(SignInSuccess.INSTANCE);
                } else {
                    vm2.showSnackbar(new SnackbarContent(StatusFilters.singleFilter(R.string.applicationSent), null, null, 62));
                    ActionSender.send(vm2.session.refreshRequests, null, 3);
                    vm2.finish();
                }
                return Unit.INSTANCE;
            case 18:
                SettingsViewModel vm3 = (SettingsViewModel) captured;
                Throwable err = (Throwable) it;
                UiError uiError;
                // Case 18 maps only AlreadyHasTraderAccountError to a UiError with a title, a
                // description and a go-to-accounts button bound to a ScreenAction on the view
                // model; every other throwable yields null.
                if (err instanceof AlreadyHasTraderAccountError) {
                    var msgText = StatusFilters.singleFilter(R.string.activate_trader_error_screen_title);
                    var descText = StatusFilters.singleFilter(R.string.activate_trader_error_screen_description_has_activated);
                    GenericAction action3 = new GenericAction(
                            StatusFilters.singleFilter(R.string.go_to_accounts_list_button),
                            new ScreenAction(vm3, 3)
                    );
                    UiMessage msg = new UiMessage(msgText, descText, action3, AuthResult.UnexpectedError, 8);
                    uiError = new UiError(msg, err, null, 4);
                } else {
                    uiError = null;
                }
                return uiError;
            case 19:
                ProfileState currentState = (ProfileState) captured;
                ProfileState newState = (ProfileState) it;
                // Case 19 is a reference comparison of the new profile state against the captured
                // one.
                var r = newState == currentState;
                return Boolean.valueOf(r);
            case 20:
                ViewState viewState = (ViewState) captured;
                Composer composer = (Composer) it;
                // Case 20 adds lazy-list items in display order: a leading item, the summary card,
                // the summary header with a second card, the available traders section, the
                // unavailable traders section and a trailing item.
                ComposeUtils.addWithDefaultName(composer, null, AmountComponentsKt.leadingItem, 3);
                TradesSummary summary = viewState.summary;
                List unavailableTraders = viewState.unavailableTraders;
                List availableTraders = viewState.availableTraders;

                // Both summary blocks test the same field, so a null summary drops both, and the
                // list goes straight from the leading item to the trader sections.
                if (summary != null) {
                    CabinetCardContent cabinetCardContent = new CabinetCardContent(viewState, 0);
                    ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(cabinetCardContent, true, -2011965357);
                    ComposeUtils.addWithDefaultName(composer, null, composableLambdaImpl, 3);
                }

                if (viewState.summary != null) {
                    ComposeUtils.addWithDefaultName(composer, null, AmountComponentsKt.summaryHeader, 3);
                    CabinetCardContent cabinetCardContent2 = new CabinetCardContent(viewState, 1);
                    ComposableLambdaImpl composableLambdaImpl2 = new ComposableLambdaImpl(cabinetCardContent2, true, -665936895);
                    ComposeUtils.addWithDefaultName(composer, null, composableLambdaImpl2, 3);
                }

                // An empty trader list skips its whole section, including the divider and the
                // header.
                if (!((Collection) availableTraders).isEmpty()) {
                    ComposeUtils.addWithDefaultName(composer, null, AmountComponentsKt.availableDivider, 3);
                    ComposeUtils.addWithDefaultName(composer, null, AmountComponentsKt.availableHeader, 3);
                    ShapeType allCorners = CornerSizeDefaults.allCorners(16);
                    int availableSize = availableTraders.size();
                    ListIndexAccessor listIndexAccessor = new ListIndexAccessor(3, availableTraders);
                    // The row content receives the same list in both of its first two arguments;
                    // the last argument is 0 here and 1 for the unavailable section.
                    ListItemContent listContent = new ListItemContent(availableTraders, availableTraders, allCorners, 0);
                    ComposableLambdaImpl listComposable = new ComposableLambdaImpl(listContent, true, -1091073711);
                    // One row per trader: the count comes from the list size, and the accessor and
                    // row composable both wrap the same list.
                    composer.items(availableSize, null, listIndexAccessor, listComposable);
                }

                if (!((Collection) unavailableTraders).isEmpty()) {
                    ComposeUtils.addWithDefaultName(composer, null, AmountComponentsKt.unavailableDivider, 3);
                    ComposeUtils.addWithDefaultName(composer, null, AmountComponentsKt.unavailableHeader, 3);

                    ShapeType allCorners2 = CornerSizeDefaults.allCorners(16);
                    int unavailableSize = unavailableTraders.size();
                    ListIndexAccessor listIndexAccessor2 = new ListIndexAccessor(4, unavailableTraders);
                    ListItemContent listContent2 = new ListItemContent(unavailableTraders, unavailableTraders, allCorners2, 1);

                    ComposableLambdaImpl listComposable2 = new ComposableLambdaImpl(listContent2, true, -1091073711);
                    composer.items(unavailableSize, null, listIndexAccessor2, listComposable2);
                }

                // Added unconditionally, so even with no summary and no traders the list still
                // holds the leading and trailing items.
                ComposeUtils.addWithDefaultName(composer, null, AmountComponentsKt.trailingItem, 3);
                return Unit.INSTANCE;
                
            case 21:
                DisposableHolder holder2 = (DisposableHolder) captured;
                // Unboxing fails on a null argument; beyond that the value is ignored, and any
                // change triggers a refresh.
                boolean dispChange = ((Boolean) it).booleanValue();
                holder2.refresh();
                return Unit.INSTANCE;
            case 22:
                DisposableSetter setter = (DisposableSetter) captured;
                // Case 22 stores the new value before calling onChange, so the callback sees the
                // updated value; a null callback is skipped.
                setter.value = (Boolean) it;
                Callback cb2 = setter.onChange;
                if (cb2 != null) {
                    ((Function0) cb2).invoke();
                }
                return Unit.INSTANCE;
            case 23:
                SignalsEvent evt2 = (SignalsEvent) captured;
                ActionDispatcher dest5 = (ActionDispatcher) it;
                // Case 23 casts the event to OpenInstrument and turns its symbol into an
                // InstrumentDetails route for the dispatcher.
                InstrumentDetails route3 = new InstrumentDetails(((OpenInstrument) evt2).symbol);
                dest5.dispatchWithDefault(new ExcludeTypeFilter(route3, 5), new ListPairCheck(17));
                return Unit.INSTANCE;
            case 24:
                DetailsEvent detailsEvent = (DetailsEvent) captured;
                ActionDispatcher dest6 = (ActionDispatcher) it;
                // Case 24 casts the event to DetailsId and turns its uuid into a CalendarDetails
                // route, passing a UnitFunction as the default handler.
                CalendarDetails route4 = new CalendarDetails(((DetailsId) detailsEvent).uuid);
                dest6.dispatchWithDefault(new ExcludeTraderFilter(route4, 0), new UnitFunction(11));
                return Unit.INSTANCE;
            case 25:
                CollapsingState collState = (CollapsingState) captured;
                AnimationHolder holder3 = (AnimationHolder) it;
                // Case 25 copies the animation's current progress into the collapsing state; the
                // progress value must be a Number, or the cast fails.
                float fraction = ((Number) holder3.progressState.getValue()).floatValue();
                collState.setProgress(fraction);
                return Unit.INSTANCE;
            case 26:
                LocalContext cc = (LocalContext) captured;
                KeyEventHandler khandler = (KeyEventHandler) it;
                // Case 26 accepts a null captured context and then does nothing; otherwise it
                // casts the context to ContextCleaner and clears it. The key handler argument is
                // unused.
                if (cc != null){
                    ((ContextCleaner) cc).clear();
                }
                return Unit.INSTANCE;
            case 27:
                TraderViewState tvs = (TraderViewState) captured;
                AccountItem item = (AccountItem) it;
                // Case 27 is a reference comparison of the item against the selected category.
                var r2 = item == tvs.selectedCategory;
                return Boolean.valueOf(r2);
            case 28:
                FilterViewModel fvm = (FilterViewModel) captured;
                AccountItem item2 = (AccountItem) it;
                // Case 28 forwards the chosen item straight to the view model's listener.
                fvm.listener.onSelected(item2);
                return Unit.INSTANCE;



            default:
                // Default: the captured throwable becomes an error title, and the category state
                // is copied with that ErrorState while the other copy arguments are passed as
                // null.
                Throwable throwable = (Throwable) captured;
                TraderCategoryState catState = (TraderCategoryState) it;
                return TraderCategoryState.copy(catState, null, new ErrorState(ErrorStateMapper.getErrorTitle(throwable)), null, 5);



        }

    }

}
