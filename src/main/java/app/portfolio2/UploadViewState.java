/*
 * The immutable view state of the upload screen: an optional contact type plus three flags for
 * file uploading, upload button enabled and upload button loading. copy builds a changed instance
 * by mask, and equality, hash code and text form cover all four fields.
 */
package app.portfolio2;

import account.ContactType;

import glance.GlanceUtils;

public final class UploadViewState {

    public final ContactType type;
    public final boolean showFileUploading;
    public final boolean uploadButtonEnabled;
    public final boolean uploadButtonLoading;

    public UploadViewState(ContactType type, boolean showFileUploading, boolean uploadButtonEnabled, boolean uploadButtonLoading) {
        this.type = type;
        this.showFileUploading = showFileUploading;
        this.uploadButtonEnabled = uploadButtonEnabled;
        this.uploadButtonLoading = uploadButtonLoading;
    }

    /**
     * Each set mask bit keeps the old field and each clear bit takes the argument: 1 keeps type, 2
     * keeps showFileUploading, 4 keeps uploadButtonEnabled and 8 keeps uploadButtonLoading. For
     * example, mask 6 keeps the two middle flags and takes type and uploadButtonLoading from the
     * arguments.
     */
    public static UploadViewState copy(UploadViewState state, ContactType type, boolean showFileUploading, boolean uploadButtonEnabled, boolean uploadButtonLoading, int mask) {
        ContactType newType = (mask & 1) != 0 ? state.type : type;
        boolean newShowFileUploading = (mask & 2) != 0 ? state.showFileUploading : showFileUploading;
        boolean newUploadButtonEnabled = (mask & 4) != 0 ? state.uploadButtonEnabled : uploadButtonEnabled;
        boolean newUploadButtonLoading = (mask & 8) != 0 ? state.uploadButtonLoading : uploadButtonLoading;
        return new UploadViewState(newType, newShowFileUploading, newUploadButtonEnabled, newUploadButtonLoading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadViewState)) {
            return false;
        }
        UploadViewState viewState = (UploadViewState) obj;
        // Contact types are compared by reference, not with equals.
        if (this.type != viewState.type) {
            return false;
        }
        if (this.showFileUploading != viewState.showFileUploading) {
            return false;
        }
        if (this.uploadButtonEnabled != viewState.uploadButtonEnabled) {
            return false;
        }
        return this.uploadButtonLoading == viewState.uploadButtonLoading;
    }

    @Override
    public final int hashCode() {
        ContactType contactType = this.type;
        // A null type contributes 0, and each flag contributes 1231 when true or 1237 when false,
        // folded with factor 31. For example, a null type with all flags false gives
        // ((1237*31+1237)*31)+1237 = 1228341.
        return ((((((contactType == null ? 0 : contactType.hashCode()) * 31) + (this.showFileUploading ? 1231 : 1237)) * 31) + (this.uploadButtonEnabled ? 1231 : 1237)) * 31) + (this.uploadButtonLoading ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewState(type=");
        sb.append(this.type);
        sb.append(", showFileUploading=");
        sb.append(this.showFileUploading);
        sb.append(", uploadButtonEnabled=");
        // The last flag and the closing parenthesis are appended through
        // GlanceUtils.appendBooleans, which also produces the returned string.
        return GlanceUtils.appendBooleans(sb, this.uploadButtonEnabled, ", uploadButtonLoading=", this.uploadButtonLoading, ")");
    }
}
