/*
 * Names the three verification methods: authenticator, SMS and email.
 */
package com.garmetor.common.feature.profile.domain.entity

enum class AuthVerification {
    GoogleAuthenticator,
    Sms,
    Email,
}
