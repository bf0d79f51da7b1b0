package com.garmetor.common.feature.finances.ui.transfer.internal

import com.garmetor.common.feature.finances.ui.component.blockingError
import com.garmetor.common.feature.finances.ui.component.transfer.accountselection.AccountSelector
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.translations.R
import com.garmetor.uikit.event.ModalBottomSheet
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

/**
 * Choosing an account sends selectSource, then closes the sheet; dismissing sends nothing.
 */
fun sourceSelector(sourceSelectorField: Selector): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
	ModalBottomSheet {
		AccountSelector(
			title = resRef(R.string.withdrawalAccount),
			subtitle = R.string.fromAccount,
			selector = sourceSelectorField.customValues,
			onClick = {
				intents.selectSource(it)
				dismissEventPresentation()
			},
			onDismiss = this::dismissEventPresentation,
		)
	}
}

/**
 * Same flow as sourceSelector, but the choice goes to selectDestination.
 */
fun destinationSelector(destinationSelectorField: Selector): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
	ModalBottomSheet {
		AccountSelector(
			title = resRef(R.string.depositAccount),
			subtitle = R.string.toAccount,
			selector = destinationSelectorField.customValues,
			onClick = {
				intents.selectDestination(it)
				dismissEventPresentation()
			},
			onDismiss = this::dismissEventPresentation,
		)
	}
}

/**
 * Passes the contactSupport and navigateBack intents to blockingError; description may be null.
 */
fun transferBlockingError(description: String?, title: Int): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
	blockingError(
		intents.contactSupport,
		description,
		title,
		intents.navigateBack,
	)
}
