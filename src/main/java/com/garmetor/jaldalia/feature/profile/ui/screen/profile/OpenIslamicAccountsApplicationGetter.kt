/*
 * When invoked, returns the openIslamicAccountsApplication member of the given ViewIntents.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

internal object OpenIslamicAccountsApplicationGetter {
    operator fun invoke(intents: ViewIntents) = intents.openIslamicAccountsApplication
}
