/*
 * Drives the debug screen for choosing a backend environment. A back intent sends a MainRequested
 * flow event. An environment choice is written to the base URL repository without touching state.
 * The shown current environment is refreshed only from what the repository's current source emits,
 * so the screen follows the stored value rather than the tap itself.
 */
package com.garmetor.common.debug.environment

import androidx.compose.runtime.Stable
import com.garmetor.common.debug.di.DebugFlowScope
import com.garmetor.common.debug.navigation.DebugFlowEvent
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BaseUrlRepository
import com.garmetor.core.domain.configuration.Environment
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(DebugFlowScope::class)
@Stable
class EnvironmentsViewModel
@Inject
constructor(
    private val baseUrlRepository: BaseUrlRepository,
    val baseUrlProvider: BaseUrlProvider,
    private val flowEvents: FlowEventSink,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {
    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        return machine {
            // The screen starts with current unset and every environment listed; current is filled
            // in once the repository's current source delivers a value.
            initial = ViewState() to null

            onEach(intent0(ViewIntents::navigateBack)) {
                action { _, _, _ -> flowEvents.accept(DebugFlowEvent.MainRequested) }
            }

            onEach(intent1(ViewIntents::changeEnvironment)) {
                // Writes only to the repository; the state's current field changes later, when the
                // repository's current source reports the new value.
                action { _, _, environment ->
                    baseUrlRepository.set(environment)
                }
            }

            // Without a stored environment the screen shows Staging as current
            onEach(baseUrlRepository.current) {
                transitionTo { state, opt ->
                    state.copy(current = opt ?: Environment.Staging)
                }
            }
        }
    }
}
