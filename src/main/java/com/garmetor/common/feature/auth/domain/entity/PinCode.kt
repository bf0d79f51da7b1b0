/*
 * Gives a PIN string its own type, apart from other strings.
 */
package com.garmetor.common.feature.auth.domain.entity

@JvmInline
value class PinCode(val value: String)
