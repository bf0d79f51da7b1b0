/*
 * Extends OnboardingUiModulercimwcdoju and supplies one entry to each of the ViewModelProvider and
 * AssistedViewModelProvider sets. Both go through OnboardingViewModelProviders, with this module
 * as the first argument.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.onboarding.domain.di.OnboardingUiModulercimwcdoju
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingViewModel
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import onboardingui.OnboardingViewModelProviders
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(OnboardingUiModulercimwcdoju::class)
public interface ComGarmetorCommonFeatureOnboardingDomainDiOnboardingUiModulercimwcdoju :
    OnboardingUiModulercimwcdoju {
  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun bindOnboardingViewModel(provider: () -> OnboardingViewModel): ViewModelProvider =
      OnboardingViewModelProviders.bindViewModel(this, provider)

  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun emptyAssistedViewModelProvidersnyhhsqgdsz(): AssistedViewModelProvider =
      OnboardingViewModelProviders.emptyAssistedViewModelProvider(this)
}
