/*
 * Holds the picker's state: the fixed list of method types passed in at construction, plus the
 * type that is currently open. A state machine maps each intent to a state change, a side effect
 * or both. Back clears an open type or otherwise asks to leave, and selecting a type stores it.
 * Selecting a method emits that withdrawal's method as the screen result, which the screen
 * forwards to the flow engine.
 */
package com.garmetor.common.feature.finances.ui.wallets.method

import androidx.compose.runtime.Stable

import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
import com.garmetor.lib.annotation.ViewModel

import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = FinancesScope::class)
class AddWalletMethodSelectionViewModel @Inject constructor(
    @Assisted private val methods: List<WithdrawalMethods.Type>,
) : BaseViewModel<ViewState, ViewIntents, String>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // Starts with no type open, so the screen first shows the type list.
        initial = ViewState(methods = methods) to null
        onEach(intent0(ViewIntents::navigateBack)) {
            // Back first clears the selected method type, then leaves the screen
            transitionTo { state, _ ->
                if (state.selectedMethodType != null) {
                    state.copy(selectedMethodType = null)
                } else {
                    state
                }
            }
            action { state, _, _ ->
                if (state.selectedMethodType == null) {
                    navigateBack()
                }
            }
        }
        // Selecting a type while another is open simply replaces it, and the screen's animation
        // keys on this field.
        onEach(intent1(ViewIntents::selectMethodType)) {
            transitionTo { state, selectedMethodType ->
                state.copy(selectedMethodType = selectedMethodType)
            }
        }
        // Leaves the state unchanged; only the method of the chosen Withdrawal leaves the screen
        // as its result.
        onEach(intent1(ViewIntents::selectMethod)) {
            action { _, _, withdrawal: Withdrawal ->
                emitResult(withdrawal.method)
            }
        }
    }
}
