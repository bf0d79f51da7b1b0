/*
 * Declares the named user intents the verification screen can raise, each registered by calling
 * the inherited intent function with its name.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.verification

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {

    val navigateBack = intent("navigateBack")
    val change = intent("change")
    val verify = intent("verify")
    val resend = intent("resend")
    val contactSupport = intent("contactSupport")

}
