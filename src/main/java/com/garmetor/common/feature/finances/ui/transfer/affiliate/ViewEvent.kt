/*
 * Builds the bottom-sheet view events that let the user choose a referral destination or a source
 * account. Each sheet lists the options taken from the given Selector field, sends the matching
 * select intent for the picked id and then closes itself. The view model sends these events only
 * when the list of options is non-empty.
 */
package com.garmetor.common.feature.finances.ui.transfer.affiliate

import com.garmetor.common.feature.finances.ui.component.transfer.accountselection.AccountSelector
import com.garmetor.common.feature.finances.ui.transfer.affiliate.component.ReferralSelector
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.translations.R
import com.garmetor.uikit.event.ModalBottomSheet
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

fun destinationSelector(destinationSelectorField: Selector): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { intents ->
        ModalBottomSheet {
            // A null referral list is shown as empty.
            ReferralSelector(
                resRef(R.string.selectFinancialAccount_partnerTransferAccount),
                destinationSelectorField.referrals.orEmpty(),
                { id ->
                    intents.selectDestination(id)
                    // The select intent is sent before the sheet is dismissed; dismissing alone,
                    // with no pick, sends no intent.
                    dismissEventPresentation()
                },
                this::dismissEventPresentation,
            )
        }
    }

fun sourceSelector(sourceSelectorField: Selector): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { intents ->
        ModalBottomSheet {
            // The source list comes from the selector's customValues, the same list the view model
            // checks before sending this event.
            AccountSelector(
                resRef(R.string.withdrawalAccount),
                R.string.fromAccount,
                sourceSelectorField.customValues,
                { id ->
                    intents.selectSource(id)
                    dismissEventPresentation()
                },
                this::dismissEventPresentation,
            )
        }
    }
