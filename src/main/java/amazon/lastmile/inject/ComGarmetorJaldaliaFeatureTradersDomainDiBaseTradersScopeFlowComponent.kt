package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.traders.domain.di.BaseTradersScopeFlowComponent

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// The coroutine scope and coordinator factory providers are inherited from
// BaseTradersScopeFlowComponent.
@Origin(BaseTradersScopeFlowComponent::class)
public interface ComGarmetorJaldaliaFeatureTradersDomainDiBaseTradersScopeFlowComponent :
    BaseTradersScopeFlowComponent
