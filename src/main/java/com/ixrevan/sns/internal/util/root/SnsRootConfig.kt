/*
 * Holds the two binary-search results and treats the device as rooted if either one is true. toMap
 * reports both flags and that verdict under keys prefixed sns_root_.
 */
package com.ixrevan.sns.internal.util.root

data class SnsRootConfig(
    val checkForBinary: Boolean,
    val checkForMagiskBinary: Boolean
) {

    val isRooted: Boolean
        get() = checkForBinary || checkForMagiskBinary

    fun toMap(): Map<String, Any> = mapOf(
        "sns_root_checkForBinary" to checkForBinary,
        "sns_root_checkForMagiskBinary" to checkForMagiskBinary,
        "sns_root_isRooted" to isRooted
    )

    /**
     * Prints only the two stored flags, without the derived isRooted.
     */
    override fun toString(): String =
        "SNSRootConfig(checkForBinary=$checkForBinary, checkForMagiskBinary=$checkForMagiskBinary)"

    companion object {
    }

}
