/*
 * Marker type with no members that serves as the key for registration-scoped bindings, coroutine
 * scopes and view models.
 */
package com.garmetor.common.feature.registration.domain

sealed interface RegistrationScope
