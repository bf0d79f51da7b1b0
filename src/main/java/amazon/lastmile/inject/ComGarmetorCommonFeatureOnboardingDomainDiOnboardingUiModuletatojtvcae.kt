package amazon.lastmile.inject

import com.garmetor.common.feature.onboarding.domain.di.OnboardingUiModuletatojtvcae
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = OnboardingUiModuletatojtvcae::class)
internal interface ComGarmetorCommonFeatureOnboardingDomainDiOnboardingUiModuletatojtvcae :
    OnboardingUiModuletatojtvcae
