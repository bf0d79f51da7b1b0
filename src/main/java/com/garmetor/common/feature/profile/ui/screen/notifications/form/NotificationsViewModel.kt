/*
 * Runs the notification settings form for one category, using the form from the profile model's
 * generator cut down to fields whose id starts with the category key. At start it shows a
 * permission request for the Push category and begins the fetch only from that request's first
 * callback; any other category begins the fetch through startOnSubscribe. The first non-empty form
 * is saved in initialForm and compared with every later form to set formWasChanged and
 * allNotificationsEnabled. Back navigation with changes opens a dialog that writes the saved
 * values back through the generator. The toggle-all intent flips the flag and then writes it into
 * every checkbox.
 */
package com.garmetor.common.feature.profile.ui.screen.notifications.form

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.form.ui.configureFormActions
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.common.feature.profile.domain.entity.SubmitNotificationsResult
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form.ViewIntents
import com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form.notificationsPermissionRequest
import com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form.settingsNotSavedDialog
import com.garmetor.lib.annotation.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine

@Stable
@ViewModel(scope = ProfileScope::class)
class NotificationsViewModel @Inject constructor(
    @Assisted private val category: NotificationCategory,
    private val model: ProfileModel,
) : FormViewModel<ViewState, ViewIntents, Unit>(
        generator = model.notificationsFormGenerator,
    ) {

    /**
     * Holds the first non-empty filtered form and is null until then. While it is null, the
     * discard dialog restores nothing.
     */
    private val initialForm = MutableStateFlow<Form?>(null)

    /**
     * Eager sharing keeps the filtered form current with no collector, and the empty Form start
     * value means form.value is never null.
     */
    override val form: StateFlow<Form> =
        generator
            .form
            .mapDistinctChanges { filterByCategory(it, category.id) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Form())

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> =
        machine<ViewState> {
            initial =
                ViewState() to {
                    // For Push, the fetch starts only from the request's first callback, and the
                    // second callback leaves the screen.
                    when (category.id) {
                        NotificationCategory.Id.Push ->
                            sendViewEvent(
                                notificationsPermissionRequest(
                                    { model.notificationsFormGenerator.fetch.start(Unit) },
                                    { navigateBack() },
                                ),
                            )

                        else -> model.notificationsFormGenerator.fetch.startOnSubscribe(Unit)
                    }
                }

            onEach(intent0(ViewIntents::navigateBack)) {
                action { state, _, _ ->
                    when {
                        // Only a changed form sends back navigation through the unsaved-settings
                        // dialog. An unchanged form leaves at once.
                        state.formWasChanged ->
                            sendViewEvent(
                                settingsNotSavedDialog(category.id) {
                                    // Discards unsaved changes by restoring the initially loaded values
                                    initialForm.value?.fieldsById?.forEach { (fieldId, field) ->
                                        generator.apply(fieldId, field.value)
                                    }
                                    // Runs after the restore loop, so the generator holds the
                                    // loaded values again before the screen closes.
                                    navigateBack()
                                },
                            )

                        else -> navigateBack()
                    }
                }
            }
            onEach(intent0(ViewIntents::submitForm)) {
                action { _, _, _ -> submitForm() }
            }
            // Remembers the first loaded form to detect unsaved changes later
            onEach(form.filter { it.fieldsById.isNotEmpty() }.take(1)) {
                action { _, _, form ->
                    initialForm.value = form
                }
            }
            // take(1) fixes the baseline at its first non-empty value, and combine pairs it with
            // each later form emission, so every edit recomputes both flags.
            onEach(
                initialForm
                    .filterNotNull()
                    .filter { it.fieldsById.isNotEmpty() }
                    .take(1)
                    .combine(form) { first, second -> first to second },
            ) {
                // allNotificationsEnabled is true only if there is at least one checkbox and all
                // are checked. Two of three checked gives false, and no checkboxes also gives
                // false.
                transitionTo { state, (initialForm, currentForm) ->
                    val allNotificationsEnabled =
                        currentForm
                            .fields
                            .filterIsInstance<Checkbox>()
                            .let { it.isNotEmpty() && it.all { checkbox -> checkbox.value.isChecked } }

                    state.copy(
                        allNotificationsEnabled = allNotificationsEnabled,
                        formWasChanged = !initialForm.valuesEquals(currentForm),
                    )
                }
            }
            onEach(intent0(ViewIntents::toggleAllNotifications)) {
                transitionTo { state, _ ->
                    state.copy(allNotificationsEnabled = !state.allNotificationsEnabled)
                }
                // This runs after the transition, so the state here already holds the flipped
                // flag. If one of three boxes was checked, the flag goes from false to true and
                // all three are checked.
                action { _, state, _ ->
                    form.value.fields.filterIsInstance<Checkbox>().forEach { checkbox ->
                        model
                            .notificationsFormGenerator
                            .apply(checkbox.id, Checkbox.CheckboxValue(state.allNotificationsEnabled))
                    }
                }
            }

            // Puts load state into formState, reads it back from there, and closes the screen once
            // a SubmitNotificationsResult arrives.
            configureFormActions(
                { state: ViewState, formState: ContentLoadState -> state.copy(formState = formState) },
                { state: ViewState -> state.formState },
                { _: SubmitNotificationsResult -> navigateBack() },
            )
        }

    override fun postDetach() {
        // Clears the saved baseline when the screen detaches.
        initialForm.value = null
    }

    /**
     * Keeps only the fields whose id value starts with categoryId.key. Groups are emptied when the
     * category property, not the parameter, is a NotificationCategory.Value.
     */
    private fun filterByCategory(
        form: Form,
        categoryId: NotificationCategory.Id,
    ): Form =
        form.copy(
            fieldsById = form.fieldsById.filterKeys { fieldId -> fieldId.value.startsWith(categoryId.key) },
            groups = if (category is NotificationCategory.Value) emptyList() else form.groups,
        )
}
