/*
 * Pairs an input device's name with its vendor string as a value type.
 */
package com.ixrevan.sns.internal.fingerprint.infoproviders

data class InputDeviceData(
    val name: String,
    val vendor: String,
)
