/*
 * Re-exposes BaseChangeLocaleScopeFlowComponent in this package, so any component extending this
 * interface takes on all members of that base component.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.locale.change.domain.di.BaseChangeLocaleScopeFlowComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = BaseChangeLocaleScopeFlowComponent::class)
public interface ComGarmetorCommonFeatureLocaleChangeDomainDiBaseChangeLocaleScopeFlowComponent :
    BaseChangeLocaleScopeFlowComponent
