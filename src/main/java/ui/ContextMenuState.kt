/*
 * Holds a menu status in Compose snapshot state, starting from ClosedState; equality, hash and
 * text all read the current status.
 */
package ui

import androidx.compose.runtime.mutableStateOf

class ContextMenuState {
    val status = mutableStateOf<StateValue>(ClosedState)

    /**
     * The result changes as either status changes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        return other.status.value == status.value
    }

    override fun hashCode(): Int = status.value.hashCode()

    override fun toString(): String = "ContextMenuState(status=${status.value})"
}
