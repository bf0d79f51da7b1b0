package com.garmetor.common.feature.finances.ui.withdrawal.wallet.add

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.domain.wallet.entity.AddWalletResult
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.ui.FormViewModel1
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine

/**
 * The form that adds a wallet of one payment [method]. Leaving the unsent form asks for a
 * confirmation; once the wallet is added, the wallets are fetched again and the success state
 * is shown, from which back leaves with Unit.
 */
@ViewModel(scope = FinancesScope::class)
@Stable
class AddWalletViewModel @Inject constructor(
    @Assisted private val method: String,
    private val walletsModel: WalletsModel,
    private val mediator: UiActionsMediator,
) : FormViewModel1<ViewState, ViewIntents, String, Unit>(walletsModel.addWalletFormGenerator) {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState.Form() to { fetchForm() }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { state, _, _ ->
                when (state) {
                    is ViewState.Success -> emitResult(Unit)
                    else -> sendViewEvent(navigateBackConfirmationDialog { navigateBack() })
                }
            }
        }
        onEach(intent0(ViewIntents::openTechSupport)) {
            action { _, _, _ -> mediator.accept(UiMessage.Action.Support) }
        }

        configureFormActions<AddWalletResult>(
            { state, formState -> (state as? ViewState.Form)?.copy(formState = formState) ?: state },
            { state -> (state as? ViewState.Form)?.formState ?: ContentLoadState.NotStarted },
            onFormSubmitted = { walletsModel.fetchWallets.start(CacheStrategy.SkipCache) },
            submitSuccessStateWrite = { _, _ -> ViewState.Success },
        )
    }

    override fun formParams(state: ViewState, form: Form): String = method
}
