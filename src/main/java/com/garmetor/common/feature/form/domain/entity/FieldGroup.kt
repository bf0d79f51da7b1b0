/*
 * Groups form fields under a label by holding only their ids, not the fields themselves.
 */
package com.garmetor.common.feature.form.domain.entity

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmInline

@Immutable
public data class FieldGroup(
    val id: Id,
    val label: String,
    val fields: List<FormField.Id>
) {

    @JvmInline
    public value class Id(public val value: String)
}
