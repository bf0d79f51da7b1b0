/*
 * Extends ProfileUiModuleirkuyphsmw to register the profile and time-zone settings view models in
 * the ViewModelProvider set, plus one entry in the AssistedViewModelProvider set. Each method
 * forwards this module, and a kotlin-inject factory where there is one, to a matching
 * ProfileViewModelProviders function. The view model classes come from the jaldalia profile
 * package, not the common one.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.profile.domain.di.ProfileUiModuleirkuyphsmw
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import profileui.ProfileViewModelProviders
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(ProfileUiModuleirkuyphsmw::class)
public interface ComGarmetorCommonFeatureProfileDomainDiProfileUiModuleirkuyphsmw :
    ProfileUiModuleirkuyphsmw {
  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun bindProfileViewModel(provider: () -> ProfileViewModel): ViewModelProvider =
      ProfileViewModelProviders.bindProfileViewModel(this, provider)

  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun bindTimeZoneSettingsViewModel(provider: () -> TimeZoneSettingsViewModel):
      ViewModelProvider = ProfileViewModelProviders.bindTimeZoneSettingsViewModel(this, provider)

  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun emptyAssistedViewModelProvidershsbdrtcxmb(): AssistedViewModelProvider =
      ProfileViewModelProviders.emptyAssistedViewModelProvider(this)
}
