/*
 * Re-exposes BaseOnboardingScopeFlowComponent in this package, so any component extending this
 * interface takes on all members of that base component.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.onboarding.domain.di.BaseOnboardingScopeFlowComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = BaseOnboardingScopeFlowComponent::class)
public interface ComGarmetorCommonFeatureOnboardingDomainDiBaseOnboardingScopeFlowComponent :
    BaseOnboardingScopeFlowComponent
