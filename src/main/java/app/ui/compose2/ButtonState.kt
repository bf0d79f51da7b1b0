/*
 * Groups a button's colors, appearance, size, enabled and loading flags.
 */
package app.ui.compose2

data class ButtonState(
    val colors : ButtonColors,
    val appearance : ZalmeVikSettings,
    val size : Magnitude,
    val enabled : Boolean,
    val loading : Boolean
)
