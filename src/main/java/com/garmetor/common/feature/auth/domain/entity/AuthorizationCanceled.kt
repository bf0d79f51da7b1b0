/*
 * Unchecked exception whose message overrides Throwable's nullable one with a non-null value.
 */
package com.garmetor.common.feature.auth.domain.entity

data class AuthorizationCanceled(override val message: String) : RuntimeException()
