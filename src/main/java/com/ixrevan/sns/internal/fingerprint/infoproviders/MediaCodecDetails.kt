/*
 * Records a media codec's name and capability strings, printed under the label MediaCodecInfo.
 */
package com.ixrevan.sns.internal.fingerprint.infoproviders

data class MediaCodecDetails(
    val name: String,
    val capabilities: List<String>
) {
    override fun toString(): String = "MediaCodecInfo(name=$name, capabilities=$capabilities)"
}
