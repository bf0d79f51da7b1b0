package com.garmetor.common.feature.finances.ui.transfer.affiliate

import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.domain.mapDistinctChanges
import kotlinx.coroutines.flow.Flow

/**
 * The as? cast turns a field of another type into null instead of throwing.
 */
private inline fun <reified Field : FormField> FormGenerator<*, *>.field(id: String): Flow<Field?> =
    form.mapDistinctChanges { it.field(FormField.Id(id)) as? Field }
