/*
 * Enumerates the two outcomes of PIN confirmation: session reset or success.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.confirm

enum class PinConfirmResult {
    ResetSession,
    Success
}
