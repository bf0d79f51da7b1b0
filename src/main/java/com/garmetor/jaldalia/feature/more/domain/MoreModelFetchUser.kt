/*
 * Waits for the first user value, then starts fetchBringFriend only if that section is available.
 */
package com.garmetor.jaldalia.feature.more.domain

import kotlinx.coroutines.flow.first

private suspend fun MoreModel.fetchBringFriend() {
    if (user.first().isBringFriendAvailableSection) fetchBringFriend.start()
}
