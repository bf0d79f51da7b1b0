/*
 * Supplies the UserDataPreferences storage from the graph wherever UserPreferences is requested.
 */
package amazon.lastmile.inject

import com.garmetor.common.app.data.storage.UserDataPreferences
import com.garmetor.core.data.storage.UserPreferences

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = UserDataPreferences::class)
public interface ComGarmetorCommonAppDataStorageUserDataPreferences {
    /**
     * The cast returns the argument itself, so both types read and write through one object.
     */
    @Provides
    fun provideUserDataPreferencesUserPreferences(userDataPreferences: UserDataPreferences): UserPreferences =
        userDataPreferences as UserPreferences
}
