package com.ixrevan.sns.internal.fingerprint.infoproviders

/**
 * The CPU facts of the device fingerprint.
 */
internal interface CpuInfoProvider {
    fun getCpuCoreCount(): Int

    fun getCpuInfo(): Map<String, String>

    fun getCpuAbi(): String
}
