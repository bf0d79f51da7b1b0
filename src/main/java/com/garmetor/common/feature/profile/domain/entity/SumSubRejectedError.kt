/*
 * Singleton unchecked exception, so every use shares one instance and its stack trace.
 */
package com.garmetor.common.feature.profile.domain.entity

object SumSubRejectedError : RuntimeException()
