/*
 * Five avatar sizes whose ordinals follow declaration order, S at 0 through XXL at 4.
 */
package com.garmetor.uikit.component

enum class AvatarSize {
    S, M, L, XL, XXL
}
