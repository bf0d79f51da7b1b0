/*
 * Pairs a Res title with a UiText description as a value: equals checks title first, then
 * description, and the hash is 31 times the title hash plus the description hash, matching equals.
 */
package app.compose4

import resource2.Res
import resource2.UiText

class InstrumentExtrasEntry(val title: Res, val description: UiText) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is InstrumentExtrasEntry -> when {
                title != other.title -> false
                description != other.description -> false
                else -> true
            }
            else -> false
        }
    }

    override fun hashCode() = 31 * title.hashCode() + description.hashCode()

    override fun toString() = "InstrumentExtrasEntry(title=$title, description=$description)"
}
