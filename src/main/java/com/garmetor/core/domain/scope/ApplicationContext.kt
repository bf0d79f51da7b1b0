package com.garmetor.core.domain.scope

import me.tatarka.inject.annotations.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 限定符注解：用于注入 Application 级 [android.content.Context]。
 **/
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationContext
