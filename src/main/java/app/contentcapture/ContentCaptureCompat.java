/*
 * Static helpers for Android views and outlines: one marks a view as important for content
 * capture, the other copies a path into an outline.
 */
package app.contentcapture;

import android.graphics.Outline;
import android.view.View;

import app.graphics.paint.h0_2;
import app.graphics.paint.i_2;

public abstract class ContentCaptureCompat {
    public static void markImportantForContentCapture(View view) {
        // The value 1 is the platform's "yes" setting for content capture importance.
        view.setImportantForContentCapture(1);
    }

    public static void setOutlinePath(Outline outline, h0_2 path) {
        // Only an i_2 is accepted, because its field a is what gets handed to Outline.setPath; any
        // other h0_2 throws.
        if (!(path instanceof i_2)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        outline.setPath(((i_2) path).a);
    }
}
