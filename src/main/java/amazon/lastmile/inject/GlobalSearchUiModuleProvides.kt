/*
 * Re-exposes GlobalSearchUiModule in this package as an empty subinterface for components to
 * extend.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.globalsearch.domain.di.GlobalSearchUiModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = GlobalSearchUiModule::class)
public interface GlobalSearchUiModuleProvides : GlobalSearchUiModule
