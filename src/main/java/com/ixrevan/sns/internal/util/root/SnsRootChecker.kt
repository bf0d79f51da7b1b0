/*
 * Looks for su and Magisk binaries by file name across a fixed list of directories and every PATH
 * entry. checkForSu and checkForMagisk call checkBinarySafely for each name, which calls
 * isBinaryInPath; that method walks getSearchPaths and tests each candidate file with
 * isFilePresent. The only shared state is cachedPaths, which getSearchPaths fills on its first
 * call that finds a non-empty PATH.
 */
package com.ixrevan.sns.internal.util.root

import com.ixrevan.sns.internal.log.Logger
import java.io.File

internal class SnsRootChecker {

    private val suNames = arrayOf("su", "Superuser", "superuser")
    private val magiskNames = arrayOf("magisk", "magiskpolicy", "magisk32", "magisk64", "magiskhide", "magiskinit")

    private val searchPaths: Array<String>
    /**
     * Stays null while PATH is unset or empty, so each later call rebuilds the set from the fixed
     * list.
     */
    private var cachedPaths: Set<String>? = null

    init {
        searchPaths = arrayOf(
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",

            // extra
            "/cache/",
            "/data/",
            "/dev/",
            "/debug_ramdisk/"
        )
    }

    /**
     * Returns on the first Magisk name found; false only when none of the six names turns up in
     * any search path.
     */
    fun checkForMagisk(): Boolean {
        magiskNames.forEach {
            if (checkBinarySafely(it)) return true
        }
        return false
    }

    fun checkForSu() =
        suNames.any {
            checkBinarySafely(it)
        }

    // Known root paths plus every PATH entry; cached only once PATH has been read
    fun getSearchPaths(): Set<String> {
        if (cachedPaths != null) return cachedPaths!!
        val result: MutableSet<String> = LinkedHashSet()
        result.addAll(searchPaths)
        val sysPATH = System.getenv("PATH")
        if (sysPATH != null && "" != sysPATH) {
            // Example: PATH "/sbin:/vendor/bin" adds nothing for "/sbin/", which is already
            // present, and appends "/vendor/bin/"; an empty segment becomes "/".
            val paths = sysPATH.split(":").toTypedArray()
            for (path in paths) {
                val folder = if (path.endsWith("/")) path else "$path/"
                if (!result.contains(folder)) result.add(folder)
            }
            cachedPaths = result
        }
        return result
    }

    fun checkBinarySafely(binaryName: String): Boolean {
        return try {
            isBinaryInPath(binaryName)
        } catch (e: Exception) {
            Logger.e("SNSRootChecker", "Failed to check for root", e)
            false
        }
    }

    fun isBinaryInPath(binaryName: String): Boolean {
        var result = false
        // Does not stop at the first hit, so every location holding the binary is logged; result
        // only ever goes from false to true.
        getSearchPaths().forEach { path ->
            val file = File(path, binaryName)
            if (isFilePresent(file)) {
                Logger.w("SNSRootChecker", "Binary found: ${path + binaryName}")
                result = true
            }
        }
        return result
    }

    /**
     * A file counts as present when any one test passes: it exists, is readable, is writable, or
     * has non-zero length.
     */
    fun isFilePresent(file: File) =
        file.exists() || file.canRead() || file.canWrite() || file.length() > 0
}
