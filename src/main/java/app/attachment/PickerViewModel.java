/*
 * View model for picking attachments. It keeps a PickerState2 in one state flow and, from the
 * constructor, starts three pipelines on the scope in c. The first turns load-state changes from
 * the effects container into the running flag. The second passes the container's flow to an
 * ActionSuspendLambda. The third turns pending events from the ImagePickerLauncher into
 * size-filtered file lists. getMimeType inspects a picked file, and clearImages resets the stored
 * list.
 */
package app.attachment;

import app.actions.ActionSuspendLambda;
import app.document.AttachmentType;
import app.document.FileItem;
import app.document.KycField;
import app.flow.transform.CoroutineScopeHolder;
import app.profile.settings.FlowOperator;
import app.ui2.ContainerFlows;
import app.ui2.StateContainer;
import app.ui2.StateDefaults;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;

import b8.h0_2;

import app.coroutine.state.b0_2;

import jb0.z1_2;

import java.io.InputStream;

import kotlin.NoWhenBranchMatchedException;

public final class PickerViewModel extends h0_2 {
    public final Activity activity;
    public final ld0.h_2 effects;
    public final b10.g_2 router;
    public final z1_2 uiState;
    /**
     * The only writable state holder; uiState refers to the same object, and every update shown
     * here goes through a read-copy loop on n.
     */
    public final z1_2 mutableState;
    public final ImagePickerLauncher pickerConfig;
    public final CoroutineScopeHolder notifier;
    public final KycField repository;

    public PickerViewModel(Activity activity, KycField kycField, b0_2 uiScope, b10.g_2 router, ImagePickerLauncher imagePickerLauncher, CoroutineScopeHolder coroutineScopeHolder) {
        super(uiScope);
        this.activity = activity;
        this.repository = kycField;
        this.router = router;
        this.pickerConfig = imagePickerLauncher;
        this.notifier = coroutineScopeHolder;
        z1_2 stateFlow = jb0.u_2.c(new PickerState2(s70.f0_2.a, false, StateDefaults.initial()));
        this.mutableState = stateFlow;
        this.uiState = stateFlow;
        // effects has to be assigned before the pipelines below, since they read its container.
        this.effects = h0_2.M(this, new UploadFilesCoroutine(this, null, 1));
        StateContainer container = this.effects.a;
        jb0.u_2.B(new FlowOperator(15, (z1_2) container.stateFlow, new PickerSuspendLambda(this, null, 0)), (lb0.d_2) this.c);
        jb0.u_2.B(new FlowOperator(15, ContainerFlows.asFlow(container, false), new ActionSuspendLambda(this, null, 21)), (lb0.d_2) this.c);
        // Pending launcher events pass through FlowOperator together with this view model before
        // reaching variant 1 of PickerSuspendLambda.
        jb0.u_2.B(new FlowOperator(15, new FlowOperator(6, imagePickerLauncher.pendingEventFlow, this), new PickerSuspendLambda(this, null, 1)), (lb0.d_2) this.c);
    }

    /**
     * Static, taking the view model explicitly to reach the activity's content resolver. Any
     * exception, checked ones included, is rethrown unchanged.
     */
    public static final String getMimeType(PickerViewModel pickerViewModel, FileItem fileItem) {
        try {
            AttachmentType attachmentType = fileItem.type;
            Uri uri = fileItem.uri;
            // Branches on the enum ordinal, so reordering AttachmentType constants changes which
            // branch a type takes. Ordinal 0 decodes the image header, 1 returns "pdf", and any
            // other ordinal throws NoWhenBranchMatchedException.
            int ordinal = attachmentType.ordinal();
            if (ordinal == 0) {
                InputStream openInputStream = pickerViewModel.activity.getContentResolver().openInputStream(uri);
                if (openInputStream == null) {
                    // A null stream from the resolver is turned into an IllegalStateException that
                    // names the uri.
                    throw new IllegalStateException(("failed to open file input stream by uri " + uri).toString());
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes only the header, so no pixels are allocated, but options.outMimeType is
                // filled.
                options.inJustDecodeBounds = true;
                try {
                    BitmapFactory.decodeStream(openInputStream, null, options);
                } finally {
                    // Closed in finally so the stream is released even when decoding throws.
                    openInputStream.close();
                }
                return kotlin.text.t_2.T(options.outMimeType, "/");
            } else if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            } else {
                return "pdf";
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void clearImages() {
        z1_2 stateFlow = this.mutableState;
        while (true) {
            Object value = stateFlow.getValue();
            Object expected = value;
            // Resets the list to the same value as the initial state and repeats until n returns
            // true for the copy built from the value just read.
            if (stateFlow.n(expected, PickerState2.copy$default((PickerState2) value, s70.f0_2.a, false, 6))) {
                return;
            }
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
