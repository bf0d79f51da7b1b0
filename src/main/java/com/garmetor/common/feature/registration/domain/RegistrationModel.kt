package com.garmetor.common.feature.registration.domain

/**
 * Private, so no other file can reference this code.
 */
private const val LOGIN_EXISTS_ERROR_CODE = "LOGIN_EXISTS"
