/*
 * Starts camera capture and image or file picks for an activity, and reports refusals as events.
 * The constructor registers four result launchers with the activity's ActivityResultRegistry, each
 * with its own PickerResultCallback. Every entry point first stores the caller's message in
 * messageState. A missing camera permission is emitted on events as a Failure paired with that
 * message, and a missing handler activity shows a toast.
 */
package app.attachment;

import app.document.CameraPermissionMissing;
import app.result.Failure;
import app.ui2.ActionRunner;

import a5.g_2;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.e1_2;

import jb0.u_2;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ImagePickerLauncher {

    // Uri of the photo the camera is currently writing to
    public final MutableStateFlow capturedUri;

    public final ComponentActivity activity;

    // Key of the request that started the current pick, paired with its result
    public final MutableStateFlow messageState;

    public final ActivityResultLauncher takePictureLauncher;

    public final ActivityResultLauncher pickImageLauncher;

    public final ActivityResultLauncher pickFileLauncher;

    public final ActivityResultLauncher pickVisualLauncher;

    public final MutableSharedFlow events;

    public final MutableSharedFlow eventFlow;

    public final MutableSharedFlow pendingEvents;

    public final MutableSharedFlow pendingEventFlow;

    public ImagePickerLauncher(Activity act) {
        capturedUri = u_2.c(null);
        // The cast requires a ComponentActivity; any other Activity throws ClassCastException
        // here.
        activity = (ComponentActivity) act;

        messageState = u_2.c("");
        // Each callback receives this launcher and the activity; the trailing number picks its
        // variant, and the file launcher uses the two-argument constructor instead.
        takePictureLauncher = activity.getActivityResultRegistry().register(
                ActionRunner.nextKey(),
                new e1_2(6),
                new PickerResultCallback(this, act, 0)
        );

        pickImageLauncher = activity.getActivityResultRegistry().register(
                ActionRunner.nextKey(),
                new e1_2(1),
                new PickerResultCallback(this, act, 1)
        );
        pickFileLauncher = activity.getActivityResultRegistry().register(
                ActionRunner.nextKey(),
                new e1_2(1),
                new PickerResultCallback(act, this)
        );

        pickVisualLauncher = activity.getActivityResultRegistry().register(
                ActionRunner.nextKey(),
                new i.b_2(),
                new PickerResultCallback(this, act, 3)
        );

        events = u_2.b(3, 5, null);
        // eventFlow and pendingEventFlow refer to the same objects as events and pendingEvents.
        eventFlow = events;
        pendingEvents = u_2.b(3, 5, null);
        pendingEventFlow = pendingEvents;
    }

    public final void takePhoto(String message) {
        messageState.setValue(message);
        // Without the CAMERA permission no uri is created and nothing is launched; the failure is
        // emitted with the current message instead.
        if (g_2.a(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            events.tryEmit(new Pair<>(messageState.getValue(), new Failure(CameraPermissionMissing.INSTANCE)));
            return;
        }
        try {
            Uri imageUri = ImageFileUtils.createCaptureUri(activity);
            // The target uri is stored before launching; createCaptureUri can return null.
            capturedUri.setValue(imageUri);
            takePictureLauncher.launch(imageUri);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "image capture action handler not found", Toast.LENGTH_SHORT).show();
        }
    }

    public final void pickImage(String message) {
        messageState.setValue(message);
        try {
            // Only the four image types are offered; the PDF entry of supportedMimeTypes is left
            // out.
            pickImageLauncher.launch(new String[]{"image/jpg", "image/jpeg", "image/png", "image/gif"});
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "image pick action handler not found", Toast.LENGTH_SHORT).show();
        }
    }

    public final void pickFile(String message) {
        messageState.setValue(message);
        try {
            h.k_2 request = new h.k_2();
            request.a = i.d_2.a;
            // Launches pickVisualLauncher with an h.k_2 request whose a field is set to i.d_2.a.
            pickVisualLauncher.launch(request);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "image pick action handler not found", Toast.LENGTH_SHORT).show();
        }
    }
}
