/*
 * Drives the partnership agreement form through a state machine built on FormViewModel, with the
 * form generator taken from MyFriendsModel. The form state lives in ViewState.formState, and both
 * the back intent and a submitted form lead to navigateBack.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.partnership

import com.garmetor.common.feature.myfriends.domain.entity.SubmitPartnershipAgreementResult
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.myfriends.domain.MyFriendsModel
import com.garmetor.common.feature.myfriends.domain.di.MyFriendsScope
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine

@Stable
@ViewModel(scope = MyFriendsScope::class)
class PartnershipAgreementViewModel @Inject constructor(
    myFriendsModel: MyFriendsModel,
) : FormViewModel<ViewState, ViewIntents, Unit>(
    myFriendsModel.partnershipAgreementFormGenerator,
) {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // Pairs the empty ViewState with a block calling fetchForm.
        initial = ViewState() to { fetchForm() }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // The first two lambdas write and read formState in ViewState; the third ignores its
        // SubmitPartnershipAgreementResult and calls navigateBack.
        configureFormActions<SubmitPartnershipAgreementResult>(
            { state, formState -> state.copy(formState = formState) },
            { it.formState },
            { _ ->
                navigateBack()
            }
        )
    }

}
