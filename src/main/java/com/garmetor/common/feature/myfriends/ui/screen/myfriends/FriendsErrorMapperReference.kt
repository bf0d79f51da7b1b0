/*
 * Adapts the view model's friendsErrorMapper into a plain function from Throwable to UiError.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.core.ui.content.UiError

internal class FriendsErrorMapperReference(private val receiver: MyFriendsViewModel) : (Throwable) -> UiError {
    override fun invoke(p1: Throwable): UiError {
        return receiver.friendsErrorMapper(p1)
    }
}
