/*
 * Stores the selected environment. read gives a base URL or null when nothing is stored, and
 * current emits each change.
 */
package com.garmetor.core.domain.configuration

import kotlinx.coroutines.flow.Flow

interface BaseUrlRepository {
    suspend fun read(): String?
    val current: Flow<Environment?>
    suspend fun set(url: Environment)
}
