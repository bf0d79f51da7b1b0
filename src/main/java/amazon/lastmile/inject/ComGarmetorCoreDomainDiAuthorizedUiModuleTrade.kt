/*
 * Contributes the trade screens' view-model bindings to the authorized UI graph. Each @Provides
 * @IntoSet method takes a factory lambda that builds one view model from its screen arguments and
 * turns it into a ViewModelProvider. kotlin-inject adds that provider to a set of providers rather
 * than binding it alone. Seven of the eight methods hand the lambda to the default body in
 * AuthorizedUiModuleTrade, while the cancel-all-pending one goes through TradeViewModelBinders.
 * Nothing is stored, so every call depends only on its lambda.
 */
package amazon.lastmile.inject

import modules.TradeViewModelBinders

import com.garmetor.core.domain.di.AuthorizedUiModuleTrade
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.screen.analytics.InstrumentAnalyticsViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.details.InstrumentDetailsViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart.FullscreenChartViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ChangeTradeViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ViewState
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.CloseTradeViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.OpenTradeViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all.CloseAllTradesViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all.CancelAllPendingTradesViewModel

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(AuthorizedUiModuleTrade::class)
public interface ComGarmetorCoreDomainDiAuthorizedUiModuleTrade : AuthorizedUiModuleTrade {
  @IntoSet
  @Provides
  override
      /**
       * Unlike its siblings, this method passes both this interface and the lambda to
       * TradeViewModelBinders.toCancelAllPendingProvider instead of calling the inherited default;
       * the lambda is fed the list of pending instruments.
       */
      fun bindCancelAllPendingTradesViewModel(viewModel: (List<ActiveTrade.Instrument.Pending>) ->
      CancelAllPendingTradesViewModel): ViewModelProvider =
      TradeViewModelBinders.toCancelAllPendingProvider(this, viewModel)

  /**
   * The lambda takes three arguments, the instrument, the starting tab and a string, so whoever
   * calls it must supply all three to get a ChangeTradeViewModel.
   */
  @IntoSet
  @Provides
  override fun bindChangeTradeViewModel(viewModel: (ActiveTrade.Instrument, ViewState.Tab, String)
      -> ChangeTradeViewModel): ViewModelProvider =
      super.bindChangeTradeViewModel(viewModel)

  @IntoSet
  @Provides
  override fun bindCloseAllTradesViewModel(viewModel: (List<ActiveTrade.Instrument.Opened>) ->
      CloseAllTradesViewModel): ViewModelProvider =
      super.bindCloseAllTradesViewModel(viewModel)

  @IntoSet
  @Provides
  override fun bindCloseTradeViewModel(viewModel: (ActiveTrade.Instrument.Opened) ->
      CloseTradeViewModel): ViewModelProvider =
      super.bindCloseTradeViewModel(viewModel)

  /**
   * The fullscreen chart, analytics and details bindings share the (Symbol) -> view model shape,
   * so each of those screens is built from a symbol alone.
   */
  @IntoSet
  @Provides
  override fun bindFullscreenChartViewModel(viewModel: (Symbol) -> FullscreenChartViewModel):
      ViewModelProvider = super.bindFullscreenChartViewModel(viewModel)

  @IntoSet
  @Provides
  override fun bindInstrumentAnalyticsViewModel(viewModel: (Symbol) ->
      InstrumentAnalyticsViewModel): ViewModelProvider =
      super.bindInstrumentAnalyticsViewModel(viewModel)

  @IntoSet
  @Provides
  override fun bindInstrumentDetailsViewModel(viewModel: (Symbol) -> InstrumentDetailsViewModel):
      ViewModelProvider = super.bindInstrumentDetailsViewModel(viewModel)

  /**
   * Opening a trade needs both a symbol and an ActiveTrade.Instrument.Direction.
   */
  @IntoSet
  @Provides
  override fun bindOpenTradeViewModel(viewModel: (Symbol, ActiveTrade.Instrument.Direction) ->
      OpenTradeViewModel): ViewModelProvider =
      super.bindOpenTradeViewModel(viewModel)
}
