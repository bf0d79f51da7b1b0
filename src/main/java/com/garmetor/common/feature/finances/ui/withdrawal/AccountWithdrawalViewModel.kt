package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.domain.mapDistinctChanges

import kotlinx.coroutines.flow.Flow

// Emits the form field with the given id, or null while it is absent or of another type.
private inline fun <reified Field: FormField> FormGenerator<*, *>.field(id: String): Flow<Field?> =
    form.mapDistinctChanges { it.field(FormField.Id(id)) as? Field }
