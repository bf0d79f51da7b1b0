package com.garmetor.common.app.data.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

import me.tatarka.inject.annotations.Qualifier

/**
 * Используется для API, который предоставляет данные языков.
 * Запрос идет через отдельный [OkHttpClient]
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Locale
