/*
 * Represents a lazy walk over the file tree under root as a Sequence. Each iterator call builds a
 * new FileTreeWalkIterator from this walk's direction, callbacks and depth limit.
 */
package files.walk

import java.io.File
import java.io.IOException
import kotlin.io.FileWalkDirection
import kotlin.sequences.Sequence

class FileTreeWalk internal constructor(
    val root: File,
    val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    val onEnter: ((File) -> Boolean)?,
    val onLeave: ((File) -> Unit)?,
    val onFail: ((File, IOException) -> Unit)?,
    val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

    override fun iterator(): Iterator<File> {
        return FileTreeWalkIterator(this)
    }

}
