/*
 * Re-exposes DashboardUiModule in this package as an empty subinterface for components to extend.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardUiModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = DashboardUiModule::class)
public interface DashboardUiModuleProvides : DashboardUiModule
