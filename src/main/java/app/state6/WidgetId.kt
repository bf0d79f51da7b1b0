package app.state6

import app.animation.SpecialEffectsUtil

data class WidgetId(val value: String) {
    /**
     * Builds the text from prefix, value and closing parenthesis, in that order.
     */
    override fun toString(): String =
        SpecialEffectsUtil.concat3Builder("WidgetId(value=", value, ")")
}
