/*
 * Binds DashboardDataRepository to the DashboardRepository type, so code that depends on
 * DashboardRepository receives the data implementation.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.dashboard.data.DashboardDataRepository
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = DashboardDataRepository::class)
public abstract interface ComGarmetorJaldaliaFeatureDashboardDataDashboardDataRepository {
  /**
   * Returns the injected instance unchanged, only upcast. Its lifetime is set by
   * DashboardDataRepository's own binding.
   */
  @Provides
  public fun provideDashboardDataRepositoryDashboardRepository(dashboardDataRepository: DashboardDataRepository): DashboardRepository = dashboardDataRepository
}
