/*
 * Reacts to state changes in several screen models: one Function4 class serves many owners, and
 * `$caseIndex` picks both the owner type expected in `this$0` and the reaction that runs. A caller
 * invokes `invoke` with two view-state values of the same type, a third value and a continuation.
 * `invoke` builds a fresh instance with the same index and owner, stores one chosen argument in
 * `L$0`, and runs `invokeSuspend` on it at once. `invokeSuspend` reads `L$0` back and calls into
 * the owner: it sends intents, posts effects, updates flows or finishes the screen. No branch
 * suspends, so each call finishes synchronously and returns `Unit.INSTANCE`.
 */
package app.dashboard;

import app.ui2.ActionSender;
import app.ui2.CabinetComposables;
import app.ui2.ClickableModifiers;
import app.ui2.LayoutUtils;
import app.ui2.StatusFilters;
import app.util3.ParcelWriter;

import cache.model.CacheMode;

import com.litefinance.cabinet.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Function4 of (first state, second state, trigger value, continuation). The same class covers
 * every reaction, so the constructor's index must agree with the concrete type of the owner passed
 * in; each branch casts `this$0` and would fail with ClassCastException on a mismatch.
 */
public final class SuspendEffectLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
	/**
	 * Selects the branch in both `invoke` and `invokeSuspend`. Indexes 0 to 27 have their own
	 * branches; any other value falls to the `default` branches, and `invoke` rebuilds such an
	 * instance with index 28.
	 */
	public final int $caseIndex;
	/**
	 * Hands the one argument a branch needs from `invoke` to `invokeSuspend` on the fresh
	 * instance. Its runtime type depends on `$caseIndex`; for example it is an Opened for 0, a
	 * Pair for 12 and a String for 21 and 24.
	 */
	public Object L$0;

	public SuspendEffectLambda(app.coroutine.ViewModel vm, Continuation continuation, int caseIndex) {
		// Arity 4 matches the Function4 signature, counting the continuation as the last
		// parameter.
		super(4, continuation);
		this.$caseIndex = caseIndex;
		this.this$0 = vm;
	}

	/**
	 * Owner whose methods each branch calls. It is typed as the base ViewModel, and each branch
	 * downcasts it to the concrete model for its index.
	 */
	public final app.coroutine.ViewModel this$0;

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
		switch ($caseIndex) {
			case 0:
				 {
				// Indexes 0 to 4 belong to the dashboard model, and each stores only the trigger
				// value (third argument).
				ViewState viewState = (ViewState) obj;
				ViewState viewState2 = (ViewState) obj2;
				app.chart.model.Opened opened = (app.chart.model.Opened) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((DashboardViewModel) this.this$0), continuation, 0);
				suspendEffectLambda.L$0 = opened;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 1:
				 {
				ViewState viewState = (ViewState) obj;
				ViewState viewState2 = (ViewState) obj2;
				app.chart.model.Summary summary = (app.chart.model.Summary) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((DashboardViewModel) this.this$0), continuation, 1);
				suspendEffectLambda.L$0 = summary;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 2:
				 {
				ViewState viewState = (ViewState) obj;
				ViewState viewState2 = (ViewState) obj2;
				outcome.Result result = (outcome.Result) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((DashboardViewModel) this.this$0), continuation, 2);
				suspendEffectLambda.L$0 = result;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 3:
				 {
				ViewState viewState = (ViewState) obj;
				ViewState viewState2 = (ViewState) obj2;
				app.ralvovo.model.InvestmentPortfolio investmentPortfolio = (app.ralvovo.model.InvestmentPortfolio) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((DashboardViewModel) this.this$0), continuation, 3);
				suspendEffectLambda.L$0 = investmentPortfolio;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 4:
				 {
				ViewState viewState = (ViewState) obj;
				ViewState viewState2 = (ViewState) obj2;
				app.chart.model.HasSymbol hasSymbol = (app.chart.model.HasSymbol) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((DashboardViewModel) this.this$0), continuation, 4);
				suspendEffectLambda.L$0 = hasSymbol;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 5:
				 {
				// Stores the first state argument, not the trigger; the trigger here is only Unit.
				app.auth.pincode.ViewState viewState = (app.auth.pincode.ViewState) obj;
				app.auth.pincode.ViewState viewState2 = (app.auth.pincode.ViewState) obj2;
				Unit unit = (Unit) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.auth.pincode.PinViewModel) this.this$0), continuation, 5);
				suspendEffectLambda.L$0 = viewState;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 6:
				 {
				room.creation.RoomViewState roomViewState = (room.creation.RoomViewState) obj;
				room.creation.RoomViewState roomViewState2 = (room.creation.RoomViewState) obj2;
				Unit unit = (Unit) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((room.creation.RoomViewModel) this.this$0), continuation, 6);
				// Unlike case 5, this stores the second state argument, so the title and
				// description read later come from that value.
				suspendEffectLambda.L$0 = roomViewState2;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 7:
				 {
				room.creation.RoomViewState roomViewState = (room.creation.RoomViewState) obj;
				room.creation.RoomViewState roomViewState2 = (room.creation.RoomViewState) obj2;
				app.attachment.PickerState pickerState = (app.attachment.PickerState) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((room.creation.RoomViewModel) this.this$0), continuation, 7);
				suspendEffectLambda.L$0 = pickerState;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 8:
				 {
				app.verification.LoadingViewState loadingViewState = (app.verification.LoadingViewState) obj;
				app.verification.LoadingViewState loadingViewState2 = (app.verification.LoadingViewState) obj2;
				app.verification.Decision decision = (app.verification.Decision) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.verification.VerificationViewModel) this.this$0), continuation, 8);
				suspendEffectLambda.L$0 = decision;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 9:
				 {
				app.pinreset.CodeViewState codeViewState = (app.pinreset.CodeViewState) obj;
				app.pinreset.CodeViewState codeViewState2 = (app.pinreset.CodeViewState) obj2;
				// The Boolean trigger is not stored; only the second state is used, for its
				// current code.
				Boolean bool = (Boolean) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.pinreset.PinResetViewModel) this.this$0), continuation, 9);
				// This is the second argument, not the first; `currentCode` is read from it.
				suspendEffectLambda.L$0 = codeViewState2;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 10:
				 {
				app.registration.form.ViewState viewState = (app.registration.form.ViewState) obj;
				app.registration.form.ViewState viewState2 = (app.registration.form.ViewState) obj2;
				Unit unit = (Unit) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.registration.form.FormStepModel) this.this$0), continuation, 10);
				// The first state argument is kept; its `authVerification` decides the next step.
				suspendEffectLambda.L$0 = viewState;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 11:
				 {
				app.widgetconfig.PendingOrdersConfigureViewState pendingOrdersConfigureViewState = (app.widgetconfig.PendingOrdersConfigureViewState) obj;
				app.widgetconfig.PendingOrdersConfigureViewState pendingOrdersConfigureViewState2 = (app.widgetconfig.PendingOrdersConfigureViewState) obj2;
				Unit unit = (Unit) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.widgetconfig.PendingOrdersPresenter) this.this$0), continuation, 11);
				suspendEffectLambda.L$0 = pendingOrdersConfigureViewState;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 12:
				 {
				app.login.LoginViewState loginViewState = (app.login.LoginViewState) obj;
				app.login.LoginViewState loginViewState2 = (app.login.LoginViewState) obj2;
				// The Pair carries two results, a current one and a previous one; `invokeSuspend`
				// destructures it.
				Pair pair = (Pair) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.login.PinComponent) this.this$0), continuation, 12);
				suspendEffectLambda.L$0 = pair;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 13:
				 {
				app.dradalio.DradaLioViewState dradaLioViewState = (app.dradalio.DradaLioViewState) obj;
				app.dradalio.DradaLioViewState dradaLioViewState2 = (app.dradalio.DradaLioViewState) obj2;
				app.chat3.ChatInfo chatInfo = (app.chat3.ChatInfo) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.dradalio.SearchRoomsComponent) this.this$0), continuation, 13);
				suspendEffectLambda.L$0 = chatInfo;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 14:
				 {
				app.dradalio.DradaLioViewState dradaLioViewState = (app.dradalio.DradaLioViewState) obj;
				app.dradalio.DradaLioViewState dradaLioViewState2 = (app.dradalio.DradaLioViewState) obj2;
				app.common.model.ChartData chartData = (app.common.model.ChartData) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.dradalio.SearchRoomsComponent) this.this$0), continuation, 14);
				suspendEffectLambda.L$0 = chartData;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 15:
				 {
				app.payment.ui.ViewState viewState = (app.payment.ui.ViewState) obj;
				app.payment.ui.ViewState viewState2 = (app.payment.ui.ViewState) obj2;
				Unit unit = (Unit) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((payment.ui.RegistrationFeature) this.this$0), continuation, 15);
				// The second state is stored; its `step.value` is forwarded as the intent.
				suspendEffectLambda.L$0 = viewState2;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 16:
				 {
				analytics5.ViewState viewState = (analytics5.ViewState) obj;
				analytics5.ViewState viewState2 = (analytics5.ViewState) obj2;
				markets.InstrumentItem instrumentItem = (markets.InstrumentItem) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((analytics5.InstrumentsScreenModel) this.this$0), continuation, 16);
				suspendEffectLambda.L$0 = instrumentItem;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 17:
				 {
				analytics5.ViewState viewState = (analytics5.ViewState) obj;
				analytics5.ViewState viewState2 = (analytics5.ViewState) obj2;
				markets.FavoriteItem favoriteItem = (markets.FavoriteItem) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((analytics5.InstrumentsScreenModel) this.this$0), continuation, 17);
				suspendEffectLambda.L$0 = favoriteItem;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 18:
				 {
				analytics5.ViewState viewState = (analytics5.ViewState) obj;
				analytics5.ViewState viewState2 = (analytics5.ViewState) obj2;
				markets.AnalyticsTab analyticsTab = (markets.AnalyticsTab) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((analytics5.InstrumentsScreenModel) this.this$0), continuation, 18);
				suspendEffectLambda.L$0 = analyticsTab;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 19:
				 {
				analytics5.ViewState viewState = (analytics5.ViewState) obj;
				analytics5.ViewState viewState2 = (analytics5.ViewState) obj2;
				app.analytics3.Analytics analytics = (app.analytics3.Analytics) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((analytics5.InstrumentsScreenModel) this.this$0), continuation, 19);
				suspendEffectLambda.L$0 = analytics;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 20:
				 {
				analytics5.ViewState viewState = (analytics5.ViewState) obj;
				analytics5.ViewState viewState2 = (analytics5.ViewState) obj2;
				Unit unit = (Unit) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((analytics5.InstrumentsScreenModel) this.this$0), continuation, 20);
				// The first state is stored; its `currentTab` is sent later.
				suspendEffectLambda.L$0 = viewState;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 21:
				 {
				analytics5.ViewState viewState = (analytics5.ViewState) obj;
				analytics5.ViewState viewState2 = (analytics5.ViewState) obj2;
				// Unwraps the Symbol to its String `value` before storing, so `invokeSuspend`
				// casts `L$0` to String instead of Symbol.
				String string = ((cache.model.Symbol) obj3).value;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((analytics5.InstrumentsScreenModel) this.this$0), continuation, 21);
				suspendEffectLambda.L$0 = string;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 22:
				 {
				app.pin.PinViewState pinViewState = (app.pin.PinViewState) obj;
				app.pin.PinViewState pinViewState2 = (app.pin.PinViewState) obj2;
				Pair pair = (Pair) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.pin.PinPresenter) this.this$0), continuation, 22);
				suspendEffectLambda.L$0 = pair;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 23:
				 {
				app.navigation7.TwoFactorContent twoFactorContent = (app.navigation7.TwoFactorContent) obj;
				app.navigation7.TwoFactorContent twoFactorContent2 = (app.navigation7.TwoFactorContent) obj2;
				qrcode.QrResult qrResult = (qrcode.QrResult) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.navigation7.NavViewModel) this.this$0), continuation, 23);
				suspendEffectLambda.L$0 = qrResult;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 24:
				 {
				app.postdetail.PostDetailViewState postDetailViewState = (app.postdetail.PostDetailViewState) obj;
				app.postdetail.PostDetailViewState postDetailViewState2 = (app.postdetail.PostDetailViewState) obj2;
				// Unwraps the UrlPath to its String `value`, just as case 21 does for Symbol.
				String string2 = ((cache.model.UrlPath) obj3).value;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.postdetail.PostDetailViewModel) this.this$0), continuation, 24);
				suspendEffectLambda.L$0 = string2;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 25:
				 {
				app.pelrario.CopyingTradingViewState copyingTradingViewState = (app.pelrario.CopyingTradingViewState) obj;
				app.pelrario.CopyingTradingViewState copyingTradingViewState2 = (app.pelrario.CopyingTradingViewState) obj2;
				Unit unit = (Unit) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.pelrario.ZalmeVikViewModel) this.this$0), continuation, 25);
				// The second state is stored; its `copyingConfig` is dispatched later.
				suspendEffectLambda.L$0 = copyingTradingViewState2;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 26:
				 {
				app.pelrario.CopyingTradingViewState copyingTradingViewState = (app.pelrario.CopyingTradingViewState) obj;
				app.pelrario.CopyingTradingViewState copyingTradingViewState2 = (app.pelrario.CopyingTradingViewState) obj2;
				app.ralvovo.model.InvestmentPortfolio investmentPortfolio = (app.ralvovo.model.InvestmentPortfolio) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.pelrario.ZalmeVikViewModel) this.this$0), continuation, 26);
				suspendEffectLambda.L$0 = investmentPortfolio;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
			case 27:
				 {
				app.wallet.screen.ViewState viewState = (app.wallet.screen.ViewState) obj;
				app.wallet.screen.ViewState viewState2 = (app.wallet.screen.ViewState) obj2;
				Unit unit = (Unit) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.wallet.screen.WalletViewModel) this.this$0), continuation, 27);
				suspendEffectLambda.L$0 = viewState;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
	
		// Reached for any index outside 0 to 27. It hard-codes 28 for the new instance, so
		// `invokeSuspend` also takes its `default` branch.
		default:
				 {
				app.wallet.ui.TransactionViewState transactionViewState = (app.wallet.ui.TransactionViewState) obj;
				app.wallet.ui.TransactionViewState transactionViewState2 = (app.wallet.ui.TransactionViewState) obj2;
				Unit unit = (Unit) obj3;
				Continuation continuation = (Continuation) obj4;
				SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(((app.wallet.ui.TransactionStatusViewModel) this.this$0), continuation, 28);
				suspendEffectLambda.L$0 = transactionViewState;
				return suspendEffectLambda.invokeSuspend(Unit.INSTANCE);
		}
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Dispatches on the same index that `invoke` gave this fresh instance.
		int i = $caseIndex;
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		switch (i) {

			case 0:
				// Rethrows if the resume value is a failed Result. Here it is always
				// `Unit.INSTANCE`, so nothing is thrown when `invoke` is the caller.
				ResultKt.throwOnFailure(obj);
				app.chart.model.Opened opened = (app.chart.model.Opened) this.L$0;
				((DashboardViewModel) (Object) this.this$0).loading.setValue(Boolean.TRUE);
				((DashboardViewModel) (Object) this.this$0).send(new FromAccountLambda(opened));
				return Unit.INSTANCE;
		

			case 1:
				ResultKt.throwOnFailure(obj);
				app.chart.model.Summary summary = (app.chart.model.Summary) this.L$0;
				// Shows the summary in a bottom sheet with a ContentSlot; the numeric arguments
				// are passed through unchanged.
				this.this$0.postEffect(new app.feedback2.BottomSheetContent(false, new k2.b_2(new app.compose4.ContentSlot(summary, 1), true, 280297349)));
				return Unit.INSTANCE;
		

			case 2:
				ResultKt.throwOnFailure(obj);
				outcome.Result result = (outcome.Result) this.L$0;
				DashboardViewModel viewModel = (DashboardViewModel) this.this$0;
				// Success and Failure are tested one after the other; a result that is neither
				// produces no effect.
				if (result instanceof outcome.Success) {
					// The loader is looked up by the Favorite key. Kotlin's `getValue` throws
					// NoSuchElementException if the map has no entry for that key. The lookup
					// skips the cache.
					androidx.glance.appwidget.protobuf.g1_2.c((loaders.ScreenLoader) MapsKt.getValue(viewModel.statsSource.loader, app.ralvovo.model.AnalyticsSource.Favorite), CacheMode.SkipCache, null, 6);
				}
				if (result instanceof outcome.Failure) {
					outcome.Failure failure = (outcome.Failure) result;
					// The snackbar title comes from the failure's cause through ErrorStateMapper.
					viewModel.postEffect(new app.feedback2.SnackbarContent(app.error.presentation.ErrorStateMapper.getErrorTitle((Throwable) failure.cause), null, null, 54));
				}
				return Unit.INSTANCE;
		

			case 3:
				ResultKt.throwOnFailure(obj);
				app.ralvovo.model.InvestmentPortfolio investmentPortfolio = (app.ralvovo.model.InvestmentPortfolio) this.L$0;
				app.coroutine.ViewModel viewModel2 = (DashboardViewModel) this.this$0;
				// The stop notice gets a callback bound to both the model and this portfolio, so
				// confirming it acts on the same portfolio that triggered it.
				viewModel2.postEffect(app.copy.ui.CopyingStopNotice.createStopNotice(investmentPortfolio, new app.catalog.IntentDispatchLambda(27, viewModel2, investmentPortfolio)));
				return Unit.INSTANCE;
		

			case 4:
				ResultKt.throwOnFailure(obj);
				app.coroutine.ViewModel viewModel3 = (DashboardViewModel) this.this$0;
				app.chart.model.HasSymbol hasSymbol = (app.chart.model.HasSymbol) this.L$0;
				// Types are checked in order: a PendingOrder opens nothing, an Opened opens a
				// trading sheet, and a Copying opens a trade sheet. Any other HasSymbol throws
				// NoWhenBranchMatchedException.
				if (hasSymbol instanceof app.chart.model.PendingOrder) {
				} else if (hasSymbol instanceof app.chart.model.Opened) {
					viewModel3.postEffect(new app.feedback2.BottomSheetContent(true, new k2.b_2(new app.trading.ui.TradingSheetContent((app.chart.model.Opened) hasSymbol, 3), true, -2107956205)));
				} else {
					if (!(hasSymbol instanceof app.chart.model.Copying)) {
						throw new NoWhenBranchMatchedException();
					}
					viewModel3.postEffect(new app.feedback2.BottomSheetContent(true, new k2.b_2(new app.trades2.TradeContent((app.chart.model.Copying) hasSymbol, 3), true, 845120457)));
				}
				return Unit.INSTANCE;
		

			case 5:
				ResultKt.throwOnFailure(obj);
				app.auth.pincode.ViewState viewState = (app.auth.pincode.ViewState) this.L$0;
				// Maps the input stage by ordinal: 0 and 1 finish the pin model, 2 does nothing,
				// and any other value throws.
				int ordinal = viewState.inputStage.ordinal();
				if (ordinal != 0 && ordinal != 1) {
					if (ordinal != 2) {
						throw new NoWhenBranchMatchedException();
					}
				} else {
					((app.auth.pincode.PinViewModel) (Object) this.this$0).finish();
				}
				return Unit.INSTANCE;
		

			case 6:
				ResultKt.throwOnFailure(obj);
				room.creation.RoomViewState roomViewState = (room.creation.RoomViewState) this.L$0;
				// Creation runs only when no title error is flagged. It passes the current title
				// and description text, together with `deps` and `host`, to a `t0_2` that is
				// handed to `gb0.e0_2.u` on the dependency scope.
				if (!roomViewState.showTitleError) {
					room.creation.RoomViewModel roomViewModel = (room.creation.RoomViewModel) (Object) this.this$0;
					gb0.e0_2.u((lb0.d_2) roomViewModel.deps.scope, null, null, new androidx.lifecycle.t0_2(roomViewModel.deps, roomViewModel.host, roomViewState.title.value.text, roomViewState.description.value.text, null, 6), 3);
				}
				return Unit.INSTANCE;
		

			case 7:
				ResultKt.throwOnFailure(obj);
				room.creation.RoomViewModel roomViewModel2 = (room.creation.RoomViewModel) this.this$0;
				app.attachment.PickerState pickerState = (app.attachment.PickerState) this.L$0;
				app.attachment.DocumentUploadViewModel model = roomViewModel2.coverModel;
				// An empty picker does nothing, so the cover model and `pendingState` stay as they
				// are.
				if (!pickerState.files.isEmpty()) {
					// With more than one file, only the first is removed. For example, files [A,
					// B] remove A and keep B as the candidate; with [A, B, C] only A is removed.
					if (pickerState.files.size() > 1) {
						model.removeFile(((app.document.FileItem) CollectionsKt.first(pickerState.files)).id);
					}
					// The last file is the new cover candidate, and it is compared by id with the
					// one already pending.
					Object id = ((app.document.FileItem) CollectionsKt.last(pickerState.files)).id;
					app.document.Id id2 = (app.document.Id) roomViewModel2.pendingState.getValue();
					Object currentId = id2 != null ? id2.value : null;
					// Setting and sending happen only when nothing is pending or the id differs.
					// Picking the same file again therefore does not resend the intent to the
					// upload model.
					if (currentId == null || !currentId.equals(id)) {
						// `pendingState` is updated before the intent is sent, so a repeat
						// emission with the same last id is ignored.
						roomViewModel2.pendingState.setValue(new app.document.Id(id));
						ActionSender.send(model.intent, null, 3);
					}
				}
				return Unit.INSTANCE;
		

			case 8:
				ResultKt.throwOnFailure(obj);
				app.verification.VerificationViewModel verificationViewModel = (app.verification.VerificationViewModel) (Object) this.this$0;
				app.verification.Decision decision = (app.verification.Decision) this.L$0;
				// Ordinal 0 posts the application-sent snackbar and then finishes, 1 does nothing,
				// 2 only finishes, and any other value throws.
				int ordinal2 = decision.ordinal();
				if (ordinal2 != 0) {
					if (ordinal2 != 1) {
						if (ordinal2 != 2) {
							throw new NoWhenBranchMatchedException();
						}
						verificationViewModel.finish();
					}
				} else {
					// The snackbar is posted before `finish()`, so the effect is queued while the
					// model is still active.
					verificationViewModel.postEffect(new app.feedback2.SnackbarContent(StatusFilters.singleFilter(R.string.applicationSent), null, null, 62));
					verificationViewModel.finish();
				}
				return Unit.INSTANCE;
		

			case 9:
				ResultKt.throwOnFailure(obj);
				app.pinreset.CodeViewState codeViewState = (app.pinreset.CodeViewState) this.L$0;
				app.pinreset.PinResetViewModel pinResetViewModel = (app.pinreset.PinResetViewModel) (Object) this.this$0;
				// Passes the state's current code, wrapped in a PinCode, to the dependency loader.
				androidx.glance.appwidget.protobuf.g1_2.c(pinResetViewModel.deps.loader, new app.auth5.PinCode(codeViewState.currentCode), null, 6);
				return Unit.INSTANCE;
		

			case 10:
				ResultKt.throwOnFailure(obj);
				app.registration.form.ViewState viewState2 = (app.registration.form.ViewState) this.L$0;
				app.registration.form.ViewState viewState3 = viewState2;
				app.registration.form.FormStepModel formStepModel = (app.registration.form.FormStepModel) (Object) this.this$0;
				// Ordinal 0 goes straight to the loader. Ordinal 1 falls to the final else and
				// skips verification with an SMS code; ordinal 2 skips it with an email code. Any
				// other value throws.
				int ordinal3 = viewState3.authVerification.ordinal();
				if (ordinal3 == 0) {
					ActionSender.send(formStepModel.deps.loader, null, 3);
				} else if (ordinal3 != 1) {
					if (ordinal3 != 2) {
						throw new NoWhenBranchMatchedException();
					}
					formStepModel.send(new app.registration.form.SkipVerification(new app.auth.keys.SendEmailOtp(app.auth.keys.Toggle.On)));
				} else {
					formStepModel.send(new app.registration.form.SkipVerification(new app.auth.keys.SendSmsOtp(app.auth.keys.Toggle.On)));
				}
				return Unit.INSTANCE;
		

			case 11:
				ResultKt.throwOnFailure(obj);
				app.widgetconfig.PendingOrdersConfigureViewState pendingOrdersConfigureViewState = (app.widgetconfig.PendingOrdersConfigureViewState) this.L$0;
				app.widgetconfig.PendingOrdersPresenter pendingOrdersPresenter = (app.widgetconfig.PendingOrdersPresenter) (Object) this.this$0;
				// Nothing happens unless the state reports that it can be submitted.
				if (pendingOrdersConfigureViewState.canSubmit()) {
					// Ordinals 0 and 1 both store the active selection and send WidgetAction; only
					// 0 may also post the snackbar. Ordinal 2 does nothing, and any other value
					// throws.
					switch (pendingOrdersConfigureViewState.primaryAction().ordinal()) {
						case 0:
							androidx.glance.appwidget.protobuf.g1_2.c(pendingOrdersPresenter.dataSource.loader, pendingOrdersConfigureViewState.activeSelection, null, 6);
							// The saved-add-from-home snackbar appears only when AppAccess does
							// not allow the app. It is posted before WidgetAction is sent.
							if (!app.access.AppAccess.isAllowed(pendingOrdersPresenter.app)) {
								pendingOrdersPresenter.postEffect(new app.feedback2.SnackbarContent(app.widgetconfig.ConfigureMessages.savedAddFromHomeMessage, null, null, 62));
							}
							pendingOrdersPresenter.send(app.widgets.WidgetAction.INSTANCE);
							break;
						case 1:
							androidx.glance.appwidget.protobuf.g1_2.c(pendingOrdersPresenter.dataSource.loader, pendingOrdersConfigureViewState.activeSelection, null, 6);
							pendingOrdersPresenter.send(app.widgets.WidgetAction.INSTANCE);
							break;
						case 2:
							break;
						default:
							throw new NoWhenBranchMatchedException();
					}
				}
				return Unit.INSTANCE;
		

			case 12:
				ResultKt.throwOnFailure(obj);
				Pair pair = (Pair) this.L$0;
				app.login.PinComponent component = (app.login.PinComponent) (Object) this.this$0;
				// `component1` is the current result; `component2` is the earlier one, which only
				// counts when it is a Success.
				outcome.Result result2 = (outcome.Result) pair.component1();
				outcome.Result result3 = (outcome.Result) pair.component2();
				if (result2 instanceof outcome.Success) {
					// Only a successful `true` result goes on to the notification permission
					// check. A `false` value, or a Failure below, sends SessionEvent.Success
					// directly.
					if (((Boolean) ((outcome.Success) result2).value).booleanValue()) {
						permissions.PermissionManager permissionManager = component.services;
						app.auth4.AuthViewModel deps = component.dependencies;
						// Granted sends Success at once. Any other state may show a permission
						// dialog instead of continuing the session.
						app.permission.PermissionState state = permissionManager.checkPermission(app.permission.CameraKind.Notifications);
						if (state == app.permission.PermissionState.Granted) {
							component.send(app.login.SessionEvent.Success);
						} else {
							outcome.Success previousResult = (result3 instanceof outcome.Success) ? (outcome.Success) result3 : null;
							// This evaluates as (previous is Success(false)) or (state is Denied).
							// For example, a previous Success(false) with DeniedPermanently still
							// takes this branch and shows the non-permanent dialog. States that
							// match neither branch produce no action.
							if (previousResult != null && !((Boolean) previousResult.value).booleanValue() || state == app.permission.PermissionState.Denied) {
								deps.recordLastActive();
								// The runner indexes (1, 0) and the final `false` choose the
								// dialog's actions; the DeniedPermanently branch uses (3, 2) with
								// `true`. In both branches `recordLastActive` is called before the
								// dialog is posted.
								component.postEffect(new notification.NotificationPermissionDialog(new app.login.SessionActionRunner(component, 1), new app.login.SessionActionRunner(component, 0), false));
							} else if (state == app.permission.PermissionState.DeniedPermanently) {
								deps.recordLastActive();
								component.postEffect(new notification.NotificationPermissionDialog(new app.login.SessionActionRunner(component, 3), new app.login.SessionActionRunner(component, 2), true));
							}
						}
					} else {
						component.send(app.login.SessionEvent.Success);
					}
				}
				// This is checked separately from Success, so a result that is neither sends
				// nothing.
				if (result2 instanceof outcome.Failure) {
					component.send(app.login.SessionEvent.Success);
				}
				return Unit.INSTANCE;
		

			case 13:
				ResultKt.throwOnFailure(obj);
				app.chat3.ChatInfo chatInfo = (app.chat3.ChatInfo) this.L$0;
				app.dradalio.SearchRoomsComponent component2 = (app.dradalio.SearchRoomsComponent) (Object) this.this$0;
				app.chat3.ChatTargetType targetType;
				// Channel and Group2 map to Room, and PersonalChat maps to User; any other
				// ChatInfo throws before any side effect runs.
				if (!(chatInfo instanceof app.chat3.Channel) && !(chatInfo instanceof app.chat3.Group2)) {
					if (!(chatInfo instanceof app.chat3.PersonalChat)) {
						throw new NoWhenBranchMatchedException();
					}
					targetType = app.chat3.ChatTargetType.User;
				} else {
					targetType = app.chat3.ChatTargetType.Room;
				}
				// The target is opened, then `navigationPending` is set, then RoomKey is sent, all
				// with the same `createdAt` value and target type.
				component2.dependencies.openTarget(chatInfo.getCreatedAt(), targetType);
				component2.navigationPending.setValue(Boolean.TRUE);
				component2.send(new app.dradalio.RoomKey(chatInfo.getCreatedAt(), targetType));
				return Unit.INSTANCE;
		

			case 14:
				ResultKt.throwOnFailure(obj);
				app.common.model.ChartData chartData = (app.common.model.ChartData) this.L$0;
				// `filter` is a MutableStateFlow shared with other writers of the search filter.
				MutableStateFlow filterFlow = ((app.dradalio.SearchRoomsComponent) (Object) this.this$0).dependencies.filter;
				Object currentFilter;
				// Retry until the updated filter is stored without a concurrent change in between
				while (!filterFlow.compareAndSet(currentFilter = filterFlow.getValue(), app.roomsearch.SearchFilter.copy$default((app.roomsearch.SearchFilter) currentFilter, chartData.source.code, null, null, false, 14))) {
				}
				return Unit.INSTANCE;
		

			case 15:
				ResultKt.throwOnFailure(obj);
				((payment.ui.RegistrationFeature) (Object) this.this$0).send(((app.payment.ui.ViewState) this.L$0).step.value);
				return Unit.INSTANCE;
		

			case 16:
				ResultKt.throwOnFailure(obj);
				markets.InstrumentItem instrumentItem = (markets.InstrumentItem) this.L$0;
				// Converts the item with `clickableItem` and passes it to the analytics loader.
				androidx.glance.appwidget.protobuf.g1_2.c(((analytics5.InstrumentsScreenModel) this.this$0).tabsRepository.analyticsLoader, ClickableModifiers.clickableItem(instrumentItem), null, 6);
				return Unit.INSTANCE;
		

			case 17:
				ResultKt.throwOnFailure(obj);
				markets.FavoriteItem favoriteItem = (markets.FavoriteItem) this.L$0;
				// Converts the favorite with `clickableRow` and passes it to the instrument
				// loader, not the analytics loader used in case 16.
				androidx.glance.appwidget.protobuf.g1_2.c(((analytics5.InstrumentsScreenModel) this.this$0).tabsRepository.instrumentLoader, ClickableModifiers.clickableRow(favoriteItem), null, 6);
				return Unit.INSTANCE;
		

			case 18:
				ResultKt.throwOnFailure(obj);
				markets.AnalyticsTab analyticsTab = (markets.AnalyticsTab) this.L$0;
				// The category load may be served from cache, unlike the cache-skipping reload in
				// case 2.
				CabinetComposables.dispatchAction(((analytics5.InstrumentsScreenModel) this.this$0).tabsRepository.categoryLoader, LayoutUtils.toCategory(analyticsTab), CacheMode.TryUseCache, null, 12);
				return Unit.INSTANCE;
		

			case 19:
				ResultKt.throwOnFailure(obj);
				app.analytics3.Analytics analytics = (app.analytics3.Analytics) this.L$0;
				((analytics5.InstrumentsScreenModel) this.this$0).send(new analytics5.AnalyticsDetails(analytics));
				return Unit.INSTANCE;
		

			case 20:
				ResultKt.throwOnFailure(obj);
				analytics5.ViewState viewState4 = (analytics5.ViewState) this.L$0;
				((analytics5.InstrumentsScreenModel) this.this$0).send(new analytics5.AnalyticsList(viewState4.currentTab));
				return Unit.INSTANCE;
		

			case 21:
				ResultKt.throwOnFailure(obj);
				String str = (String) this.L$0;
				((analytics5.InstrumentsScreenModel) this.this$0).send(new analytics5.InstrumentDetails2(str));
				return Unit.INSTANCE;
		

			case 22:
				ResultKt.throwOnFailure(obj);
				Pair pair2 = (Pair) this.L$0;
				app.pin.PinPresenter pinPresenter = (app.pin.PinPresenter) (Object) this.this$0;
				outcome.Result result4 = (outcome.Result) pair2.component1();
				outcome.Result result5 = (outcome.Result) pair2.component2();
				// Same decision logic as case 12, with PinIntent in place of SessionEvent.Success,
				// and the presenter's `telemetry` and `deps` in place of the component's services
				// and dependencies.
				if (result4 instanceof outcome.Success) {
					if (((Boolean) ((outcome.Success) result4).value).booleanValue()) {
						permissions.PermissionManager permissionManager2 = pinPresenter.telemetry;
						app.auth4.AuthViewModel deps2 = pinPresenter.deps;
						app.permission.PermissionState state2 = permissionManager2.checkPermission(app.permission.CameraKind.Notifications);
						if (state2 == app.permission.PermissionState.Granted) {
							pinPresenter.send(app.pin.PinIntent.INSTANCE);
						} else {
							outcome.Success previousResult2 = (result5 instanceof outcome.Success) ? (outcome.Success) result5 : null;
							// Evaluates as (previous is Success(false)) or (state is Denied),
							// exactly as in case 12.
							if (previousResult2 != null && !((Boolean) previousResult2.value).booleanValue() || state2 == app.permission.PermissionState.Denied) {
								deps2.recordLastActive();
								pinPresenter.postEffect(new notification.NotificationPermissionDialog(new app.pin.ScreenActions(pinPresenter, 1), new app.pin.ScreenActions(pinPresenter, 0), false));
							} else if (state2 == app.permission.PermissionState.DeniedPermanently) {
								deps2.recordLastActive();
								pinPresenter.postEffect(new notification.NotificationPermissionDialog(new app.pin.ScreenActions(pinPresenter, 3), new app.pin.ScreenActions(pinPresenter, 2), true));
							}
						}
					} else {
						pinPresenter.send(app.pin.PinIntent.INSTANCE);
					}
				}
				if (result4 instanceof outcome.Failure) {
					pinPresenter.send(app.pin.PinIntent.INSTANCE);
				}
				return Unit.INSTANCE;
		

			case 23:
				ResultKt.throwOnFailure(obj);
				qrcode.QrResult qrResult = (qrcode.QrResult) this.L$0;
				// Only a QrCodeError shows the load-failure snackbar; any other result does
				// nothing.
				if (qrResult instanceof qrcode.QrCodeError) {
					((app.navigation7.NavViewModel) (Object) this.this$0).postEffect(new app.feedback2.SnackbarContent(StatusFilters.singleFilter(R.string.twoFactorAuth_google_failedToLoadQr_error), null, null, 54));
				}
				return Unit.INSTANCE;
		

			case 24:
				ResultKt.throwOnFailure(obj);
				((app.postdetail.PostDetailViewModel) (Object) this.this$0).analytics.trackOpen(((String) this.L$0));
				return Unit.INSTANCE;
		

			case 25:
				ResultKt.throwOnFailure(obj);
				app.pelrario.CopyingTradingViewState copyingTradingViewState = (app.pelrario.CopyingTradingViewState) this.L$0;
				app.pelrario.ZalmeVikViewModel zalmeVikViewModel = (app.pelrario.ZalmeVikViewModel) (Object) this.this$0;
				// Dispatches to the repository's `uiEvents` with the model's trader id wrapped as
				// a UserId and the state's copying config mapped by ParcelWriter.
				CabinetComposables.dispatchAction(zalmeVikViewModel.repository.uiEvents, new cache.model.UserId(zalmeVikViewModel.traderId), ParcelWriter.mapConfig(copyingTradingViewState.copyingConfig), null, 12);
				return Unit.INSTANCE;
		

			case 26:
				ResultKt.throwOnFailure(obj);
				app.ralvovo.model.InvestmentPortfolio investmentPortfolio2 = (app.ralvovo.model.InvestmentPortfolio) this.L$0;
				app.coroutine.ViewModel viewModel4 = (app.pelrario.ZalmeVikViewModel) this.this$0;
				// Mirrors case 3 for this owner, but the callback is a DeferredAction bound to
				// this model and portfolio.
				viewModel4.postEffect(app.copy.ui.CopyingStopNotice.createStopNotice(investmentPortfolio2, new app.profile2.DeferredAction(7, viewModel4, investmentPortfolio2)));
				return Unit.INSTANCE;
		

			case 27:
				ResultKt.throwOnFailure(obj);
				app.wallet.screen.ViewState viewState5 = (app.wallet.screen.ViewState) this.L$0;
				// The wallet screen finishes only when no method type is selected; otherwise
				// nothing happens.
				if (viewState5.selectedMethodType == null) {
					((app.wallet.screen.WalletViewModel) (Object) this.this$0).finish();
				}
				return Unit.INSTANCE;
		

			default:
				ResultKt.throwOnFailure(obj);
				app.wallet.ui.TransactionViewState transactionViewState = (app.wallet.ui.TransactionViewState) this.L$0;
				app.wallet.ui.TransactionStatusViewModel transactionStatusViewModel = (app.wallet.ui.TransactionStatusViewModel) (Object) this.this$0;
				app.finance.model.Wallet wallet = transactionViewState.wallet;
				// Without a wallet the branch returns early, with no routing and no back
				// navigation.
				if (wallet == null) {
					return Unit.INSTANCE;
				}
				// Routing to the verification request happens before `navigator.back()`, so the
				// route is issued while this screen is still current.
				transactionStatusViewModel.cabinetRouter.route(new app.wallet.VerifyRequested(wallet));
				transactionStatusViewModel.navigator.back();
				return Unit.INSTANCE;
		}
	}
}
