/*
 * Runs one of two coroutine bodies for PickerViewModel, chosen by variant. Variant 0 receives an
 * ld0.e_2 load state and writes into the view model's state flow whether that state equals
 * Running. Variant 1 receives a Pair whose second item is a response. When that response is a
 * jb.b_2, it clears the current images, drops picked files of 15 MB or more, shows a snackbar if
 * any were dropped, and stores the rest. Each invoke goes through create and then invokeSuspend,
 * and the input is kept in value between the two.
 */
package app.attachment;

import app.document.FileItem;
import app.feedback2.SnackbarContent;
import app.ui2.Closeables;
import app.ui2.InputValidators;
import app.ui2.StatusFilters;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jb0.z1_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    /**
     * Holds the input handed to create; invokeSuspend casts it according to variant.
     */
    public Object value;
    /**
     * 0 selects the load-state update; any other value selects picked-file handling, and create
     * turns every non-zero variant into 1.
     */
    public final int variant;
    public final PickerViewModel viewModel;

    public PickerSuspendLambda(PickerViewModel pickerViewModel, kotlin.coroutines.Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = pickerViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                PickerSuspendLambda pickerSuspendLambda = new PickerSuspendLambda(this.viewModel, continuation, 0);
                pickerSuspendLambda.value = input;
                return pickerSuspendLambda;
            default:
                PickerSuspendLambda pickerSuspendLambda2 = new PickerSuspendLambda(this.viewModel, continuation, 1);
                pickerSuspendLambda2.value = input;
                return pickerSuspendLambda2;
        }
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        switch (this.variant) {
            case 0:
                // The cast checks the input type before create stores it, so an input of the wrong
                // type fails here with ClassCastException.
                return ((PickerSuspendLambda) create((ld0.e_2) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.a);
            default:
                return ((PickerSuspendLambda) create((Pair) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            z1_2 stateFlow;
            switch (this.variant) {
                case 0:
                    ld0.e_2 loadState = (ld0.e_2) this.value;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    stateFlow = this.viewModel.mutableState;
                    // Reads the current state, copies it with the new running flag, and repeats
                    // with a fresh read until n returns true for the value that was read.
                    while (true) {
                        Object value = stateFlow.getValue();
                        Object expected = value;
                        boolean running = loadState == ld0.e_2.Running;
                        Object updated = PickerState2.copy$default((PickerState2) value, null, running, 5);
                        if (stateFlow.n(expected, updated)) {
                            return Unit.a;
                        }
                    }
                default:
                    Pair pair = (Pair) this.value;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    jb.c_2 response = (jb.c_2) pair.b;
                    // Any response other than jb.b_2 returns at once, leaving the images uncleared
                    // and the state untouched.
                    if (response instanceof jb.b_2) {
                        List list = (List) ((jb.b_2) response).a;
                        PickerViewModel pickerViewModel = this.viewModel;
                        // Clearing comes before filtering, so while files are being read the list
                        // holds the same value as the initial state rather than the previous
                        // selection.
                        pickerViewModel.clearImages();
                        Iterable iterable = list;
                        ArrayList filtered = new ArrayList<>();
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            FileItem fileItem = (FileItem) next;
                            // Stays 0 when the stream cannot be opened, whether from a logged
                            // FileNotFoundException or a null stream. Such files then pass the
                            // size check below and are kept.
                            float size = 0;
                            InputStream openInputStream = null;
                            try {
                                openInputStream = pickerViewModel.activity.getContentResolver().openInputStream(fileItem.uri);
                            } catch (FileNotFoundException e) {
                                nd0.b_2.a.d(e, "failed to open input stream by uri " + fileItem.uri);
                            }
                            if (openInputStream != null) {
                                // Wraps the stream in an 8192-byte buffer unless the resolver
                                // already returned a BufferedInputStream.
                                BufferedInputStream bufferedStream = openInputStream instanceof BufferedInputStream ? (BufferedInputStream) openInputStream : new BufferedInputStream(openInputStream, 8192);
                                byte[] bytes;
                                try {
                                    // Reads the whole file into memory; only its byte count is
                                    // used.
                                    bytes = InputValidators.readAllBytes(bufferedStream);
                                } catch (Throwable e) {
                                    // On a read error the stream is closed with the error attached
                                    // and the error propagates. That ends this call before the
                                    // state update, and the images remain cleared.
                                    Closeables.closeWithCause(bufferedStream, e);
                                    throw e;
                                }
                                bufferedStream.close();
                                size = (float) bytes.length;
                            }
                            // keep only files smaller than 15 MB
                            if ((size / 1024.0f) / 1024.0f < 15.0f) {
                                filtered.add(next);
                            }
                        }
                        // A size difference means at least one file was dropped; one snackbar is
                        // shown however many were removed.
                        if (filtered.size() != list.size()) {
                            pickerViewModel.notifier.show(new SnackbarContent(StatusFilters.singleFilter(com.litefinance.cabinet.R.string.picker_fileSize_maxSizeExceeded_message), null, null, 54));
                        }
                        z1_2 stateFlow2 = pickerViewModel.mutableState;
                        while (true) {
                            Object value2 = stateFlow2.getValue();
                            Object expected2 = value2;
                            // The filtered list keeps the picked order and goes into a copy of the
                            // latest state; the loop retries on a fresh read until n returns true.
                            Object updated2 = PickerState2.copy$default((PickerState2) value2, filtered, false, 6);
                            if (stateFlow2.n(expected2, updated2)) {
                                return Unit.a;
                            }
                        }
                    } else {
                        return Unit.a;
                    }
            }
        } catch (Throwable e) {
            // Errors from either branch are rethrown unchanged.
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
