/*
 * Offers two helpers. addCallback hands a snapshot and the callback, wrapped in da.h_2, to the
 * receiver's a method. updateHint returns at once when the connection is null or the EditorInfo
 * already has hint text, and otherwise climbs through the TextView's View parents.
 */
package app.ui2;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public abstract class InputConnectionUtils {

    public static void addCallback(e.x_2 $this$collect, e.m_2 snapshot, Function1 callback) {
        $this$collect.a(snapshot, new da.h_2(callback));
    }

    public static void updateHint(InputConnection connection, EditorInfo fallbackHint, TextView textView) {
        ViewParent inputElementRoot;
        if (connection != null) {
            if (fallbackHint.hintText != null) {
                return;
            }

            for (inputElementRoot = textView.getParent(); inputElementRoot instanceof View; inputElementRoot = inputElementRoot.getParent()) {
            }
        }
    }
}
