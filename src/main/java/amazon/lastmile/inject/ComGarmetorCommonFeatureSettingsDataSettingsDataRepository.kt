/*
 * Lets code that asks for SettingsRepository receive the SettingsDataRepository from the graph,
 * returned as-is with no wrapping. Its lifetime is whatever SettingsDataRepository's own binding
 * gives it.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.settings.data.SettingsDataRepository
import com.garmetor.common.feature.settings.domain.SettingsRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = SettingsDataRepository::class)
public interface ComGarmetorCommonFeatureSettingsDataSettingsDataRepository {
  @Provides
  public fun provideSettingsDataRepositorySettingsRepository(input: SettingsDataRepository):
      SettingsRepository =
      input
}
