/*
 * A single comparator whose ordering is chosen by sortID. Each case casts both arguments to the
 * type it expects, so it only works on collections whose elements all fit the chosen case. Any
 * other element type fails with ClassCastException.
 */
package app.anr

import android.util.Size
import app.crashlog.CrashLogInfo
import app.index.IndexedItem
import app.log.LogRecord
import app.named.NamedItem
import app.named.NamedItemBase
import app.node.LayoutNode
import app.settings.NameSettings
import app.task.SizedEntry
import java.io.File

class SortComparator(val sortID: Int): Comparator<Any?> {
    override fun compare(firstObject: Any?, secondObject: Any?): Int {
        return when (sortID) {
            // Entries without a timestamp come first, the rest newest first.
            0 -> (secondObject as CrashLogInfo).timestamp.let {
                val firstTimestamp = (firstObject as CrashLogInfo).timestamp
                if (firstTimestamp == null) -1 else if (it == null) 1 else it.compareTo(firstTimestamp)
            }
            // Orders by size, ascending.
            1 -> (firstObject as SizedEntry).size.compareTo((secondObject as SizedEntry).size)
            // Same newest-first order as case 0, with missing timestamps placed first.
            2 -> (secondObject as CrashLogInfo).timestamp.let {
                val firstTimestamp = (firstObject as CrashLogInfo).timestamp
                if (firstTimestamp == null) -1 else if (it == null) 1 else it.compareTo(firstTimestamp)
            }
            // Log records ordered newest first, with a missing timestamp placed first.
            3 -> (secondObject as LogRecord).timestamp.let {
                val firstTimestamp = (firstObject as LogRecord).timestamp
                if (firstTimestamp == null) -1 else if (it == null) 1 else it.compareTo(firstTimestamp)
            }
            4 -> {
                val a = firstObject as ByteArray
                val b = secondObject as ByteArray
                // Shorter arrays sort first. Equal lengths are compared byte by byte as signed
                // values, so 0x7F against 0x80 gives 127 - (-128) = 255, and 0x7F sorts after.
                if (a.size != b.size) a.size - b.size else {
                    a.forEachIndexed { index, byte ->
                        val result = byte - b[index];
                        // forEachIndexed is inline, so this return leaves compare itself with the
                        // first nonzero difference.
                        if (result != 0) return result
                    }
                    return 0;
                }
            }
            // Newer modification time comes first.
            5 -> java.lang.Long.compare((secondObject as File).lastModified(), (firstObject as File).lastModified())
            6 -> ((firstObject as NamedItem) as NamedItemBase).name.compareTo(((secondObject as NamedItem) as NamedItemBase).name)
            7 -> (firstObject as IndexedItem).index.compareTo((secondObject as IndexedItem).index)
            8 -> (secondObject as LayoutNode).let { second ->
                val first = firstObject as LayoutNode
                // Lower weight comes first; equal weights fall back to the smaller depth() value.
                val aWeight = first.layout.measurePass.weight
                val bWeight = second.layout.measurePass.weight
                return if (aWeight == bWeight) first.depth().compareTo(second.depth())
                       else aWeight.compareTo(bWeight)
            }
            9 -> {
                // Orders by file name, descending.
                val secondname = (secondObject as File).name
                secondname.compareTo((firstObject as File).name)
            }
            10 -> {
                // Only the first NameSettings.prefixLength characters count, so names sharing that
                // prefix compare equal.
                val firstname = (firstObject as File).name.substring(0, NameSettings.prefixLength)
                firstname.compareTo((secondObject as File).name.substring(0, NameSettings.prefixLength))
            }
            // Areas are computed as Long and reduced to -1, 0 or 1: 640x480 = 307200 against
            // 1280x720 = 921600 gives -1.
            11 -> java.lang.Long.signum(
                (firstObject as Size).width * firstObject.height.toLong() -
                        (secondObject as Size).width * secondObject.height.toLong()
            )
            else -> {
                val firstPair = firstObject as Pair<*, *>
                val secondPair = secondObject as Pair<*, *>
                // Each pair is read as (start, end), and shorter spans sort first: (2, 5) against
                // (0, 10) gives 3 - 10 = -7.
                val firstSlotLength = (firstPair.second as Number).toInt() - (firstPair.first as Number).toInt()
                firstSlotLength - ((secondPair.second as Number).toInt() - (secondPair.first as Number).toInt())
            }
        }
    }
}
