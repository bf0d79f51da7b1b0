package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.domain.mapDistinctChanges
import kotlinx.coroutines.flow.Flow

private const val DEPOSIT_REQUESTED_EVENT_NAME = "af_deposit_request"

// Field of the given id, or null when it is absent or of another type.
private inline fun <reified Field : FormField> FormGenerator<*, *>.field(id: String): Flow<Field?> {
    // A field with this id but of another type becomes null through as? and does not throw.
    return form.mapDistinctChanges { it.field(FormField.Id(id)) as? Field }
}
