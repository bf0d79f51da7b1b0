/*
 * Supplies the SystemConfigurationDataRepository from the graph wherever
 * SystemConfigurationRepository is requested, so consumers depend only on the domain interface.
 */
package amazon.lastmile.inject

import com.garmetor.common.app.data.configuration.SystemConfigurationDataRepository
import com.garmetor.common.app.domain.configuration.SystemConfigurationRepository

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = SystemConfigurationDataRepository::class)
interface ComGarmetorCommonAppDataConfigurationSystemConfigurationDataRepository {
    /**
     * The cast returns the injected object itself, so both types resolve to one shared repository.
     */
    @Provides
    fun provideSystemConfigurationDataRepositorySystemConfigurationRepository(systemConfigurationDataRepository: SystemConfigurationDataRepository): SystemConfigurationRepository =
        systemConfigurationDataRepository as SystemConfigurationRepository
}
