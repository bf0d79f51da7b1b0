/*
 * Tells which credential, email or phone number, an edit confirmation concerns.
 */
package com.garmetor.common.feature.profile.domain.entity

enum class CredentialVerificationType {
    Email,
    PhoneNumber,
}
