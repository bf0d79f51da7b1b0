/*
 * Builds the one-shot view events the withdrawal screen can present, each a ScreenViewEvent that
 * gets the screen's ViewIntents when shown. Most open a modal bottom sheet and pass that sheet's
 * dismissEventPresentation to its content as the close callback. The selector events call it right
 * after forwarding a choice to an intent, so one pick both updates state and closes the sheet.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.domain.entity.Agent
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.finances.domain.entity.CardMethod
import com.garmetor.common.feature.finances.ui.component.blockingError
import com.garmetor.common.feature.finances.ui.component.transfer.AccountDetails
import com.garmetor.common.feature.finances.ui.component.transfer.AgentInformation
import com.garmetor.common.feature.finances.ui.component.transfer.accountselection.AccountSelector
import com.garmetor.common.feature.finances.ui.component.transfer.accountselection.SavedCardMethodSelector
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.translations.R
import com.garmetor.uikit.event.ModalBottomSheet
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

/**
 * Shows the given bank details and lets the user copy or share them through the copy and share
 * intents.
 */
fun accountDetailsBottomSheet(
    accountDetails: List<Bank.Detail>
): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { intents ->
        ModalBottomSheet {
            AccountDetails(
                accountDetails,
                intents.copy,
                intents.share,
                this::dismissEventPresentation
            )
        }
    }

fun agentInformationBottomSheet(
    agent: Agent
): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { _ ->
        ModalBottomSheet {
            AgentInformation(
                agent,
                this::dismissEventPresentation
            )
        }
    }

/**
 * Offers the selector field's customValues as the choices, and a pick sends its option id to
 * selectSource.
 */
fun sourceSelector(
    sourceSelectorField: Selector
): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { intents ->
        ModalBottomSheet {
            AccountSelector(
                resRef(R.string.withdrawalAccount),
                R.string.fromAccount,
                sourceSelectorField.customValues,
                { id: Selector.Option.Id ->
                    intents.selectSource(id)
                    // Runs after the intent, so the selection is already sent when the sheet is
                    // dismissed.
                    dismissEventPresentation()
                },
                this::dismissEventPresentation
            )
        }
    }

/**
 * The description may be null. It and the title go unchanged to blockingError, wired to the
 * contact-support and navigate-back intents.
 */
fun withdrawalBlockingError(
    description: String?,
    title: Int
): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { intents ->
        blockingError(intents.contactSupport, description, title, intents.navigateBack)
    }

/**
 * Marks selectedValue as current among values and sends the chosen method to selectCardMethod.
 */
fun withdrawalSavedCardMethodSelector(
    selectedValue: CardMethod,
    values: List<CardMethod>
): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { intents ->
        ModalBottomSheet {
            SavedCardMethodSelector(
                resRef(R.string.payment_method),
                values,
                selectedValue,
                { method: CardMethod ->
                    intents.selectCardMethod(method)
                    dismissEventPresentation()
                },
                this::dismissEventPresentation
            )
        }
    }
