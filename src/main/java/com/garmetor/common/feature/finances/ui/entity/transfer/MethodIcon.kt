package com.garmetor.common.feature.finances.ui.entity.transfer

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

/**
 * The icon of a payment method: a bundled drawable, or a remote image with a drawable shown while
 * it loads or when it fails.
 */
@Immutable
sealed interface MethodIcon {
    @Immutable
    data class Res(@DrawableRes val res: Int) : MethodIcon

    @Immutable
    data class Url(val url: String, val defaultIcon: Res) : MethodIcon
}
