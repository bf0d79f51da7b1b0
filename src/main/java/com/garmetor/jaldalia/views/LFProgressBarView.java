/*
 * Shows the loader_jaldalia drawable and runs its animation only while the view is attached to a
 * window: it starts on attach and stops on detach.
 */
package com.garmetor.jaldalia.views;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.litefinance.cabinet.R;

public class LFProgressBarView extends AppCompatImageView {

    private Animatable loaderAnimation = null;

    public LFProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupLoader();
    }

    private void setupLoader() {
        this.setImageResource(R.drawable.loader_jaldalia);
        // The cast requires the drawable to implement Animatable; otherwise the constructor throws
        // ClassCastException.
        loaderAnimation = (Animatable) this.getDrawable();
    }

    @Override
    protected void onAttachedToWindow() {
        // The isRunning check keeps a reattach from restarting an animation that is already
        // running.
        if(loaderAnimation != null && !loaderAnimation.isRunning()) {
            loaderAnimation.start();
        }

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if(loaderAnimation != null && loaderAnimation.isRunning()) {
            loaderAnimation.stop();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

}
