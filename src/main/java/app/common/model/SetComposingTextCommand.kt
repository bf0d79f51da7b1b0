/*
 * Inserts text over the composing region, or over the selection when there is none, and marks the
 * inserted text as composing. It then moves the cursor relative to the current caret and clamps it
 * to the buffer.
 */
package app.common.model

import app.text3.StyledText

/**
 * Replaces the composing region, or the selection when there is none, with [text]
 * and places the cursor relative to the inserted text.
 */
class SetComposingTextCommand(
    text: String,
    val newCursorPosition: Int,
) : AccountRowLambda {

    val text: StyledText = StyledText(text)

    override fun apply(entry: CacheEntry) {
        val cs = entry.composingStart
        val ce = entry.composingEnd

        // The code treats a composingStart of -1 as the absence of a composing region.
        if (cs != -1) {
            val incoming = text.text
            entry.replace(incoming, cs, ce)
            // Empty text sets no new composing region.
            if (incoming.isNotEmpty()) entry.setComposition(cs, cs + incoming.length)
        } else {
            val start = entry.selectionStart
            val end = entry.selectionEnd
            val incoming = text.text
            entry.replace(incoming, start, end)
            if (incoming.isNotEmpty()) entry.setComposition(start, start + incoming.length)
        }

        val start = entry.selectionStart
        val end = entry.selectionEnd
        // Cursor position, or -1 when a range is selected
        val current = if (start == end) end else -1
        val incomingLen = text.text.length

        // Take current 10 and text "abc": newCursorPosition 1 gives 10, 0 gives 7, and -2 gives 5.
        val newPos = if (newCursorPosition > 0) current + newCursorPosition - 1
        else current + newCursorPosition - incomingLen

        // Clamping also covers a range selection, where current is -1 and newPos can go negative.
        val clamped = newPos.coerceIn(0, entry.buffer.length)
        entry.setSelection(clamped, clamped)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false
        // Equality compares only the plain string and ignores any styling inside StyledText.
        if (text.text != other.text.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int = text.text.hashCode() * 31 + newCursorPosition

    override fun toString(): String =
        "SetComposingTextCommand(text='${text.text}', newCursorPosition=$newCursorPosition)"
}
