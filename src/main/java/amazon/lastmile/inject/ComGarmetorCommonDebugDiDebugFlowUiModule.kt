/*
 * Inherits DebugFlowUiModule unchanged and names it through @Origin, but declares nothing new.
 */
package amazon.lastmile.inject

import com.garmetor.common.debug.di.DebugFlowUiModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = DebugFlowUiModule::class)
public interface ComGarmetorCommonDebugDiDebugFlowUiModule : DebugFlowUiModule
