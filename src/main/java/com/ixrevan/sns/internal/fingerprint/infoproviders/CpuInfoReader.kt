/*
 * Supplies the CPU core count, the first supported ABI and a key-value map read from
 * /proc/cpuinfo. Each call is wrapped in safeWithTimeout, and getOrDefault falls back to 0, an
 * empty string or an empty map. getCpuInfo goes through readCpuInfo, which guards parseCpuInfo the
 * same way.
 */
package com.ixrevan.sns.internal.fingerprint.infoproviders

import android.os.Build
import com.ixrevan.sns.internal.fingerprint.tools.threading.safe.safeWithTimeout
import java.io.File
import java.util.Scanner

internal class CpuInfoReader : CpuInfoProvider {
    override fun getCpuCoreCount(): Int =
        safeWithTimeout { Runtime.getRuntime().availableProcessors() }.getOrDefault(0)

    override fun getCpuInfo(): Map<String, String> = readCpuInfo(this)

    override fun getCpuAbi(): String =
        safeWithTimeout { Build.SUPPORTED_ABIS[0] }.getOrDefault("")
}

private fun readCpuInfo(reader: CpuInfoReader): Map<String, String> =
    safeWithTimeout { reader.parseCpuInfo() }.getOrDefault(emptyMap())

private fun CpuInfoReader.parseCpuInfo(): Map<String, String> {
    val result = HashMap<String, String>()
    Scanner(File("/proc/cpuinfo")).use { scanner ->
    while (scanner.hasNextLine()) {
        // Lines without ": ", such as blank separators, give one part and are skipped; a repeated
        // key like per-core "processor" keeps its last value.
        val strings = scanner.nextLine().split(": ")
        if (strings.size > 1) {
            // Trimming chars <= ' ' also removes tabs, so "processor\t" becomes "processor".
            result[strings[0].trim { it <= ' ' }] = strings[1].trim { it <= ' ' }
        }
    }
    }
    return result
}
