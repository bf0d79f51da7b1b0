package com.garmetor.core.domain.configuration

/**
 * Selectable backends, each tied to one fixed base URL. Staging is the fallback when nothing is
 * stored.
 */
enum class Environment(val url: String) {
    Staging(STAGING_BASE_URL),
    Prod(PROD_BASE_URL)
}
