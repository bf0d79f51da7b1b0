/*
 * Sealed set of build variants that all carry the same three values, so only the subclass decides
 * behaviour. Because the class is sealed, the when in BaseUrlProvider can cover Dev, Internal and
 * Production without an else branch, and adding a fourth variant makes that when fail to compile
 * until the new variant is handled.
 */
package com.garmetor.core.domain.configuration

sealed class BuildConfiguration {
    abstract val buildType: String
    abstract val version: String
    abstract val fileProviderAuthority: String

    data class Production(
        override val buildType: String,
        override val version: String,
        override val fileProviderAuthority: String
    ) : BuildConfiguration()

    data class Dev(
        override val buildType: String,
        override val version: String,
        override val fileProviderAuthority: String
    ) : BuildConfiguration()

    data class Internal(
        override val buildType: String,
        override val version: String,
        override val fileProviderAuthority: String
    ) : BuildConfiguration()
}
