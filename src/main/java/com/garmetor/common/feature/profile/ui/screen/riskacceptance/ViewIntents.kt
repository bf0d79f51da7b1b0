/*
 * Declares five user actions as intents, each registered under a string key equal to its property
 * name.
 */
package com.garmetor.common.feature.profile.ui.screen.riskacceptance

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    val downloadForm = intent("downloadForm")
    val send = intent("send")
    val openSubmissionForm = intent("openSubmissionForm")
    val contactSupport = intent("contactSupport")
}
