/*
 * Returns the inviteFriend member of the given ViewIntents, nothing more.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object InviteFriendGetter {

    fun get(viewIntents: ViewIntents) = viewIntents.inviteFriend
}
