// Stand-in for coil.disk.DiskCache of Coil 2 (an AAR that no registry here serves): files in one
// directory, named by the SHA-256 of their key.
package coil.disk

import java.io.File
import java.security.MessageDigest
import okio.Path
import okio.Path.Companion.toOkioPath

class DiskCache private constructor(val directory: File) {
    class Snapshot internal constructor(val data: Path) : java.io.Closeable {
        override fun close() {}
    }

    class Builder {
        private var directory: File? = null
        fun directory(directory: File) = apply { this.directory = directory }
        fun build() = DiskCache(directory ?: error("directory == null"))
    }

    private fun fileFor(key: String): File {
        val digest = MessageDigest.getInstance("SHA-256").digest(key.toByteArray())
        return File(directory, digest.joinToString("") { "%02x".format(it) })
    }

    fun openSnapshot(key: String): Snapshot? = fileFor(key).takeIf { it.isFile }?.let { Snapshot(it.toOkioPath()) }

    internal fun put(key: String, bytes: ByteArray) {
        directory.mkdirs()
        val target = fileFor(key)
        val temp = File(directory, target.name + ".tmp")
        temp.writeBytes(bytes)
        temp.renameTo(target)
    }

    fun remove(key: String): Boolean = fileFor(key).delete()

    fun clear() {
        directory.listFiles()?.forEach { it.delete() }
    }
}
