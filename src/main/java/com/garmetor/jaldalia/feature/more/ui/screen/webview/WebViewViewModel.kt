/*
 * Holds a page URL supplied by the caller at creation and reacts to the back intent. The machine
 * starts from a state showing that URL and never changes it. Its only handler turns navigateBack
 * into a call to the base class's navigateBack.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.webview

import androidx.compose.runtime.Stable
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = MoreScope::class)
@Stable
class WebViewViewModel @Inject constructor(
    @Assisted private val url: String,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState(
            pageUrl = url,
        ) to null

        onEach(intent0(ViewIntents::navigateBack)) {
            // The action ignores its three arguments and leaves the state as it is.
            action { _, _, _ ->
                navigateBack()
            }
        }
    }
}
