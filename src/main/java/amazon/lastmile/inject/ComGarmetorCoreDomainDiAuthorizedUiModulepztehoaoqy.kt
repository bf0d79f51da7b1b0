/*
 * Contributes the trade screens' view models to kotlin-inject's multibound sets. Each method
 * re-declares a default of AuthorizedTradeUiModule with @Provides @IntoSet and returns what that
 * default builds from the injector's lambda. Trade screens here take creation arguments, so their
 * entries join the AssistedViewModelProvider set.
 */
package amazon.lastmile.inject


import com.garmetor.core.domain.di.AuthorizedTradeUiModule
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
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

/**
 * Ties this interface to AuthorizedTradeUiModule. Each trade view model here is built for a
 * specific symbol, instrument or list of trades supplied at creation.
 */
@Origin(AuthorizedTradeUiModule::class)
public interface ComGarmetorCoreDomainDiAuthorizedUiModulepztehoaoqy :
    AuthorizedTradeUiModule {
  /**
   * The caller passes the List<ActiveTrade.Instrument.Pending> when creating
   * CancelAllPendingTradesViewModel, and nothing in this method inspects it.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindCancelAllPendingTradesViewModel(viewModel: (List<ActiveTrade.Instrument.Pending>) ->
      CancelAllPendingTradesViewModel): AssistedViewModelProvider =
      super.bindCancelAllPendingTradesViewModel(viewModel)

  /**
   * Takes three creation arguments in order: the ActiveTrade.Instrument, a ViewState.Tab from the
   * change screen's package, and a String.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindChangeTradeViewModel(viewModel: (ActiveTrade.Instrument, ViewState.Tab, String) ->
      ChangeTradeViewModel): AssistedViewModelProvider =
      super.bindChangeTradeViewModel(viewModel)

  /**
   * Counterpart of the pending-cancel binding for opened trades, taking a
   * List<ActiveTrade.Instrument.Opened> from the caller.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindCloseAllTradesViewModel(viewModel: (List<ActiveTrade.Instrument.Opened>) ->
      CloseAllTradesViewModel): AssistedViewModelProvider =
      super.bindCloseAllTradesViewModel(viewModel)

  /**
   * A single opened trade is passed in when CloseTradeViewModel is created.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindCloseTradeViewModel(viewModel: (ActiveTrade.Instrument.Opened) -> CloseTradeViewModel):
      AssistedViewModelProvider = super.bindCloseTradeViewModel(viewModel)

  /**
   * This binding and the next two take just a Symbol; this one builds FullscreenChartViewModel.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindFullscreenChartViewModel(viewModel: (Symbol) -> FullscreenChartViewModel):
      AssistedViewModelProvider = super.bindFullscreenChartViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindInstrumentAnalyticsViewModel(viewModel: (Symbol) ->
      InstrumentAnalyticsViewModel): AssistedViewModelProvider =
      super.bindInstrumentAnalyticsViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindInstrumentDetailsViewModel(viewModel: (Symbol) ->
      InstrumentDetailsViewModel): AssistedViewModelProvider =
      super.bindInstrumentDetailsViewModel(viewModel)

  /**
   * Takes a Symbol plus an ActiveTrade.Instrument.Direction, both given by the caller.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindOpenTradeViewModel(viewModel: (Symbol, ActiveTrade.Instrument.Direction) ->
      OpenTradeViewModel): AssistedViewModelProvider =
      super.bindOpenTradeViewModel(viewModel)

  /**
   * Has no lambda parameter and adds one ViewModelProvider, whatever the parent default returns.
   * It is this interface's only entry in that set, since every other method here returns
   * AssistedViewModelProvider.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun emptyTradeViewModelProviders(): ViewModelProvider =
      super.emptyTradeViewModelProviders()
}
