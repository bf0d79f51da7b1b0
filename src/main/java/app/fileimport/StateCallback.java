/*
 * A callback that asks the DocumentUploadViewModel to confirm deletion of the captured FileItem,
 * passing that item's id. Every kind value does the same.
 */
package app.fileimport;

import app.attachment.DocumentUploadViewModel;
import app.document.FileItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateCallback implements Function0 {

    public final int kind;
    public final DocumentUploadViewModel owner;
    /**
     * The file whose id is sent on each call.
     */
    public final FileItem event;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object id = this.event.id;
                // The id is read from the item when the callback runs.
                this.owner.confirmDelete(id);
                return Unit.INSTANCE;
            }
            case 1: {
                Object id = this.event.id;
                this.owner.confirmDelete(id);
                return Unit.INSTANCE;
            }
            default: {
                Object id = this.event.id;
                this.owner.confirmDelete(id);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * action1 becomes the kind; the view model and item are stored for later calls.
     */
    public StateCallback(DocumentUploadViewModel documentUploadViewModel, FileItem fileItem, int action1) {
        this.kind = action1;
        this.owner = documentUploadViewModel;
        this.event = fileItem;
    }
}
