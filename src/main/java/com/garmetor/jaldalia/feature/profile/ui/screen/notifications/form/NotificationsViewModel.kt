/*
 * Runs the notification settings form for one category. It takes the profile model's shared form,
 * keeps only the fields whose id starts with the category key, and drives a state machine over
 * ViewState. The first non-empty form is saved as a snapshot. Each later form is compared with
 * that snapshot to set formWasChanged and allNotificationsEnabled. Leaving with changes shows a
 * dialog that can write the snapshot values back into the generator, and postDetach clears the
 * snapshot.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.form.ui.configureFormActions
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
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
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig

@Stable
@ViewModel(ProfileScope::class)
internal class NotificationsViewModel @Inject constructor(
  @Assisted
  private val category: NotificationCategory,
  private val model: ProfileModel
) : FormViewModel<ViewState, ViewIntents, Unit>(
  formGenerator = model.notificationsFormGenerator
) {

  /**
   * Shared eagerly with an empty Form() as the starting value, so anything reading this flow must
   * skip that empty value before treating a form as loaded.
   */
  override val form: StateFlow<Form> = generator.form.mapDistinctChanges {
    filterByCategory(it, category.id)
  }.stateIn(viewModelScope, SharingStarted.Eagerly, Form())

  /** Initial form set on a start of the screen */
  private val initialForm = MutableStateFlow<Form?>(null)

  override fun buildMachine(): Machine<ViewState> {
    val dsl = MachineDsl(ViewState::class)
    dsl.initial = ViewState() to {
      // For push notifications the fetch starts only from the permission request's first callback,
      // and the other callback leaves the screen; every other category fetches as soon as the
      // machine is subscribed.
      if (category.id == NotificationCategory.Id.Push) {
        sendViewEvent(
          notificationsPermissionRequest(
            { model.notificationsFormGenerator.fetch.start(Unit) },
            { navigateBack() }
          )
        )
      } else {
        startOnSubscribe(model.notificationsFormGenerator.fetch, Unit)
      }
    }

    val navigateBackTransition = TransitionDsl<ViewState, Unit>(intent0(ViewIntents::navigateBack))
    navigateBackTransition.action { state, _, _ ->
      if (state.formWasChanged) {
        sendViewEvent(
          settingsNotSavedDialog(category.id) {
            // leave without saving: put back the values the form had when it was loaded
            initialForm.value?.fieldsById?.forEach { (id, field) ->
              generator.apply(id, field.value)
            }
            navigateBack()
          }
        )
      } else {
        navigateBack()
      }
    }
    dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(navigateBackTransition)

    val submitTransition = TransitionDsl<ViewState, Unit>(intent0(ViewIntents::submitForm))
    submitTransition.action { _, _, _ -> submitForm() }
    dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(submitTransition)

    // initial form was loaded
    val initialFormTransition = TransitionDsl<ViewState, Form>(form.filter { it.fieldsById.isNotEmpty() }.take(1))
    // The empty-fields filter skips the Form() default, and take(1) means only the first loaded
    // form becomes the snapshot; later edits never overwrite it.
    initialFormTransition.action { _, _, loadedForm -> initialForm.value = loadedForm }
    dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(initialFormTransition)

    // check if form was changed
    val formChangesTransition = TransitionDsl<ViewState, Pair<Form, Form>>(
      initialForm.filterNotNull().filter { it.fieldsById.isNotEmpty() }.take(1).combine(form) { i, c -> i to c }
    )
    // Emits for every form after the snapshot exists. For example, if the snapshot has one
    // checkbox checked and the user unchecks it, valuesEquals fails, so formWasChanged becomes
    // true and allNotificationsEnabled becomes false because no checkbox is checked.
    formChangesTransition.transitionTo { state, (initial, current) ->
      val checkBoxes = current.fields.filterIsInstance<Checkbox>()
      state.copy(
        allNotificationsEnabled = checkBoxes.isNotEmpty() && checkBoxes.any { it.value.value },
        formWasChanged = !initial.valuesEquals(current)
      )
    }
    dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(formChangesTransition)

    val toggleAllTransition = TransitionDsl<ViewState, Unit>(intent0(ViewIntents::toggleAllNotifications))
    toggleAllTransition.transitionTo { state, _ ->
      state.copy(allNotificationsEnabled = !state.allNotificationsEnabled)
    }
    // Writes the state's allNotificationsEnabled flag into every checkbox of the filtered form;
    // the resulting form change then passes through formChangesTransition again.
    toggleAllTransition.action { _, state, _ ->
      form.value.fields.filterIsInstance<Checkbox>().forEach { checkbox ->
        model.notificationsFormGenerator.apply(
          fieldId = checkbox.id,
          value = Checkbox.CheckboxValue(state.allNotificationsEnabled)
        )
      }
    }
    dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(toggleAllTransition)

    // Maps the shared form actions onto ViewState.formState, and the last callback navigates back.
    dsl.configureFormActions(
      { state, formState -> state.copy(formState = formState) },
      { state -> state.formState },
      { navigateBack() }
    )
    return buildMachine(createMachineConfig(dsl))
  }

  /**
   * Matches ids by prefix, so a category key "email" keeps "email_news" and drops "push_news".
   * Groups are cleared only when the screen's own category is a NotificationCategory.Value.
   */
  private fun filterByCategory(form: Form, category: NotificationCategory.Id): Form {
    val fields = buildMap {
      for ((id, field) in form.fieldsById) {
        val key = id.value
        if (key.startsWith(category.key)) put(id, field)
      }
    }
    val groups = if (this.category is NotificationCategory.Value) emptyList() else form.groups
    return form.copy(fieldsById = fields, groups = groups)
  }

  override fun postDetach() {
    // Drops the snapshot, so the discard dialog has nothing to restore until a new snapshot is
    // set.
    initialForm.value = null
  }
}
