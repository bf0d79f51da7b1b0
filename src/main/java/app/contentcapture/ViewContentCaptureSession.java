/*
 * Pairs a platform content capture session with one view and forwards id requests and appear,
 * disappear and text notifications to it. Every method acts only on API 29 and later; below that
 * it does nothing or returns null. The session is kept as Object and cast back inside each version
 * check. Calls that need the view's own autofill id look up its node with PriceFormatter.nodeOf
 * and throw a NullPointerException when there is none.
 */
package app.contentcapture;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import analytics3.TypedHolder;

import app.profile.ProfileState;
import app.rows.AccountRowLambda;
import app.ui2.PriceFormatter;

import j$.util.Objects;

public final class ViewContentCaptureSession {

    /**
     * Held as Object and cast to ContentCaptureSession only inside the SDK 29 checks.
     */
    public final Object session;
    public final View view;

    public ViewContentCaptureSession(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    public final void notifyViewsDisappeared() {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession captureSession = ProfileState.asContentCaptureSession(this.session);
            AccountRowLambda node = PriceFormatter.nodeOf(this.view);
            Objects.requireNonNull(node);
            // Reports one virtual child, id Long.MIN_VALUE, under the view's own autofill id as
            // gone.
            captureSession.notifyViewsDisappeared(ProfileState.toAutofillId(node.autofillId), new long[]{Long.MIN_VALUE});
        }
    }

    public final AutofillId newAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession captureSession = ProfileState.asContentCaptureSession(this.session);
            AccountRowLambda node = PriceFormatter.nodeOf(this.view);
            Objects.requireNonNull(node);
            // The returned id is a virtual child of this view's id; it is what
            // newVirtualViewStructure2 and the single-id notify methods take.
            return captureSession.newAutofillId(ProfileState.toAutofillId(node.autofillId), virtualId);
        }
        return null;
    }

    public final TypedHolder newVirtualViewStructure2(AutofillId autofillId, long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            // The platform structure is returned wrapped in a TypedHolder with tag 19, not bare.
            return new TypedHolder(19, ProfileState.asContentCaptureSession(this.session).newVirtualViewStructure(autofillId, virtualId));
        }
        return null;
    }

    public final void notifyViewAppeared2(ViewStructure structure) {
        if (Build.VERSION.SDK_INT >= 29) {
            ProfileState.asContentCaptureSession(this.session).notifyViewAppeared(structure);
        }
    }

    public final void notifyViewDisappeared2(AutofillId autofillId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ProfileState.asContentCaptureSession(this.session).notifyViewDisappeared(autofillId);
        }
    }

    public final void notifyViewTextChanged2(AutofillId autofillId, String text) {
        if (Build.VERSION.SDK_INT >= 29) {
            ((ContentCaptureSession) this.session).notifyViewTextChanged(autofillId, text);
        }
    }
}
