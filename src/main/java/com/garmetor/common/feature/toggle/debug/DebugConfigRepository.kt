/*
 * Holds a nullable on/off flag per feature, written by a suspend call, and either observed as a
 * Flow or read once.
 */
package com.garmetor.common.feature.toggle.debug

import com.garmetor.common.feature.toggle.entity.Feature
import kotlinx.coroutines.flow.Flow

interface DebugConfigRepository {

    suspend fun set(feature: Feature, isEnabled: Boolean)

    fun isEnabled(feature: Feature): Flow<Boolean?>

    suspend fun readIsEnabled(feature: Feature): Boolean?
}
