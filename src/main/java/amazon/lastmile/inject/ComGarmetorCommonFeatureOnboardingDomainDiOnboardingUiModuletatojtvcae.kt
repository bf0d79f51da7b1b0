/*
 * Re-exposes OnboardingUiModule under a flat name, so any component extending this empty interface
 * inherits that module's declarations.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.onboarding.domain.di.OnboardingUiModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = OnboardingUiModule::class)
public interface ComGarmetorCommonFeatureOnboardingDomainDiOnboardingUiModuletatojtvcae :
    OnboardingUiModule
