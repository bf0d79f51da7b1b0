/*
 * Defers an image action on the launcher until invoked. Variant 0 calls takePhoto and any other
 * value calls pickImage, each with the string captured at construction, and invoke returns Unit.
 */
package ui.state2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.attachment.ImagePickerLauncher;

public final class ActionRunner implements Function0 {
    // 0 takes a photo, any other value picks an image
    public final int variant;
    public final ImagePickerLauncher target;
    public final String value;

    /**
     * Arguments are stored as given; nothing is checked or run until invoke.
     */
    public ActionRunner(ImagePickerLauncher imagePickerLauncher, String str, int i) {
        this.variant = i;
        this.target = imagePickerLauncher;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.target.takePhoto(this.value);
                return Unit.INSTANCE;
            default:
                this.target.pickImage(this.value);
                return Unit.INSTANCE;
        }
    }
}
