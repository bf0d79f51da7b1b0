/*
 * Declares the screen's named intents, each created through BaseViewIntents.intent with a string
 * name and typed with UserSession when it targets a single session.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.usersessions

import com.garmetor.common.feature.profile.ui.screen.usersessions.entity.UserSession
import ru.evlarex.mvi.BaseViewIntents

@Suppress("MemberVisibilityCanBePrivate")
class ViewIntents : BaseViewIntents() {

    val navigateBack = intent("navigateBack")

    // Sessions
    val openSessionDetails = intent<UserSession>("openSessionDetails")
    val closeSessionDetails = intent("closeSessionDetails")
    /**
     * Deletion takes two steps: request first, then confirm, which deleteSessionDialog fires with
     * the same session.
     */
    val requestSessionDeletion = intent<UserSession>("requestSessionDeletion")
    val confirmSessionDeletion = intent<UserSession>("confirmSessionDeletion")

    // All sessions deletion
    val requestAllSessionsDeletion = intent("requestAllSessionsDeletion")
    /**
     * This is fired by deleteAllSessionDialog's confirm button.
     */
    val confirmAllSessionsDeletion = intent("confirmAllSessionsDeletion")

}
