/*
 * Re-exposes BaseMarketScopeFlowComponent in this package through an empty subinterface, so
 * extending components inherit its members.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.market.domain.di.BaseMarketScopeFlowComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = BaseMarketScopeFlowComponent::class)
public interface ComGarmetorJaldaliaFeatureMarketDomainDiBaseMarketScopeFlowComponent :
    BaseMarketScopeFlowComponent
