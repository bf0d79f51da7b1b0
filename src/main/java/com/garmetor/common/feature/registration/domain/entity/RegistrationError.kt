/*
 * A single shared exception instance that can be thrown when registration fails.
 */
package com.garmetor.common.feature.registration.domain.entity

data object RegistrationError : RuntimeException()
