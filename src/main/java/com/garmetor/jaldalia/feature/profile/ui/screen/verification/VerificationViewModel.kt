/*
 * Runs one verification flow of a given type through three stages: status, application form, then
 * document upload. The form comes from the ProfileModel generator matching the type. The
 * form-submit, file-upload and navigation intents are all wired into a single state machine. A
 * successful submit clears the matching banner and moves to the upload stage. A successful upload
 * shows a snackbar, restarts the verification fetch and leaves the screen. Back steps from upload
 * to application to status.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.verification

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.form.ui.configureFormActions
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationBanner
import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationType
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine

/**
 * This is used both to build the base form passed to FormViewModel and to refetch a form when
 * terms and conditions are requested.
 */
private fun ProfileModel.selectForm(stage: VerificationType): FormGenerator<Unit, *> {
    return when (stage) {
        VerificationType.Identity -> identityVerificationFormGenerator
        VerificationType.Address -> addressVerificationFormGenerator
        VerificationType.PoliticalExposure -> politicalExposureFormGenerator
    }
}

/**
 * Identity and Address both look up the field whose id is the Unknown attribute, while
 * PoliticalExposure uses its own attribute. It returns null when that field or its hint is
 * missing.
 */
private fun Form.selectHint(type: VerificationType): FormField.Hint? {
    val id = FormField.Id(
        when (type) {
            VerificationType.Identity, VerificationType.Address -> FormField.Attribute.Unknown
            VerificationType.PoliticalExposure -> FormField.Attribute.PoliticalExposure
        }.value
    )

    return field(id)?.hint
}

/**
 * Each call returns a new UploadType instance matching the verification type.
 */
private fun VerificationType.toUploadType(): UploadType {
    return when(this) {
        VerificationType.Identity -> UploadType.Identity()
        VerificationType.Address -> UploadType.Address()
        VerificationType.PoliticalExposure -> UploadType.PoliticalExposure()
    }
}

@ViewModel(scope = [ProfileScope::class])
@Stable
internal class VerificationViewModel @Inject constructor(
  private val model: ProfileModel,
  private val actionsMediator: UiActionsMediator,
  @Assisted private val type: VerificationType,
  @Assisted private val status: Verification.Status,
  uploaderFactory: (UploadType, CoroutineScope) -> FileUploader,
) : FormViewModel<ViewState, ViewIntents, Unit>(selectForm(model, type)) {

  /**
   * It is built once per view model from the screen's type and viewModelScope. Its successful
   * upload results trigger the final step further down.
   */
  val fileUploader: FileUploader = uploaderFactory.invoke(type.toUploadType(), viewModelScope)

  override fun buildMachine(): Machine<ViewState> = machine {
    // Applied opens on the status stage; every other status opens directly on the application
    // form.
    initial = ViewState(
      status = status,
      stage = if (status is Verification.Status.Applied) ViewState.Stage.Status else ViewState.Stage.Application,
    ) to {
      // The form is fetched up front for every status that opens on the application form; Applied
      // fetches it when the user reapplies.
      if (status !is Verification.Status.Applied) {
        fetchForm()
      }
    }

    onEach(intent0(ViewIntents::navigateBack)) {
      // Each back press steps one stage toward Status. At Status, the state is left unchanged.
      transitionTo { state, _ ->
        when (state.stage) {
          ViewState.Stage.UploadDocuments -> state.copy(stage = ViewState.Stage.Application)
          ViewState.Stage.Application -> state.copy(stage = ViewState.Stage.Status)
          ViewState.Stage.Status -> state
        }
      }
      action { state, _, _ ->
        // Leave the screen only from the first stage the user could have entered
        when {
          state.stage == ViewState.Stage.Status -> navigateBack()
          state.stage == ViewState.Stage.Application && status is Verification.Status.NotSent -> navigateBack()
        }
      }
    }

    // Reapplying moves to the application form and fetches the form, which an Applied status has
    // not yet done.
    onEach(intent0(ViewIntents::reapply)) {
      transitionTo { state, _ -> state.copy(stage = ViewState.Stage.Application) }
      action { _, _, _ -> fetchForm() }
    }

    // This fires on each successful upload result.
    onEach(fileUploader.upload.jobFlow.successResults()) {
      action { _, _, _ ->
        sendViewEvent(Snackbar(resRef(R.string.applicationSent)))
        // This restarts the verification fetch so the status reflects the new application.
        model.fetchVerification.start()
        navigateBack()
      }
    }

    onEach(intent0(ViewIntents::contactSupport)) {
      action { _, _, _ -> actionsMediator.accept(UiMessage.Action.Support) }
    }

    // Refetch the form of the requested type and wait for it before showing its hint
    onEach(
      intent1(ViewIntents::viewTermsAndConditions)
        .onEach { fetchForm() }
        .mapLatest { selectedType -> selectForm(model, selectedType).fetch.jobFlow.successResults().first() }
    ) {
      // A terms event is sent only when the form has a hint for this screen's type; otherwise
      // nothing happens.
      action { _, _, _ ->
        val hint = selectHint(form.value, type)
        if (hint != null) sendViewEvent(termsAndConditions(type, hint))
      }
    }

    // The two lambdas let the shared form logic write and read ViewState.formState.
    configureFormActions(
      { state, formState -> state.copy(formState = formState) },
      { state -> state.formState },
      onSubmitSuccess = { state, _ ->
        when (type) {
          // Only Address and Identity have banners to delete. PoliticalExposure just advances to
          // the upload stage.
          VerificationType.Address -> model.deleteBanner.start(VerificationBanner.Type.Address)
          VerificationType.Identity -> model.deleteBanner.start(VerificationBanner.Type.Identity)
          else -> Unit
        }
        state.copy(formState = ContentLoadState.Ready, stage = ViewState.Stage.UploadDocuments)
      },
    )
  }
}
