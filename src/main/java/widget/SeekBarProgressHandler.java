/*
 * Progress listener that forwards each onProgressChanged call, with the progress and float value
 * unchanged, to ContactListFieldCompanion.access$1201 on the companion it was built with.
 */
package widget;

public final class SeekBarProgressHandler extends LocalResponseCompanion {

    public final ContactListFieldCompanion owner;

    public SeekBarProgressHandler(ContactListFieldCompanion companion) {
        super(companion);
        this.owner = companion;
    }

    @Override
    public final void onProgressChanged(int progress, float f2) {
        ContactListFieldCompanion.access$1201(this.owner, progress, f2);
    }
}
