/*
 * Backs the hint screen with a state machine that has a single state and reacts to one intent.
 * That intent is navigateBack, and the machine answers it by calling navigateBack() from
 * BaseViewModel.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.hint

import androidx.compose.runtime.Stable
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = DashboardScope::class)
@Stable
class HintViewModel @Inject constructor() : BaseViewModel<ViewState, ViewIntents, Unit>() {

  override val intents: ViewIntents = ViewIntents()

  override fun buildMachine(): Machine<ViewState> = machine<ViewState> {

    // The machine starts in ViewState with null as the paired value.
    initial = ViewState to null

    // intent0 binds the intent that takes no arguments, so the action ignores all three of its
    // parameters.
    onEach(intent0(ViewIntents::navigateBack)) {
      action { _, _, _ ->
        navigateBack()
      }
    }

  }

}
