/*
 * Defines the two registration variants, Long and Short.
 */
package com.garmetor.common.feature.registration.domain.entity

enum class RegistrationType { Long, Short }
