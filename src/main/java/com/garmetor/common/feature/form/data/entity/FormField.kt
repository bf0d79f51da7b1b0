/*
 * Describes one form field as decoded by kotlinx.serialization: its label, type, current value,
 * hints, validation rules and links to other fields.
 */
package com.garmetor.common.feature.form.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only passwordType and generator have defaults, so every other key must appear in the input,
 * though it may be null; value decodes through PolymorphicValueSerializer, and two properties map
 * to snake_case keys.
 */
@Serializable
data class FormField(
    val label: String?,
    val attribute: String?,
    val type: FieldType,
    @Serializable(with = PolymorphicValueSerializer::class)
    val value: PolymorphicValue?,
    val hint: List<FormHint>?,
    val rules: List<FormFieldRule>?,
    val addition: FormAdditionModel?,
    val relations: List<FormRelation>?,
    val values: List<List<PolymorphicValue>>?,
    @SerialName("live_validation")
    val showValidationRules: Boolean?,
    @SerialName("password_type")
    val passwordType: String? = null,
    val generator: PasswordGeneratorResponse? = null
)
