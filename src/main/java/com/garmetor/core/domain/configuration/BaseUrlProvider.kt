/*
 * Chooses the API base URL from the build type. Production builds always get the fixed production
 * URL, while dev and internal builds read a stored choice and fall back to staging when none is
 * stored.
 */
package com.garmetor.core.domain.configuration

import kotlinx.coroutines.runBlocking

import me.tatarka.inject.annotations.Inject

@Inject
class BaseUrlProvider(
    private val buildConfiguration: BuildConfiguration,
    private val repository: BaseUrlRepository
) {
    fun get(): String = when (buildConfiguration) {
        is BuildConfiguration.Dev, is BuildConfiguration.Internal -> runBlocking {
            repository.read() ?: Environment.Staging.url
        }

        is BuildConfiguration.Production -> PROD_BASE_URL
    }
}
