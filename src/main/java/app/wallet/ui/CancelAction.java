/*
 * Immutable value holding a title and a description resource reference. Only the title is exposed
 * through MessageSource, while equality, hashing and toString use both fields.
 */
package app.wallet.ui;

import resource2.Res;
import resource2.UiText;

public final class CancelAction implements MessageSource {
    public final Res titleRef;
    public final Res descriptionRef;

    public CancelAction(Res titleRef2, Res descriptionRef2) {
        this.titleRef = titleRef2;
        this.descriptionRef = descriptionRef2;
    }

    @Override
    public final UiText getTitleRef() {
        return this.titleRef;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Both fields must be non-null, because equals and hashCode call methods on this
            // instance's references.
            return (other instanceof CancelAction) && this.titleRef.equals(((CancelAction) other).titleRef) && this.descriptionRef.equals(((CancelAction) other).descriptionRef);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The title hash is weighted by 31 before the description hash is added, so swapping the
        // two references usually changes the result.
        return this.descriptionRef.hashCode() + (this.titleRef.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Cancel(titleRef=" + this.titleRef + ", descriptionRef=" + this.descriptionRef + ")";
    }
}
