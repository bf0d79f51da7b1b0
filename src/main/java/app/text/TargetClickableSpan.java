/*
 * Clickable text span bound to one TextSpanData; a click only dereferences that target, so a null
 * target throws NullPointerException.
 */
package app.text;

import android.text.style.ClickableSpan;
import android.view.View;

import app.text3.TextSpanData;

public final class TargetClickableSpan extends ClickableSpan {
    public final TextSpanData target;

    public TargetClickableSpan(TextSpanData textSpanData) {
        this.target = textSpanData;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.target.getClass();
    }
}
