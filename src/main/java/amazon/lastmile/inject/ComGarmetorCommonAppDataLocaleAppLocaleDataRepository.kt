/*
 * Supplies the AppLocaleDataRepository from the graph wherever AppLocaleRepository is requested,
 * so locale consumers see only that interface.
 */
package amazon.lastmile.inject

import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.lib.multilanguage.AppLocaleRepository

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = AppLocaleDataRepository::class)
interface ComGarmetorCommonAppDataLocaleAppLocaleDataRepository {
    /**
     * The cast returns the argument itself, so both types share one repository object.
     */
    @Provides
    fun provideAppLocaleDataRepositoryAppLocaleRepository(appLocaleDataRepository: AppLocaleDataRepository):
        AppLocaleRepository = appLocaleDataRepository as AppLocaleRepository
}
