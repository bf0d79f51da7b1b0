/*
 * Lists the two external sign-in providers a user can authenticate with.
 */
package com.garmetor.common.feature.auth.domain.entity

enum class AuthProvider {
    Google,
    Facebook,
}
