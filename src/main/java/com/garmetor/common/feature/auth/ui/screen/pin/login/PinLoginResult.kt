/*
 * Names the two outcomes of a PIN login: ResetSession or Success.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.login

enum class PinLoginResult {
    ResetSession,
    Success,
}
