/*
 * Runs the set-new-password form as a state machine: the initial state triggers a form fetch, the
 * navigateBack intent triggers back navigation, and configureFormActions plugs form loading and
 * submission into the state. A successful submission emits SetNewPasswordResult, which the screen
 * passes on to the flow engine.
 */
package com.garmetor.common.feature.auth.ui.screen.password.set

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.entity.SetPasswordResult
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.lib.annotation.ViewModel
import kotlinx.coroutines.flow.Flow
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig

@ViewModel(scope = AuthScope::class)
@Stable
class SetNewPasswordViewModel @Inject constructor(
    formGenerator: LoginModel,
) : FormViewModel<ViewState, ViewIntents, SetNewPasswordResult>(formGenerator.setPasswordFormGenerator) {


    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)
        // The initial state is paired with a block that calls fetchForm.
        dsl.initial = ViewState() to {
            fetchForm()
        }
        val flow: Flow<Unit> = intent0(ViewIntents::navigateBack)
        val transition = TransitionDsl<ViewState, ViewState, Unit>(flow)
        transition.action { _, _, _ ->
            navigateBack()
        }
        // Register the transition under the machine's state class
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(transition)
        // The setter copies the form's load state into ViewState, and the getter reads it back;
        // the submission handler drops the SetPasswordResult's contents and emits the singleton
        // result.
        dsl.configureFormActions(
            { state: ViewState, formState: ContentLoadState -> state.copy(formState = formState) },
            { state: ViewState -> state.formState },
            { _: SetPasswordResult -> emitResult(SetNewPasswordResult) },
        )
        return buildMachine(createMachineConfig(dsl))
    }

}
