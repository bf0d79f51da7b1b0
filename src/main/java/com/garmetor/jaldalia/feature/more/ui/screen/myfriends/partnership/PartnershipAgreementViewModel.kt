/*
 * Builds the state machine for a form-based view model whose form comes from
 * moreModel.partnershipAgreementFormGenerator. The machine starts from a default ViewState paired
 * with fetchForm and calls navigateBack on the navigateBack intent. The shared form actions keep
 * the form's ContentLoadState inside ViewState and call navigateBack once a
 * SubmitPartnershipAgreementResult arrives.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends.partnership

import androidx.compose.runtime.Stable
import com.garmetor.common.debug.features.TransitionListFactory
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.SubmitPartnershipAgreementResult
import kotlinx.coroutines.flow.Flow
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig

@Stable
@ViewModel(MoreScope::class)
class PartnershipAgreementViewModel @Inject constructor(moreModel: MoreModel) :
    FormViewModel<ViewState, ViewIntents, Unit>(moreModel.partnershipAgreementFormGenerator) {

  override fun buildMachine(): Machine<ViewState> {
    val dsl = MachineDsl(ViewState::class)
    // Pairs the default state with a lambda that calls fetchForm, so the form load is tied to the
    // initial state.
    dsl.initial = ViewState() to { fetchForm() }
    val flow: Flow<Unit> = intent0(ViewIntents::navigateBack)
    val transition = TransitionDsl<ViewState, Unit>(flow)
    // The action ignores all three of its arguments and only calls navigateBack.
    transition.action { _, _, _ ->
      navigateBack()
    }
    // Registers the transition under the state class, creating its list on first use
    val transitions = dsl.transitions
    val klass = dsl.klass
    // The cast is unchecked because the map's value type is not known here, and nothing checks
    // that the added transition matches the state type.
    @Suppress("UNCHECKED_CAST")
    ((transitions[klass] ?: TransitionListFactory.putNewList(transitions, klass)) as MutableCollection<Any>)
        .add(transition)
    // The first lambda stores a new load state through copy's first positional parameter, the
    // second lambda reads it back, and the third ignores the submission result.
    dsl.configureFormActions(
        { state: ViewState, formState: ContentLoadState -> state.copy(formState) },
        { state: ViewState -> state.formState },
        { _: SubmitPartnershipAgreementResult -> navigateBack() },
    )
    return buildMachine(createMachineConfig(dsl))
  }
}
