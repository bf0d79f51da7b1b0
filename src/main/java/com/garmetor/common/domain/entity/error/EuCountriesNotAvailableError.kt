/*
 * An unchecked exception with no message or cause, so it is told apart only by its type.
 */
package com.garmetor.common.domain.entity.error

class EuCountriesNotAvailableError : RuntimeException()
