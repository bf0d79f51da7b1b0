/*
 * Adds the three copy-trading view-model bindings, each via @IntoSet, to the same set of
 * ViewModelProvider entries that the trade module feeds. Each method receives a factory lambda
 * keyed by what its screen needs: a UserId, a Trader or a list of UserIds. It then delegates to
 * the default in AuthorizedUiModuleTraders, which builds the provider.
 */
package amazon.lastmile.inject


import com.garmetor.core.domain.di.AuthorizedUiModuleTraders
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick.QuickCopyingViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all.StopCopyingAllViewModel

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(AuthorizedUiModuleTraders::class)
public interface ComGarmetorCoreDomainDiAuthorizedUiModuleTraders : AuthorizedUiModuleTraders {
  @IntoSet
  @Provides
  override fun bindCopyingConfigurationViewModel(viewModel: (UserId) -> CopyingConfigurationViewModel):
      ViewModelProvider = super.bindCopyingConfigurationViewModel(viewModel)

  @IntoSet
  @Provides
  override fun bindQuickCopyingViewModel(viewModel: (Trader) -> QuickCopyingViewModel):
      ViewModelProvider = super.bindQuickCopyingViewModel(viewModel)

  /**
   * Takes a list, so one view model covers many UserIds at once.
   */
  @IntoSet
  @Provides
  override fun bindStopCopyingAllViewModel(viewModel: (List<UserId>) -> StopCopyingAllViewModel):
      ViewModelProvider = super.bindStopCopyingAllViewModel(viewModel)
}
