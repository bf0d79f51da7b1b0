/*
 * Shows an alert through the view model's appLauncher, wrapping the stored message with strRef.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import ru.evlarex.resources.strRef

internal class ShowAlertAction(
    private val model: MyFriendsViewModel,
    private val message: String,
) {
    suspend fun show() {
        model.appLauncher.showAlert(
            strRef(message),
        )
    }
}
