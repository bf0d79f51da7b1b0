/*
 * Inherits ForegroundDebugModule unchanged and names it through @Origin, but declares no members
 * of its own.
 */
package amazon.lastmile.inject

import com.garmetor.common.debug.di.ForegroundDebugModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = ForegroundDebugModule::class)
public interface ComGarmetorCommonDebugDiForegroundDebugModule : ForegroundDebugModule
