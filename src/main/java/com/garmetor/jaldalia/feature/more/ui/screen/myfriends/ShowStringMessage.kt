/*
 * Wraps the raw text with strRef and passes it to the view model's app launcher showMessage,
 * suspending until that call returns.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import com.garmetor.core.domain.showMessage

import ru.evlarex.resources.strRef

internal suspend fun showStringMessage(viewModel: MyFriendsViewModel, text: String) {
    viewModel.appLauncher.showMessage(
        strRef(text),
    )
}
