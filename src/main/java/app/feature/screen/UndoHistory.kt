package app.feature.screen

class UndoHistory {
    var undoTail: k8.e_2? = null
    var undoHead: k8.e_2? = null
    var textLength: Int = 0
    var ignoreProgrammaticEdit = false
    var lastTimeStamp: Long? = null

    fun pushToUndoStack(textSnapshot: d4.c0_2) {
        ignoreProgrammaticEdit = false
        // A snapshot equal to the current head is ignored.
        if (textSnapshot != undoHead?.c as d4.c0_2?) {
            // Same text: only the latest entry is replaced
            if (textSnapshot.a.b == (undoHead?.c as d4.c0_2?)?.a?.b) {
                undoHead?.c = textSnapshot
                return
            }
            // The new entry links to the previous head, and every push resets undoTail to null.
            undoHead = k8.e_2(27, undoHead, textSnapshot)
            undoTail = null
            // textLength is never reduced, so once it passes 100_000 each later push drops one
            // more oldest entry.
            textLength += textSnapshot.a.b.length
            // Drops the oldest entry once the stored text exceeds the limit
            if (textLength > 100_000) {
                var tmp = undoHead
                // Walks to the next-to-last entry so its link can be cut.
                while ((tmp?.b as k8.e_2?)?.b != null) {
                    tmp = tmp?.b as k8.e_2?
                }
                tmp?.b = null
            }
        }
    }
}
