package com.garmetor.common.feature.toggle.debug

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.favorite.FavoriteRepository
import com.garmetor.common.feature.toggle.entity.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Debug overrides of the feature toggles, kept in the app's "debug" preferences store
 * ([FavoriteRepository]) under each feature's id; a feature that was never set reads as null.
 */
class PreferencesDebugConfigRepository(private val flags: FavoriteRepository) : DebugConfigRepository {

    override suspend fun set(feature: Feature, isEnabled: Boolean) = flags.setFavorite(feature, isEnabled)

    override fun isEnabled(feature: Feature): Flow<Boolean?> =
        flags.dataStore.map { it[booleanPreferencesKey(feature.id)] }

    override suspend fun readIsEnabled(feature: Feature): Boolean? = flags.isFavorite(feature)
}
