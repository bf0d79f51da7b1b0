/*
 * One shared RuntimeException instance with no message or cause.
 */
package com.garmetor.common.feature.finances.domain.entity

object BadPayMethodError : RuntimeException()
