/*
 * Runs a parameterless reload or favorites call for the portfolio screen's current symbol, chosen
 * by kind. Kind 0 reloads details while skipping the cache, 1 loads the summary, and 2 reloads
 * posts. Any other kind passes the current instrument's original symbol to the favorites setting.
 */
package app.compose4;

import cache.model.CacheMode;
import cache.model.Symbol;
import cache.model.SymbolOriginal;
import flows.FlowUtils;
import loaders.ScreenLoader;
import loaders.UiEventFlow;
import app.chart.model.InstrumentDetails2;
import app.ui2.CabinetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostActionRunner implements Function0 {
  public final int kind;

  public final PortfolioViewModel viewModel;

  public PostActionRunner(PortfolioViewModel portfolioViewModel, int kind) {
    this.kind = kind;
    this.viewModel = portfolioViewModel;
  }

  @Override
  public final Object invoke() {
    PortfolioViewModel portfolioViewModel = this.viewModel;
    switch (this.kind) {
      case 0:
        UiEventFlow uiEventFlow = portfolioViewModel.repository.details;
        String str = portfolioViewModel.symbol;
        CabinetComposables.load(uiEventFlow, new Symbol(str), CacheMode.SkipCache, null, 12);
        return Unit.INSTANCE;
      case 1:
        UiEventFlow uiEventFlow2 = portfolioViewModel.repository.summary;
        String str2 = portfolioViewModel.symbol;
        // A null cache mode leaves the loader's default policy in place, unlike the SkipCache of
        // kind 0.
        CabinetComposables.load(uiEventFlow2, new Symbol(str2), null, null, 12);
        return Unit.INSTANCE;
      case 2:
        ScreenLoader screenLoader = portfolioViewModel.repository.posts;
        String str3 = portfolioViewModel.symbol;
        androidx.glance.appwidget.protobuf.g1_2.c(screenLoader, new Symbol(str3), null, 6);
        return Unit.INSTANCE;
      default:
        // Reads the latest ViewState from the view model's state flow at call time.
        InstrumentDetails2 instrument = ((ViewState) FlowUtils.stateOf(portfolioViewModel.states()).flow.getValue()).instrument;
        // If no instrument is loaded yet, nothing is done and Unit is returned.
        if (instrument != null) {
            String symbolOriginal = instrument.symbolOriginal;
            // The instrument's original symbol is passed here, not the view model's symbol field.
            androidx.glance.appwidget.protobuf.g1_2.c(portfolioViewModel.settings.favorites, new SymbolOriginal(symbolOriginal), null, 6);
        }
        return Unit.INSTANCE;
    }
  }
}
