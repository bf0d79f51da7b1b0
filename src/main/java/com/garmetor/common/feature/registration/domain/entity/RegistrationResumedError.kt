/*
 * Unchecked exception that carries the registration stage to continue from.
 */
package com.garmetor.common.feature.registration.domain.entity

public data class RegistrationResumedError(
    val next: RegistrationStep.Stage,
) : RuntimeException()
