/*
 * Gives a registration session string its own type, usually with no runtime wrapper.
 */
package com.garmetor.common.feature.registration.domain.entity

@JvmInline
public value class RegistrationSession(
    public val value: String,
)
