/*
 * Drives the verification screen for one `VerificationType`, using a state machine on top of
 * `FormViewModel`. The form generator and upload type both come from that type. The screen moves
 * between the Status, Application and UploadDocuments stages: the start stage depends on the
 * incoming status, back navigation steps back one stage, and a successful form submit moves
 * forward to uploads. A successful file upload shows a snackbar, refetches the verification and
 * closes the screen. Terms-and-conditions hints are sent only after the matching form has been
 * fetched.
 */
package com.garmetor.common.feature.profile.ui.screen.verification

import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.entity.VerificationType
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.form.ui.configureFormActions
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.SubmitVerificationResult
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

/**
 * Used both for the base class generator and, per requested type, in the terms-and-conditions
 * flow.
 */
internal fun selectForm(profileModel: ProfileModel, stage: VerificationType): FormGenerator<Unit, *> {
    return when (stage) {
        VerificationType.Address -> profileModel.addressVerificationFormGenerator

        VerificationType.Identity -> profileModel.identityVerificationFormGenerator

        VerificationType.PoliticalExposure -> profileModel.politicalExposureFormGenerator
    }
}

/**
 * Address and Identity both look up the field whose id comes from `Attribute.Unknown`. The result
 * is null when the form has no such field or the field has no hint.
 */
internal fun selectHint(form: Form, type: VerificationType): FormField.Hint? {
    val attribute = when (type) {
        VerificationType.Address -> FormField.Attribute.Unknown
        VerificationType.Identity -> FormField.Attribute.Unknown
        VerificationType.PoliticalExposure -> FormField.Attribute.PoliticalExposure
    }
    return form.field(id = FormField.Id(attribute.value))?.hint
}

/**
 * Each call creates a new `UploadType` instance.
 */
internal fun VerificationType.toUploadType(): UploadType {
    return when (this) {
        VerificationType.Address -> UploadType.Address()
        VerificationType.Identity -> UploadType.Identity()
        VerificationType.PoliticalExposure -> UploadType.PoliticalExposure()
    }
}

@Stable
@ViewModel(scope = ProfileScope::class)
class VerificationViewModel @Inject constructor(
  private val model: ProfileModel,
  private val actionsMediator: UiActionsMediator,
  @Assisted private val type: VerificationType,
  @Assisted private val status: Verification.Status,
  uploaderFactory: (UploadType, CoroutineScope) -> FileUploader,
) : FormViewModel<ViewState, ViewIntents, Unit>(
    generator = selectForm(model, type),
) {
  /**
   * The uploader is built for this screen's type and is given `viewModelScope`.
   */
  val fileUploader: FileUploader = uploaderFactory(type.toUploadType(), viewModelScope)

  override val intents = ViewIntents()

  override fun buildMachine(): Machine<ViewState> = machine {
    // An Applied status opens on the Status stage. Every other status opens on the Application
    // stage.
    val initialStage = when (status) {
      is Verification.Status.Applied -> ViewState.Stage.Status
      else -> ViewState.Stage.Application
    }
    initial = ViewState(
      status = status,
      stage = initialStage,
    ) to {
      // The form is fetched on entry only for NotSent. Other non-Applied statuses open Application
      // without a fetch here.
      if (status is Verification.Status.NotSent) fetchForm()
    }

    // On the Status stage the state is left unchanged. On the other stages the state steps back
    // one stage.
    onEach(intent0(ViewIntents::navigateBack)) {
      transitionTo { state, _ ->
        when (state.stage) {
          ViewState.Stage.Status -> state
          ViewState.Stage.Application -> state.copy(stage = ViewState.Stage.Status)
          ViewState.Stage.UploadDocuments -> state.copy(stage = ViewState.Stage.Application)
        }
      }

      // The screen is closed only when the stage seen by the action is Status, or is Application
      // while the status is NotSent.
      action { state, _, _ ->
        if (state.stage == ViewState.Stage.Status ||
          (state.stage == ViewState.Stage.Application && status is Verification.Status.NotSent)
        ) navigateBack()
      }
    }

    onEach(intent0(ViewIntents::reapply)) {
      transitionTo { state, _ ->
        state.copy(stage = ViewState.Stage.Application)
      }

      action { _, _, _ -> fetchForm() }
    }

    // Every successful upload result shows the sent snackbar, starts refetching the verification
    // and leaves the screen.
    onEach(fileUploader.upload.jobFlow.successResults()) {
      action { _, _, _ ->
        sendViewEvent(Snackbar(R.string.applicationSent.resRef()))
        model.fetchVerification.start()
        navigateBack()
      }
    }

    onEach(intent0(ViewIntents::contactSupport)) {
      action { _, _, _ -> actionsMediator.accept(UiMessage.Action.Support) }
    }

    // Waits for the form of the requested type to be fetched before the hint is shown
    onEach(
      intent1(ViewIntents::viewTermsAndConditions)
        .onEach { fetchForm() }
        .mapLatest<VerificationType, Unit> { requestedType ->
          selectForm(model, requestedType)
            .fetch.jobFlow
            .successResults()
            .first()
        }
    ) {
      // The hint is read from the current form value using this view model's own type. No event is
      // sent when there is no hint.
      action { _, _, _ ->
        selectHint(form.value, type)
          ?.let { hint -> sendViewEvent(termsAndConditions(type, hint)) }
      }
    }

    // The two lambdas let the shared form actions write and read `formState` inside `ViewState`.
    configureFormActions(
      this,
      { state: ViewState, formState: ContentLoadState -> state.copy(formState = formState) },
      { state: ViewState -> state.formState },
      onSubmitResult = { state: ViewState, _: SubmitVerificationResult ->
        when (type) {
          // Only Address and Identity delete a banner. PoliticalExposure still moves to
          // UploadDocuments with a Ready form state.
          VerificationType.Address -> model.deleteBanner.start(VerificationBanner.Type.Address)
          VerificationType.Identity -> model.deleteBanner.start(VerificationBanner.Type.Identity)
          else -> Unit
        }

        state.copy(
          formState = ContentLoadState.Ready,
          stage = ViewState.Stage.UploadDocuments,
        )
      },
    )
  }
}
