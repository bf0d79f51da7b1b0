/*
 * Runs one action of the document upload screen on the DocumentUploadViewModel, chosen by kind.
 * Kind 0 closes the screen, 1 picks an image, 2 takes a photo, and 3 opens a file picker for
 * ImageFileUtils.MIME_TYPES. Kinds 4 and above cancel the view model's collector job. Kinds 1 to 3
 * tag their request with the pickImageId in the current uiState.
 */
package app.fileimport;

import app.attachment.DocumentUploadViewModel;
import app.attachment.ImageFileUtils;
import app.attachment.ImagePickerLauncher;
import app.attachment.PickerState;
import app.ui2.ActionSender;

import android.content.ActivityNotFoundException;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionHandler implements Function0 {
    public final int kind;
    public final DocumentUploadViewModel owner;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.owner.close();
                return Unit.INSTANCE;
            case 1: {
                DocumentUploadViewModel owner = this.owner;
                // pickImageId is read when the action runs, not when the handler is built, so it
                // reflects the latest ui state.
                owner.fileRepository.pickImage(((PickerState) owner.uiState.getValue()).pickImageId);
                return Unit.INSTANCE;
            }
            case 2: {
                DocumentUploadViewModel owner = this.owner;
                owner.fileRepository.takePhoto(((PickerState) owner.uiState.getValue()).pickImageId);
                return Unit.INSTANCE;
            }
            case 3: {
                DocumentUploadViewModel owner = this.owner;
                ImagePickerLauncher launcher = owner.fileRepository;
                String pickImageId = ((PickerState) owner.uiState.getValue()).pickImageId;
                String[] mimeTypes = ImageFileUtils.MIME_TYPES;
                // The pending id is stored before the launch, and it stays stored even when the
                // launch throws.
                launcher.requestStore.setPendingId(pickImageId);
                try {
                    launcher.fileLauncher.launch(mimeTypes);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(launcher.context, "file pick action handler not found", 0).show();
                }
                return Unit.INSTANCE;
            }
            case 4:
                // Kind 4 and the default branch make the same cancel call.
                ActionSender.cancel(this.owner.collectorJob, null, 3);
                return Unit.INSTANCE;
            default:
                ActionSender.cancel(this.owner.collectorJob, null, 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * action1 selects the kind; the view model is the target of every action.
     */
    public ActionHandler(DocumentUploadViewModel documentUploadViewModel, int action1) {
        this.kind = action1;
        this.owner = documentUploadViewModel;
    }
}
