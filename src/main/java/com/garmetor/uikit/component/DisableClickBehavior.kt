package com.garmetor.uikit.component

/**
 * Two values: change the style and disable, or change the style only.
 */
enum class DisableClickBehavior {
    ChangeStyleAndDisable,
    ChangeStyle,
}
