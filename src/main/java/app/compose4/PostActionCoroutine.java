/*
 * Runs a symbol-level action for the portfolio screen as a four-argument suspend lambda whose
 * third argument is Unit. invoke builds a fresh instance with the same view model and variant and
 * runs invokeSuspend immediately. Nothing suspends, so the action completes before Unit returns.
 * Variant 0 dispatches a new-trade event and variant 2 a price-alert event for the view model's
 * symbol. Variant 1 closes the screen, variant 3 reloads orders for the symbol, and any other
 * variant reloads details while skipping the cache.
 */
package app.compose4;

import cache.model.CacheMode;
import cache.model.Symbol;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import functions.QuadFunction;
import loaders.ScreenLoader;
import loaders.UiEventFlow;
import results.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui2.CabinetComposables;

import kotlin.Unit;

public final class PostActionCoroutine extends SuspendLambda implements QuadFunction {
  public final int variant;

  public final PortfolioViewModel viewModel;

  public PostActionCoroutine(PortfolioViewModel portfolioViewModel, Continuation continuation, int variant) {
    this.variant = variant;
    this.viewModel = portfolioViewModel;
    super(4, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    int variant = this.variant;
    PortfolioViewModel portfolioViewModel = this.viewModel;
    switch (variant) {
      case 0:
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before acting.
        ResultUtils.throwOnFailure(obj);
        portfolioViewModel.dispatch(new NewTradeEvent(portfolioViewModel.symbol));
        return Unit.INSTANCE;
      case 1:
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        portfolioViewModel.close();
        return Unit.INSTANCE;
      case 2:
        CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        portfolioViewModel.dispatch(new PriceAlertEvent(portfolioViewModel.symbol));
        return Unit.INSTANCE;
      case 3:
        CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Orders are reloaded through the repository's orders loader for the current symbol
        // wrapped in Symbol.
        ScreenLoader screenLoader = portfolioViewModel.repository.orders;
        String str = portfolioViewModel.symbol;
        androidx.glance.appwidget.protobuf.g1_2.c(screenLoader, new Symbol(str), null, 6);
        return Unit.INSTANCE;
      default:
        CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        UiEventFlow uiEventFlow = portfolioViewModel.repository.details;
        String str2 = portfolioViewModel.symbol;
        // SkipCache asks for fresh details rather than a cached copy, the same call
        // PostActionRunner makes for kind 0.
        CabinetComposables.load(uiEventFlow, new Symbol(str2), CacheMode.SkipCache, null, 12);
        return Unit.INSTANCE;
      }
  }

  @Override
  public final Object invoke(Object $dummy0, Object $dummy1, Object $dummy2, Object obj) {
    // The view states and the Unit argument are ignored; the variant alone picks the action.
    ViewState dummy0 = (ViewState) $dummy0;
    ViewState viewState = (ViewState) $dummy1;
    Unit dummy2 = (Unit) $dummy2;
    Continuation continuation = (Continuation) obj;
    switch (this.variant) {
      case 0:
        return new PostActionCoroutine(this.viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
      case 1:
        return new PostActionCoroutine(this.viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
      case 2:
        return new PostActionCoroutine(this.viewModel, continuation, 2).invokeSuspend(Unit.INSTANCE);
      case 3:
        return new PostActionCoroutine(this.viewModel, continuation, 3).invokeSuspend(Unit.INSTANCE);
      default:
        // Variant 4 is passed here, but any variant above 3 runs the same details reload.
        return new PostActionCoroutine(this.viewModel, continuation, 4).invokeSuspend(Unit.INSTANCE);
      }
  }
}
