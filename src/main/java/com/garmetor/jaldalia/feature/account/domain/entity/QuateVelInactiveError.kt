/*
 * Singleton RuntimeException with no message; its stack trace is captured once, at first
 * initialization.
 */
package com.garmetor.jaldalia.feature.account.domain.entity

object QuateVelInactiveError : RuntimeException()
