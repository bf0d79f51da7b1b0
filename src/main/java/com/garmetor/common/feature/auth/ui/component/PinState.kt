package com.garmetor.common.feature.auth.ui.component

/**
 * The state of one dot of PinInput.
 */
internal enum class PinState {
    Empty,
    Filled,
    Error
}
