/*
 * Re-exposes BaseGlobalSearchScopeFlowComponent in this package through an empty subinterface, so
 * an extending component inherits all its members.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.globalsearch.domain.di.BaseGlobalSearchScopeFlowComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = BaseGlobalSearchScopeFlowComponent::class)
public interface ComGarmetorJaldaliaFeatureGlobalsearchDomainDiBaseGlobalSearchScopeFlowComponent :
    BaseGlobalSearchScopeFlowComponent
