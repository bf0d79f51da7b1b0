/*
 * Pairs a target alpha value with the animation spec that drives the fade.
 */
package app.animation

import animation2.ExtendedAnimationSpec

data class Fade(
    val alpha: Float,
    val animationSpec: ExtendedAnimationSpec
)
