/*
 * Runs the locale picker screen as a state machine, where user intents and the streams from
 * appLocaleModel either trigger side effects or produce new ViewState copies. Picking a locale
 * only writes to appLocaleModel, and the screen changes only when its config stream emits back.
 * The filtered list is rebuilt with the activity both when the query changes and when new config
 * arrives.
 */
package com.garmetor.common.feature.locale.change.ui.changelocale

import android.app.Activity

import androidx.compose.runtime.Stable

import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.feature.locale.change.domain.di.ChangeLocaleScope
import com.garmetor.common.feature.locale.change.ui.changelocale.extension.filterByQuery
import com.garmetor.common.feature.locale.change.ui.changelocale.mapper.toUiModel
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.core.translations.R
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.lib.multilanguage.entity.AppLocale
import com.garmetor.uikit.event.Snackbar

import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

@ViewModel(scope = ChangeLocaleScope::class)
@Stable
class ChangeLocaleViewModel @Inject constructor(
    @ActivityContext private val activity: Activity,
    private val appLocaleModel: AppLocaleModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }
        // No state changes here; the new current locale reaches the UI only through the config
        // handler below.
        onEach(intent1(ViewIntents::selectLocale)) {
            action { _, _, locale -> appLocaleModel.set(locale.locale) }
        }
        onEach(intent0(ViewIntents::selectSystemLocale)) {
            action { _, _, _ -> appLocaleModel.set(AppLocale.System) }
        }
        onEach(appLocaleModel.config) {
            transitionTo { state, localeConfig ->
                // The system locale is offered by a separate option, not in the list
                val nonSystemLocales = localeConfig.available.filter { it != AppLocale.System }

                // With available [System, en, de], locales becomes [en, de] and filteredLocales
                // is that list filtered by the current query, while
                // selectedLocale may still be System.
                val locales = nonSystemLocales.map { it.toUiModel() }
                // Filtering reuses the query already stored in state, so an active search keeps
                // applying after a config update.
                state.copy(
                    currentLocale = localeConfig.current.toUiModel(),
                    locales = locales,
                    filteredLocales = locales.filterByQuery(state.searchQuery.text, activity),
                )
            }
        }
        // Each error event shows the same generic snackbar, and the event's own value is ignored.
        onEach(appLocaleModel.errorEvents) {
            action { _, _, _ ->
                sendViewEvent(Snackbar(resRef(R.string.unknown_error)))
            }
        }

        // The search handlers are registered after all the handlers above.
        configureSearchTransitions()
    }

    private fun MachineDsl<ViewState>.configureSearchTransitions() {
        onEach(intent0(ViewIntents::searchLocales)) {
            transitionTo { state, _ -> state.copy(searchActive = true) }
        }
        // Only the flag changes; the query and the filtered list keep their values.
        onEach(intent0(ViewIntents::cancelLocalesSearch)) {
            transitionTo { state, _ -> state.copy(searchActive = false) }
        }
        onEach(intent1(ViewIntents::changeSearchQuery)) {
            transitionTo { state, query -> state.copy(searchQuery = query) }
        }
        // Filters by the intent's own query instead of state.searchQuery, so the result does not
        // depend on which of the two handlers for this intent runs first.
        onEach(intent1(ViewIntents::changeSearchQuery)) {
            transitionTo { state, query ->
                state.copy(filteredLocales = state.locales.filterByQuery(query.text, activity))
            }
        }
    }
}
