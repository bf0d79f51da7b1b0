/*
 * Carries BaseProfileScopeFlowComponent into this package; a component extending this interface
 * gets all of its declared members.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.profile.domain.di.BaseProfileScopeFlowComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Origin records BaseProfileScopeFlowComponent as the source type.
 */
@Origin(
    value = BaseProfileScopeFlowComponent::class,
)
public interface ComGarmetorJaldaliaFeatureProfileDomainDiBaseProfileScopeFlowComponent : BaseProfileScopeFlowComponent
