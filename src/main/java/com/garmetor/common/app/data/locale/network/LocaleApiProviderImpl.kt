/*
 * Adapts LocaleApi to LocaleApiProvider by mapping server codes to AppLocale values and deciding
 * how each failure reaches the caller.
 */
package com.garmetor.common.app.data.locale.network

import com.garmetor.common.app.data.locale.LocaleApiProvider
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.AppLocaleError
import com.garmetor.lib.multilanguage.entity.AppLocale

import kotlin.coroutines.cancellation.CancellationException

import me.tatarka.inject.annotations.Inject

import retrofit2.HttpException
import retrofit2.await

import ru.evlarex.resources.strRef

import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

import timber.log.Timber

@Inject
@ContributesBinding(AppScope::class)
class LocaleApiProviderImpl(
    private val localeApi: LocaleApi,
) : LocaleApiProvider {

    /**
     * Server codes that fromCode cannot map are dropped from the result.
     */
    override suspend fun getAvailableLocales(currentLocaleCode: String): List<AppLocale> {
        return try {
            localeApi
                .getLocaleList(currentLocaleCode)
                .list
                .mapNotNull(AppLocale::fromCode)
        } catch (e: CancellationException) {
            // Rethrown so that the catch-all below does not swallow coroutine cancellation and
            // hand a cancelled caller the default list.
            throw e
        } catch (e: Throwable) {
            // Any other throwable, not only HTTP errors, falls back to every AppLocale entry.
            Timber.e(e, "Failed to fetch available locales. Using default locales")

            AppLocale.entries
        }
    }

    override suspend fun setLocale(currentLocaleCode: String, selectedLocaleCode: String) {
        try {
            // If the Call is null, no request is made and the method returns normally.
            localeApi.setSettingsLanguage(currentLocaleCode, selectedLocaleCode)?.await()
        } catch (e: HttpException) {
            Timber.e(e, "Failed to set app locale")

            // Only HttpException is converted, carrying the HTTP status and message; every other
            // exception propagates unchanged.
            throw AppLocaleError(
                code = e.code(),
                message = strRef(e.message()),
            )
        }
    }
}
