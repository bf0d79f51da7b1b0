package app.textlayout

import android.text.Layout

object TextAlignments {
    /** ALIGN_LEFT if the platform defines it, otherwise ALIGN_NORMAL */
    val alignLeft: Layout.Alignment

    /** ALIGN_RIGHT if the platform defines it, otherwise ALIGN_NORMAL */
    val alignRight: Layout.Alignment

    init {

        // Constants are looked up by name; a missing one falls back to ALIGN_NORMAL
        val entries = Layout.Alignment.values()
        var left = Layout.Alignment.ALIGN_NORMAL
        var right = Layout.Alignment.ALIGN_NORMAL
        // The constants are matched by name instead of being referenced directly. Enum names are
        // unique, so each variable is assigned at most once.
        entries.forEach {
            when (it.name) {
                "ALIGN_LEFT" -> {
                    left = it
                }

                "ALIGN_RIGHT" -> {
                    right = it
                }
            }
        }
        alignLeft = left
        alignRight = right

    }

}
