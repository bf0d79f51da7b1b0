/*
 * Gives a recovery key string its own type, apart from other strings.
 */
package com.garmetor.common.feature.auth.domain.entity

@JvmInline
value class RecoveryKey(val value: String)
