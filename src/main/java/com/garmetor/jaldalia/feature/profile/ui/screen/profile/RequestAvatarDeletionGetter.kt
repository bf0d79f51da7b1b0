/*
 * When invoked, returns the requestAvatarDeletion member of the given ViewIntents.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

internal object RequestAvatarDeletionGetter {
    operator fun invoke(intents: ViewIntents) = intents.requestAvatarDeletion
}
