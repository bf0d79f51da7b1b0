package com.garmetor.common.feature.auth.ui.component

/**
 * Private, so these states are visible only inside this file.
 */
private enum class PinState {
    Empty,
    Filled,
    Error
}
