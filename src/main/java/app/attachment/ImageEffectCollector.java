/*
 * Handles the four streams that ImageSaveViewModel observes, choosing its branch by kind: 0 takes
 * loader results, 3 takes event results, 1 watches the upload state and 2 takes permission
 * results. For each emitted value, create makes a new instance holding that value, and invoke runs
 * it at once. Result branches show snackbars or ask for storage permission. State and permission
 * branches update mutableState through compare-and-set loops and call dropFirstRequest on the view
 * model.
 */
package app.attachment;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.ConfirmContent;
import app.feedback2.SnackbarContent;
import app.flow.transform.CoroutineScopeHolder;
import app.form.ProviderFactory;
import app.permission.CameraKind;
import app.permission.PermissionResult;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.text.StringResource;
import app.ui2.StatusFilters;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.UrlPath;

import com.garmetor.common.feature.filepicker.entity.ExternalStoragePermissionDenied;
import com.litefinance.cabinet.R;

import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import s70.d0_2;

/**
 * One class serves every kind; kind decides both the type held in value and the branch taken in
 * invokeSuspend.
 */
public final class ImageEffectCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The item this instance handles, set by create; a Result, UploadState or PermissionResult
     * depending on kind.
     */
    public Object value;
    public final int kind;
    public final ImageSaveViewModel viewModel;

    public ImageEffectCollector(ImageSaveViewModel imageSaveViewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = imageSaveViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every branch does the same thing: copy viewModel and kind into a new instance bound to
        // the given continuation and keep obj as its value.
        switch (kind) {
            case 3:
            case 0: {
                ImageEffectCollector anonymousClass1 = new ImageEffectCollector(this.viewModel, continuation, kind);
                anonymousClass1.value = obj;
                return anonymousClass1;
            }
            case 1: {
                ImageEffectCollector anonymousClass2 = new ImageEffectCollector(this.viewModel, continuation, kind);
                anonymousClass2.value = obj;
                return anonymousClass2;
            }
            case 2:
            default:
                ImageEffectCollector anonymousClass4 = new ImageEffectCollector(this.viewModel, continuation, kind);
                anonymousClass4.value = obj;
                return anonymousClass4;
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (kind) {
            case 0:
                // A new instance is built for each emission and resumed straight away with Unit,
                // which passes throwOnFailure.
                return ((ImageEffectCollector) create((Result) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ImageEffectCollector) create((UploadState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ImageEffectCollector) create((PermissionResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
            default:
                return ((ImageEffectCollector) create((Result) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
            case 3:
            default: {
                Result result = (Result) this.value;
                ResultKt.throwOnFailure(obj);
                CoroutineScopeHolder coroutineScopeHolder = this.viewModel.uiEvents;
                if (result instanceof Success) {
                    coroutineScopeHolder.send(new SnackbarContent(StatusFilters.singleFilter(
                            kind == 0 ? R.string.image_saved : R.string.affiliateShareQr_saveToGalleryAction_successMessage
                    ), null, null, 62));
                    // Only kind 0 calls dropFirstRequest; the new state it writes is then received
                    // by the kind 1 collector.
                    if (kind == 0) ImageSaveViewModel.dropFirstRequest(this.viewModel);
                }
                if (result instanceof Failure) {
                    Throwable th = ((Failure) result).error;
                    // A storage denial is not shown as an error: the state is rewritten first,
                    // then WriteExternalStorage is requested, and dropFirstRequest is not called
                    // here.
                    if (th instanceof ExternalStoragePermissionDenied) {
                        MutableStateFlow<UploadState> mutableStateFlow = this.viewModel.mutableState;
                        // Rereads the current state and retries until no other writer changed it
                        // in between, so concurrent updates are not lost.
                        while (true) {
                            UploadState uploadState = mutableStateFlow.getValue();
                            if (mutableStateFlow.compareAndSet(uploadState, UploadState.copy(uploadState, null, null, false, true, 7))) {
                                break;
                            }
                        }
                        this.viewModel.permissionHelper.requestPermissions(Collections.singletonList(CameraKind.WriteExternalStorage));
                    } else {
                        coroutineScopeHolder.send(new SnackbarContent(ErrorStateMapper.getErrorTitle(th), null, null, 54));
                        if (kind == 0) ImageSaveViewModel.dropFirstRequest(this.viewModel);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                UploadState state = (UploadState) this.value;
                ResultKt.throwOnFailure(obj);
                // urlPath may be null, in which case value is null and the guard below skips the
                // start.
                UrlPath urlPath = (UrlPath) d0_2.G(state.queue);
                String value = urlPath != null ? urlPath.value : null;
                // start the next queued image when nothing is in progress
                if (state.current == null && value != null && state.permissionGranted) {
                    // All three conditions must hold; otherwise this emission is ignored and the
                    // next state change checks them again.
                    g1_2.c(this.viewModel.stateFlow, new UrlPath(value), null, 6);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MutableStateFlow<UploadState> mutableStateFlow2 = this.viewModel.mutableState;
                PermissionResult permissionResult = (PermissionResult) this.value;
                ResultKt.throwOnFailure(obj);
                // Branches on the ordinal of the permission state; any ordinal outside 0 to 2
                // throws NoWhenBranchMatchedException.
                switch (permissionResult.state.ordinal()) {
                    case 0:
                        while (true) {
                            UploadState uploadState2 = mutableStateFlow2.getValue();
                            // Ordinal 0 only rewrites the flags and leaves the queue alone; the
                            // kind 1 collector receives the new state and decides whether to
                            // start.
                            if (mutableStateFlow2.compareAndSet(uploadState2, UploadState.copy(uploadState2, null, null, true, false, 11))) {
                                break;
                            }
                        }
                        break;
                    case 1:
                        // When ignorePermissionDeniedResult is set, ordinal 1 only clears both
                        // flags and keeps the queue; otherwise it calls dropFirstRequest.
                        if (mutableStateFlow2.getValue().ignorePermissionDeniedResult) {
                            while (true) {
                                UploadState uploadState3 = mutableStateFlow2.getValue();
                                if (mutableStateFlow2.compareAndSet(uploadState3, UploadState.copy(uploadState3, null, null, false, false, 7))) {
                                    break;
                                }
                            }
                        } else {
                            ImageSaveViewModel.dropFirstRequest(this.viewModel);
                        }
                        break;
                    case 2:
                        // Ordinal 2 drops the request and shows a confirm dialog with the
                        // storage-denied title plus settings and cancel buttons, using
                        // ProviderFactory(25, viewModel) as its action.
                        ImageSaveViewModel.dropFirstRequest(this.viewModel);
                        CoroutineScopeHolder coroutineScopeHolder2 = this.viewModel.uiEvents;
                        ProviderFactory action = new ProviderFactory(25, this.viewModel);
                        StringResource title = StatusFilters.singleFilter(R.string.storagePermissionDeniedAlert_title);
                        StringResource settings = StatusFilters.singleFilter(R.string.settings);
                        StringResource cancel = StatusFilters.singleFilter(R.string.cancel_verb);
                        coroutineScopeHolder2.send(new ConfirmContent(title, null, cancel, settings, action, 142));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
