/*
 * Drives the crypto deposit result screen as a state machine that starts from a default ViewState
 * and fills it from two independent flows: the deposit's source method supplies the title, and
 * successful crypto form submissions supply the address and amount. User intents either emit Unit
 * as the screen's result or copy the currently held address to the clipboard.
 */
package com.garmetor.common.feature.finances.ui.deposit.result.crypto

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.deposit.entity.SubmitDepositResult
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.form.domain.entity.FormSubmission
import com.garmetor.core.domain.AppLauncher
import com.garmetor.lib.annotation.ViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults

@ViewModel(scope = FinancesScope::class)
@Stable
class CryptoDepositViewModel @Inject constructor(
    private val depositModel: DepositModel,
    private val appLauncher: AppLauncher,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to null

        onEach(intent0(ViewIntents::navigateBack)) {
            // Emits Unit as the screen's result and leaves the state untouched.
            action { _, _, _ -> emitResult(Unit) }
        }

        onEach(intent0(ViewIntents::copyAddress)) {
            // Reads the address from the current state, so a copy before any crypto result arrives
            // uses the default ViewState address.
            action { state, _, _ ->
                viewModelScope.launch {
                    appLauncher.copyToClipboard(state.address)
                }
            }
        }

        // Null source methods are dropped, so the title keeps its last non-null value.
        onEach(depositModel.sourceMethod.filterNotNull()) {
            transitionTo { state, deposit ->
                state.copy(title = deposit.name)
            }
        }

        // Only successful crypto submissions carry the deposit address and amount
        onEach(
            depositModel.depositFormGenerator.submit.jobFlow.successResults(true)
                .mapNotNull { (it as? FormSubmission.Success)?.result }
                .filterIsInstance<SubmitDepositResult.Crypto>()
        ) {
            // Only address and amount change here, while title comes from the source method flow.
            // Either flow can arrive first without overwriting the other's fields.
            transitionTo { state, crypto ->
                state.copy(address = crypto.address, deposit = crypto.amount)
            }
        }
    }
}
