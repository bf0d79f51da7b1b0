/*
 * Qualifier marking serializers gathered into the form serializers module.
 */
package com.garmetor.common.feature.form.data.di

import me.tatarka.inject.annotations.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class FormSerializer
