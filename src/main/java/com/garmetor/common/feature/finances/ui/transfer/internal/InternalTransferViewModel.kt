package com.garmetor.common.feature.finances.ui.transfer.internal

import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.domain.mapDistinctChanges
import kotlinx.coroutines.flow.Flow

private inline fun <reified Field : FormField> FormGenerator<*, *>.field(id: String): Flow<Field?> =
	form.mapDistinctChanges { it.field(FormField.Id(id)) as? Field }

/**
 * The source's external error wins over the destination's. A null or Valid state falls through,
 * ending at Valid.
 */
internal fun ViewState.validateAccounts(): FormField.ValidationState {
	val sourceState = source?.externalValidation.takeIf { it !is FormField.ValidationState.Valid }
		?: destination?.externalValidation.takeIf { it !is FormField.ValidationState.Valid }
		?: FormField.ValidationState.Valid

	return sourceState
}

/**
 * A new source value clears the error. Otherwise the incoming selector's own state wins, then the
 * destination's.
 */
internal fun ViewState.validateSourceAccount(source: Selector?) = when {
	this.source?.value != source?.value -> FormField.ValidationState.Valid
	source?.externalValidation != null -> source.externalValidation
	this.destination != null -> destination.externalValidation
	else -> FormField.ValidationState.Valid
}

/**
 * Mirrors validateSourceAccount: a changed destination value gives Valid.
 */
internal fun ViewState.validateDestinationAccount(destination: Selector?) = when {
	this.destination?.value != destination?.value -> FormField.ValidationState.Valid
	destination?.externalValidation != null -> destination.externalValidation
	this.source != null -> source.externalValidation
	else -> FormField.ValidationState.Valid
}
