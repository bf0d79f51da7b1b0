/*
 * Declares the sessions screen's user actions as named intent factories, which the content uses as
 * callbacks. Ending one session or all sessions is split into a request intent sent from the UI
 * and a confirm intent sent by the dialog's confirm button.
 */
package com.garmetor.common.feature.profile.ui.screen.usersessions

import com.garmetor.common.feature.profile.ui.screen.usersessions.entity.UserSession
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val openSessionDetails: UiIntentFactory1<UserSession> = intent<UserSession>("openSessionDetails")
    val closeSessionDetails: UiIntentFactory0 = intent("closeSessionDetails")
    val requestSessionDeletion: UiIntentFactory1<UserSession> = intent<UserSession>("requestSessionDeletion")
    val confirmSessionDeletion: UiIntentFactory1<UserSession> = intent<UserSession>("confirmSessionDeletion")
    val requestAllSessionsDeletion: UiIntentFactory0 = intent("requestAllSessionsDeletion")
    val confirmAllSessionsDeletion: UiIntentFactory0 = intent("confirmAllSessionsDeletion")
}
