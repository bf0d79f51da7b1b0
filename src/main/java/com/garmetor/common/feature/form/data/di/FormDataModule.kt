/*
 * Contributes one serializers module to the app-scoped graph, built from every serializer bound
 * under the FormSerializer qualifier.
 */
package com.garmetor.common.feature.form.data.di

import com.garmetor.core.domain.di.AppScope

import serialization.bindSerializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface FormDataModule {

    /**
     * IntoSet adds this module to a set of SerializersModule values, so other modules can
     * contribute their own alongside it.
     */
    @IntoSet
    @Provides
    fun bindFormResultSerializer(
        @FormSerializer formSuccessSerializers: Set<@JvmSuppressWildcards KSerializer<*>>
    ): SerializersModule = bindSerializers(formSuccessSerializers)
}
