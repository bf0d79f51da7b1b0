/*
 * Builds one-shot screen events that read the transfer intents. Two modal sheets list accounts
 * from a selector's custom values, and the third shows a blocking error with support and back
 * actions.
 */
package com.garmetor.common.feature.finances.ui.transfer.internal

import com.garmetor.common.feature.finances.ui.component.blockingError
import com.garmetor.common.feature.finances.ui.component.transfer.accountselection.AccountSelector
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.translations.R
import com.garmetor.uikit.event.ModalBottomSheet
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

/**
 * Picking an account dispatches selectSource with the chosen item and dismisses the sheet; closing
 * only dismisses it.
 */
fun sourceSelector(sourceSelectorField: Selector): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
	ModalBottomSheet {
		AccountSelector(
			ref = resRef(R.string.withdrawalAccount),
			itemLabelStrRes = R.string.fromAccount,
			list = sourceSelectorField.customValues,
			onAccountSelect = {
				intents.selectSource(it)
				dismissEventPresentation()
			},
			onClose = this::dismissEventPresentation,
		)
	}
}

/**
 * Mirrors sourceSelector with deposit-side labels, dispatching selectDestination instead.
 */
fun destinationSelector(destinationSelectorField: Selector): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
	ModalBottomSheet {
		AccountSelector(
			ref = resRef(R.string.depositAccount),
			itemLabelStrRes = R.string.toAccount,
			list = destinationSelectorField.customValues,
			onAccountSelect = {
				intents.selectDestination(it)
				dismissEventPresentation()
			},
			onClose = this::dismissEventPresentation,
		)
	}
}

/**
 * The title is a string resource id passed through unchanged, and the description may be null.
 */
fun transferBlockingError(description: String?, title: Int): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
	blockingError(
		intents.contactSupport,
		description,
		title,
		intents.navigateBack,
	)
}
