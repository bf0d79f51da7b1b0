/*
 * A base view model that ties a FormGenerator to an MVI state machine and serves as the screen's
 * FormDelegate. The generator owns the form flow and its fetch and submit tasks. fetchForm and
 * submitForm start those tasks with params that formParams builds from the current view state and
 * form. configureFormActions maps the tasks' progress and results into the view state through the
 * caller's transform.
 */
package com.garmetor.common.feature.form.ui

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.FormSubmission
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.core.ui.mapper.toAppUiError
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.StateFlow
import ru.lorrovo.unicorn2.MachineDsl
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.BaseViewModel

@Stable
abstract class FormViewModel1<VS : Any, VI : BaseViewIntents, P, R>(val generator: FormGenerator<P, *>) :
    BaseViewModel<VS, VI, R>(),
    FormDelegate {

  /**
   * Called at the moment each fetch, submit or fetch retry starts, with the latest view state and
   * form.
   */
  abstract fun formParams(state: VS, form: Form): P

  // Wires the form fetch and submit tasks into the state machine
  fun <R : FormSubmitResult> MachineDsl<VS>.configureFormActions(
    transform: (VS, ContentLoadState) -> VS,
    formState: (VS) -> ContentLoadState,
    onFormSubmitted: (R) -> Unit = { },
    onFormFetchError: (Throwable) -> Unit = { },
    onFormSubmitError: (Throwable) -> Unit = { e ->
      if (e !is BlockingError) {
        // Blocking errors are shown as an error state instead (see below), so only other failures
        // raise an error snackbar.
        sendViewEvent(Snackbar(e.snackBarDescription(), isError = true))
      }
    },
    submitSuccessStateWrite: (VS, R) -> VS = { state, _ -> transform(state, ContentLoadState.Ready) },
    considerLastFetchResult: Boolean = true,
  ) {
      val fetch = generator.fetch
      // The retry lambda reads the view state and form only when it runs, so a retry uses the
      // latest params rather than those present at configuration time.
      val actions = ErrorActions({ generator.fetch.start(formParams(viewStateFlow.value, form.value)) })
      configureContentLoadTransitions(
          fetch,
          formState,
          { state, loadState -> transform(state, loadState) },
          actions,
          considerLastFetchResult,
          onFormFetchError
      )

      configureContentAction(
          generator.submit,
          { _, e -> onFormSubmitError(e) },
          { state, e ->
            if (e is BlockingError) {
              // A blocking submit error swaps the form for an error state whose retry calls
              // submitForm again; any other error returns the form to Ready.
              transform(state, ContentLoadState.Error((e as Throwable).toAppUiError({ submitForm() })))
            } else {
              transform(state, ContentLoadState.Ready)
            }
          },
          loadingStateWrite = { state, isLoading ->
            transform(state, if (isLoading) ContentLoadState.Loading else formState(state))
          },
          onSuccess = { _, _, submission ->
            if (submission is FormSubmission.Success) {
              // The result is passed on with an unchecked cast, so the caller's R must match the
              // generator's submit result type.
              onFormSubmitted(submission.result as R)
            }
          },
          successStateWrite = { state, submission ->
            when (submission) {
              is FormSubmission.Error -> transform(state, ContentLoadState.Ready)
              is FormSubmission.Success -> submitSuccessStateWrite(state, submission.result as R)
            }
          }
      )
  }
  /**
   * The UI reads the generator's own form flow, so it sees the same form that fetch and submit
   * use.
   */
  override val form: StateFlow<Form>
    get() = generator.form

  override fun fetchForm() {
    generator.fetch.start(formParams(viewStateFlow.value, generator.form.value))
  }

  override fun submitForm() {
    generator.submit.start(formParams(viewStateFlow.value, generator.form.value))
  }

  override fun onFieldChange(id: FormField.Id, value: FormField.Value) {
    // Edits update only the generator's form; the view state is not changed here.
    generator.apply(id, value)
  }
}

/**
 * The form actions for a machine DSL handed in from outside the view model's own scope; the
 * submitted result is reduced into the state by onSubmitResult.
 */
fun <VS : Any, R : FormSubmitResult> FormViewModel1<VS, *, *, *>.configureFormActions(
    dsl: MachineDsl<VS>,
    transform: (VS, ContentLoadState) -> VS,
    formState: (VS) -> ContentLoadState,
    onSubmitResult: (VS, R) -> VS,
) = with(dsl) { configureFormActions<R>(transform, formState, submitSuccessStateWrite = onSubmitResult) }
