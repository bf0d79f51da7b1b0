/*
 * Declares an app locale store: flows of the current and available locales, plus suspending calls
 * to fetch, read and set them.
 */
package com.garmetor.lib.multilanguage

import com.garmetor.lib.multilanguage.entity.AppLocale
import kotlinx.coroutines.flow.Flow

interface AppLocaleRepository {

    val current: Flow<AppLocale>

    val available: Flow<List<AppLocale>>

    suspend fun fetch()

    suspend fun read(): AppLocale?

    suspend fun set(locale: AppLocale)

    suspend fun readLocaleCodeOrDefault(): String
}
