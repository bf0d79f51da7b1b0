/*
 * Keeps the last focus value received and calls onChange only when it differs; onChange must be
 * assigned before the first event.
 */
package app.focus

import app.node.ModifierNode

class FocusState : ModifierNode(), FocusEventListener {
    var focused: FocusValue? = null
    lateinit var onChange: (FocusValue) -> Unit

    override fun handleEvent(focusValue: FocusValue) {
        if (focused != focusValue) {
            focused = focusValue
            onChange(focusValue)
        }
    }
}
