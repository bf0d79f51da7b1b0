/*
 * Declares an empty sealed interface, so its implementations must share this module and package.
 */
package com.garmetor.core.domain.entity

sealed interface BlockingError
