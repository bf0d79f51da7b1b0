/*
 * Singleton RuntimeException with no message, so every throw reuses one shared instance.
 */
package com.garmetor.jaldalia.feature.account.domain.entity

object AlreadyHasTraderAccountError : RuntimeException()
