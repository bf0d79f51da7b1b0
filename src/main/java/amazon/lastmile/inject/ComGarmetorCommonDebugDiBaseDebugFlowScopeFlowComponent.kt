/*
 * Inherits every member of BaseDebugFlowScopeFlowComponent unchanged, and @Origin records that
 * type as its source.
 */
package amazon.lastmile.inject

import com.garmetor.common.debug.di.BaseDebugFlowScopeFlowComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = BaseDebugFlowScopeFlowComponent::class)
public interface ComGarmetorCommonDebugDiBaseDebugFlowScopeFlowComponent :
    BaseDebugFlowScopeFlowComponent
