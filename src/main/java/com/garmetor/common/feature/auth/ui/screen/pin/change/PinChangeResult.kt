/*
 * Possible outcomes of a PIN change: a session reset or success.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.change

enum class PinChangeResult {
    ResetSession,
    Success
}
