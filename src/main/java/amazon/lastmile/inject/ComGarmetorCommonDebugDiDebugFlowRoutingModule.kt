/*
 * Inherits DebugFlowRoutingModule unchanged and names it through @Origin, but adds no bindings of
 * its own.
 */
package amazon.lastmile.inject

import com.garmetor.common.debug.di.DebugFlowRoutingModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = DebugFlowRoutingModule::class)
public interface ComGarmetorCommonDebugDiDebugFlowRoutingModule : DebugFlowRoutingModule
