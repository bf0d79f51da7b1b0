package com.garmetor.core.data.network.interceptor

/**
 * App source identifier for Android, private to this file.
 */
private const val APP_SOURCE_ANDROID = "app_android"
