/*
 * Extends ChangeLocaleUiModuleoqxtfdxylc so kotlin-inject collects its two @IntoSet providers.
 * ChangeLocaleViewModelProviders builds each one from this module instance.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.locale.change.domain.di.ChangeLocaleUiModuleoqxtfdxylc
import com.garmetor.common.feature.locale.change.ui.changelocale.ChangeLocaleViewModel
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import changelocaleui.ChangeLocaleViewModelProviders
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(ChangeLocaleUiModuleoqxtfdxylc::class)
public interface ComGarmetorCommonFeatureLocaleChangeDomainDiChangeLocaleUiModuleoqxtfdxylc :
    ChangeLocaleUiModuleoqxtfdxylc {
  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun bindChangeLocaleViewModel(provider: () -> ChangeLocaleViewModel): ViewModelProvider =
      ChangeLocaleViewModelProviders.bindViewModel(this, provider)

  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun emptyAssistedViewModelProvidersyfiezkrwgi(): AssistedViewModelProvider =
      ChangeLocaleViewModelProviders.emptyAssistedViewModelProvider(this)
}
