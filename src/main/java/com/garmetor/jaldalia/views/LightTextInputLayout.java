/*
 * Adds an error state to TextInputLayout that showInputError turns on and clearInputError turns
 * off; error text, background and hint color change together, and errorActive tracks the state.
 * Error-text centering, caps and size come from XML or setters and are applied to the material
 * error TextView whenever errors are enabled, and by the setters while errorActive is set.
 * drawableStateChanged and setError save the edit text background's color filter before the
 * superclass runs and put it back afterwards.
 */
package com.garmetor.jaldalia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.litefinance.cabinet.R;

import ia.TextInputStyleable;
import ij.HtmlUtils;
import ij.LayoutParamsFactory;
import jj.Logger;

public class LightTextInputLayout extends TextInputLayout {

    private boolean inputErrorCenter = false;
    private boolean inputErrorAllCaps = false;
    /**
     * -1 keeps the error view's own text size.
     */
    private int inputErrorTextSize = -1;
    /**
     * Pixels for a size read from XML; setInputErrorTextSize switches it to sp.
     */
    private int inputErrorTextSizeUnit = TypedValue.COMPLEX_UNIT_PX;

    /**
     * Set only by showInputError and cleared by clearInputError; the style setters reapply styling
     * only while it is true.
     */
    private boolean errorActive = false;

    public LightTextInputLayout(Context context) {
        super(context);

        readAttributes(context, null);
    }

    public LightTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    /**
     * The size comes from entry 2 of LIGHT_TEXT_INPUT_LAYOUT as a pixel dimension. recycle in
     * finally frees the TypedArray even if reading throws. With no attributes the field defaults
     * stay.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if(attrs != null && attrs.getAttributeCount() > 0) {
            inputErrorCenter = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "input_error_center", inputErrorCenter);
            inputErrorAllCaps = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "input_error_all_caps", inputErrorAllCaps);

            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    TextInputStyleable.LIGHT_TEXT_INPUT_LAYOUT,
                    0, 0
            );

            try {
                inputErrorTextSize = a.getDimensionPixelSize(2, inputErrorTextSize);
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Stretches the error view's parent frame to full width so centering spans the whole layout.
     * Any failure, such as a missing error view causing a NullPointerException, is logged and the
     * styling skipped.
     */
    private void applyErrorTextStyle() {
        try {
            TextView errorTextView = findViewById(R.id.textinput_error);
            FrameLayout errorFrame = (FrameLayout) errorTextView.getParent();
            errorFrame.setLayoutParams(LayoutParamsFactory.create(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            ));

            if(inputErrorCenter) {
                errorTextView.setGravity(Gravity.CENTER);
                errorTextView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            }
            // This only turns caps on; setting the flag back to false does not remove caps already
            // applied.
            if(inputErrorAllCaps) {
                errorTextView.setAllCaps(inputErrorAllCaps);
            }
            if(inputErrorTextSize != -1) {
                errorTextView.setTextSize(inputErrorTextSizeUnit, inputErrorTextSize);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void setEditTextColorFilter(ColorFilter colorFilter)
    {
        if (this.getEditText() != null && this.getEditText().getBackground() != null) {
            this.getEditText().getBackground().setColorFilter(colorFilter);
        }
    }

    private ColorFilter getBackgroundDefaultColorFilter()
    {
        ColorFilter colorFilter = null;

        if (this.getEditText() != null && this.getEditText().getBackground() != null) {
            colorFilter = DrawableCompat.getColorFilter(this.getEditText().getBackground());
        }

        return colorFilter;
    }

    @Override
    protected void drawableStateChanged() {
        // Saved before super runs, so the filter is restored to its earlier value afterwards.
        ColorFilter defaultColorFilter = getBackgroundDefaultColorFilter();

        super.drawableStateChanged();

        setEditTextColorFilter(defaultColorFilter);
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        ColorFilter defaultColorFilter = getBackgroundDefaultColorFilter();

        super.setError(error);

        setEditTextColorFilter(defaultColorFilter);
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        // Styling runs only when enabling, after super has set up the error view.
        super.setErrorEnabled(enabled);
        if(!enabled) {
            return;
        }

        applyErrorTextStyle();
    }

    public void setInputErrorAllCaps(boolean inputErrorAllCaps) {
        this.inputErrorAllCaps = inputErrorAllCaps;

        if(errorActive)
            applyErrorTextStyle();
    }

    public void setInputErrorCenter(boolean inputErrorCenter) {
        this.inputErrorCenter = inputErrorCenter;

        if(errorActive)
            applyErrorTextStyle();
    }

    /**
     * The value is taken as sp, unlike the pixel size from XML; passing 12 gives 12sp.
     */
    public void setInputErrorTextSize(int inputErrorTextSize) {
        this.inputErrorTextSize = inputErrorTextSize;
        this.inputErrorTextSizeUnit = TypedValue.COMPLEX_UNIT_SP;

        if(errorActive)
            applyErrorTextStyle();
    }

    /**
     * Returns for a null or empty message or one equal to the current error. A blank message such
     * as "  " still sets the error background and hint color but shows no error text. Any other
     * message is parsed as HTML.
     */
    public void showInputError(String errorMessage) {
        if(errorMessage == null || errorMessage.length() == 0)
            return;

        if(getError() != null && getError().toString().equals(errorMessage))
            return;

        EditText editText = getEditText();
        if(editText == null || editText.getContext() == null)
            return;

        errorActive = true;

        if(errorMessage.trim().length() == 0) {
            this.setError(null);
        } else {
            this.setError(HtmlUtils.fromHtml(errorMessage));
        }
        editText.setBackground(
                ContextCompat.getDrawable(
                        editText.getContext(),
                        R.drawable.authorize_error_edittext_bg
                )
        );

        editText.setHintTextColor(ContextCompat.getColor(editText.getContext(), R.color.colorError));

        this.setHintTextAppearance(R.style.error_appearance);

        // Enabling last lets applyErrorTextStyle style the error view created by setError.
        this.setErrorEnabled(true);
    }

    /**
     * Reverts only what showInputError applied, and needs errorActive.
     */
    public void clearInputError() {
        if(this.getError() == null && !errorActive)
            return;

        EditText editText = getEditText();
        if(editText == null || editText.getContext() == null)
            return;

        if(!errorActive)
            return;

        // Restores the normal background, hint color and default hint appearance, then disables
        // errors, which skips error styling.
        errorActive = false;

        this.setError(null);
        editText.setBackground(ContextCompat.getDrawable(editText.getContext(), R.drawable.authorize_edittext_bg));
        editText.setHintTextColor(ContextCompat.getColor(editText.getContext(), R.color.colorAuthorizeHintText));

        this.setHintTextAppearance(0);

        this.setErrorEnabled(false);
    }

}
