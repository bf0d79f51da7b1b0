/*
 * Binds ChartDataRepository to the ChartRepository type, so consumers that depend on
 * ChartRepository receive the data implementation.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.chart.data.ChartDataRepository
import com.garmetor.jaldalia.feature.chart.domain.ChartRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = ChartDataRepository::class)
public abstract interface ComGarmetorJaldaliaFeatureChartDataChartDataRepository {
  /**
   * Hands back the same instance, only upcast. Any scoping comes from ChartDataRepository's own
   * binding, not from this method.
   */
  @Provides
  public fun provideChartDataRepositoryChartRepository(chartDataRepository: ChartDataRepository): ChartRepository = chartDataRepository
}
