/*
 * Supplies the GeneralPreferences storage from the graph wherever AppPreferences is requested.
 */
package amazon.lastmile.inject

import com.garmetor.common.app.data.storage.GeneralPreferences
import com.garmetor.core.data.storage.AppPreferences

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = GeneralPreferences::class)
interface ComGarmetorCommonAppDataStorageGeneralPreferences {
    /**
     * The cast returns the argument itself, so both types read and write through one object.
     */
    @Provides
    fun provideGeneralPreferencesAppPreferences(generalPreferences: GeneralPreferences): AppPreferences =
        generalPreferences as AppPreferences
}
