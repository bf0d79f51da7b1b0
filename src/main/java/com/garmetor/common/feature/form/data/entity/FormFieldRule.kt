/*
 * Holds one validation rule for a form field, decoded by kotlinx.serialization.
 */
package com.garmetor.common.feature.form.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.entity.PolymorphicValue
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * min and max decode through BigDecimalSerializer; no property has a default, so each key must
 * appear in the input, though any may be null.
 */
@Serializable
data class FormFieldRule(
    val type: RuleType?,
    val message: String?,
    val range: List<PolymorphicValue>?,
    @Serializable(with = BigDecimalSerializer::class)
    val min: BigDecimal?,
    @Serializable(with = BigDecimalSerializer::class)
    val max: BigDecimal?,
    val integer: Boolean?,
    val pattern: String?,
    val not: Boolean?,
    val extensions: List<String>?,
)
