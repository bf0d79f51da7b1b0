/*
 * Builds a vertical form field in code: a horizontal row with a title that stays hidden until
 * setTitle, a frame holding the EditText and an optional placeholder view, and an error label
 * added only by showError. Child positions carry the state: the layout's third child is the error
 * label, so hasError, clearError and showError all test for three children, and the frame's second
 * child is the placeholder. The TextWatcher passes every change to the OnTextChangedListener and
 * moves the placeholder to sit just after the typed text. The Done action and the Enter key pass
 * the whole text on as a submission.
 */
package com.garmetor.jaldalia.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.litefinance.cabinet.R;

import utils.DensityUtils;
import utils.LayoutParamsFactory;
import utils.ResourceStrings;
import utils.DrawableUtils;

import listeners.OnTextChangedListener;

/**
 * Alternative Strong Text Edit Layout
 * Title (Optional)
 * EditText
 * Error Text (Optional)
 */
public class StrongTextEditAltLayout extends LinearLayout {

    /**
     * Zero means no length limit; setMaxLength installs a length filter when the value changes.
     */
    private int maxLength;
    private boolean errorAllCaps;
    private boolean errorCenter;
    private AppCompatTextView titleView;
    private FrameLayout container;
    private AppCompatEditText editText;
    /**
     * Text drawn after the typed text; updatePlaceholderPadding uses it only while the placeholder
     * view is present in the frame.
     */
    private String activePlaceholder;
    /**
     * Read from the onlyNumbers XML attribute; when true it switches the input type to decimal
     * numbers.
     */
    private boolean onlyNumbers;
    /**
     * Receives each text change and each submission; it may be null, so every call site checks it
     * first.
     */
    private OnTextChangedListener textChangeListener;

    public StrongTextEditAltLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLength = 0;
        errorAllCaps = false;
        errorCenter = false;
        activePlaceholder = null;
        onlyNumbers = false;
        initViews(context, 0, attrs);
    }

    /**
     * Builds the field in code with no XML attributes; a nonzero editTextId becomes the EditText's
     * id, and zero makes initViews generate one.
     */
    public StrongTextEditAltLayout(Context context, int editTextId) {
        super(context, null);
        maxLength = 0;
        errorAllCaps = false;
        errorCenter = false;
        activePlaceholder = null;
        onlyNumbers = false;
        initViews(context, editTextId, null);
    }


    private void initViews(Context context, int editTextId, AttributeSet attrs) {

        // In the layout editor preview nothing is built and the view fields stay null, which is
        // why most setters guard against null.
        if (isInEditMode()) return;

        this.setOrientation(VERTICAL);

        // -1 marks maxLines as unset; both attributes come from the app's own namespace, and with
        // no attributes the defaults stay.
        int maxLines = -1;
        if (attrs != null && attrs.getAttributeCount() > 0) {
            String nsA = "http://schemas.android.com/apk/res-auto";
            maxLines = attrs.getAttributeIntValue(nsA, "maxLines", -1);
            onlyNumbers = attrs.getAttributeBooleanValue(nsA, "onlyNumbers", false);
        }


        // 1. Linear Layout
        // containing TITLE
        LinearLayout ll = new LinearLayout(context) {
            // Returning false lets the platform skip an extra offscreen buffer when alpha is
            // applied; the same override recurs on the other anonymous views below.
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        ll.setId(DrawableUtils.generateViewId());
        ll.setOrientation(HORIZONTAL);
        ll.setLayoutParams(LayoutParamsFactory.linearParams(-1, -2));

        // title
        titleView = new AppCompatTextView(context) {
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        titleView.setId(DrawableUtils.generateViewId());
        titleView.setLayoutParams(LayoutParamsFactory.linearParams(-1, -2));
        titleView.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.colorGrayTextOnGrayBg));
        titleView.setLineSpacing(1.0f, 1.1f);
        titleView.setVisibility(GONE);
        ll.addView(titleView);

        // 2. Frame Layout
        // containing EDITTEXT
        container = new FrameLayout(context);
        container.setId(DrawableUtils.generateViewId());
        container.setLayoutParams(LayoutParamsFactory.frameParams(-1, -2));

        // Main EditText
        editText = new AppCompatEditText(context) {
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        // A caller-given id lets callers find the EditText by that id.
        editText.setId(editTextId != 0 ? editTextId : DrawableUtils.generateViewId());
        editText.setLayoutParams(LayoutParamsFactory.frameParams(-1, -2));
        editText.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorFormAccentElement));
        editText.setPadding(
                DensityUtils.dpToPx(12.0f),
                DensityUtils.dpToPx(12.0f),
                DensityUtils.dpToPx(12.0f),
                DensityUtils.dpToPx(12.0f)
        );

        // Constructors set maxLength to 0 before initViews runs, so the limit is applied by
        // setMaxLength later.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)}); // limit length
        }

        DrawableUtils.setBackground(editText, R.drawable.numeric_changer_bg);

        // Fixes the height to maxLines rows; exactly one line also turns on single-line mode and
        // the Done action, which onEditorAction treats as a submission.
        if (maxLines != -1) {
            editText.setLines(maxLines);
            editText.setMaxLines(maxLines);
            if (maxLines == 1) {
                editText.setSingleLine();
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }

        }
        // Decimal digits with no sign flag; otherwise plain text that is multi-line unless
        // maxLines is exactly 1, so an unset -1 also allows several lines.
        if (onlyNumbers) {
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT | (maxLines != 1 ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0));
        }

        editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v,actionId,event));

        // A hardware Enter key submits through onEnterKey as well.
        editText.setOnKeyListener((v, keyCode, event) -> onEnterKey(v,keyCode,event));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(s.toString());
                }

                // Runs on every change, including setText from code, so the placeholder keeps
                // following the text.
                updatePlaceholderPadding(s);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The order matters: the title row becomes child 0 and the frame child 1, leaving index 2
        // for the error label.
        addView(ll);
        container.addView(editText);
        addView(container);


    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Returning false leaves the action unconsumed, so the default Done handling still runs
        // after the submit.
        if ((actionId == EditorInfo.IME_ACTION_DONE)) {
            if (textChangeListener != null && editText != null && editText.getText() != null) {
                textChangeListener.onTextSubmitted(editText.getText().toString());
            }
        }
        return false;
    }

    private boolean onEnterKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-down event on the "enter" button
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {

            if (textChangeListener != null && editText != null && editText.getText() != null) {
                textChangeListener.onTextSubmitted(editText.getText().toString());
            }
            // Consuming the key-down stops the EditText from handling this Enter itself, so it
            // inserts no newline; only key-down submits, so one press submits once.
            return true;
        }
        return false;
    }

    private void updatePlaceholderPadding(CharSequence s) {


        // Acts only while placeholder text is set and its view is present as the frame's second
        // child.
        if (activePlaceholder != null && activePlaceholder.length() > 0 && container.getChildCount() == 2 && editText != null) {

            if (s.length() == 0) {

                // With empty text the placeholder sits at the start, where typed text would begin.
                container.getChildAt(1).setPaddingRelative(0, 0, 0, 0);
            } else {

                // Measures the typed text with the EditText's own paint; for example a width of
                // 53.6 px rounds to 54, so the placeholder's start padding becomes 54 px plus 4 dp
                // and it begins just after the last typed character.
                float advance = editText.getPaint().measureText(s.toString());

                container.getChildAt(1).setPaddingRelative((Math.round(advance) + DensityUtils.dpToPx(4.0f)), 0, 0, 0);

            }

        }

    }

    public void clearError() {


        if (editText != null) {

            DrawableUtils.setBackground(editText, R.drawable.numeric_changer_bg);
        }

        // Index 2 exists only while showError's label is present.
        if (getChildCount() == 3) {

            removeViewAt(2);
        }

    }

    public void setEditTextPadding(int left, int top, int right, int bottom) {
        if (editText != null) {

            editText.setPadding(left, top, right, bottom);
        }

    }

    public void showError(String errorText) {

        if (editText != null) {

            DrawableUtils.setBackground(editText, R.drawable.numeric_changer_err_bg);
        }


        if (getChildCount() == 3) {

            // Reusing the existing label keeps the gravity and caps it was created with;
            // setErrorCenter and setErrorAllCaps take effect only on a label created after
            // clearError.
            AppCompatTextView error = (AppCompatTextView) getChildAt(2);
            error.setText(errorText);

        } else {

            AppCompatTextView error = new AppCompatTextView(getContext()) {
                @Override
                public boolean hasOverlappingRendering() {
                    return false;
                }
            };
            error.setId(DrawableUtils.generateViewId());
            error.setLayoutParams(LayoutParamsFactory.linearParamsWithMargins(
                    -1,
                    -2,
                    0,
                    DensityUtils.dpToPx(2f),
                    0,
                    0
            ));
            error.setGravity(errorCenter ? Gravity.CENTER_HORIZONTAL : Gravity.START);
            error.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            error.setTextColor(ContextCompat.getColor(getContext(), R.color.colorError));
            error.setAllCaps(errorAllCaps);
            error.setText(errorText);

            // Added last, so it becomes child 2, which hasError and clearError look for.
            addView(error);
        }

    }

    public void showErrorResId(int resId) {

        String errorText = ResourceStrings.getString(resId);
        showError(errorText);
    }

    public void setErrorAllCaps(boolean errorAllCaps) {
        this.errorAllCaps = errorAllCaps;
    }

    public void setErrorCenter(boolean errorCenter) {
        this.errorCenter = errorCenter;
    }

    public boolean hasError() {

        // Only the label's presence counts; the error background is not checked.
        return getChildCount() == 3;
    }

    public void setActivePlaceholder(String activePlaceholder) {

        // Null or empty removes the placeholder view but leaves the stored text as it was.
        if (activePlaceholder == null || activePlaceholder.length() == 0) {


            if (container.getChildCount() == 2) {

                container.removeViewAt(1);
            }

        } else {
            this.activePlaceholder = activePlaceholder;


            if (container.getChildCount() == 1) {
                // add placeholder
                NormalTextView placeholder = new NormalTextView(getContext());
                placeholder.setId(DrawableUtils.generateViewId());
                // The EditText's left padding is passed as the first offset so the placeholder
                // lines up with where text starts; updatePlaceholderPadding then shifts it past
                // the typed text.
                placeholder.setLayoutParams(LayoutParamsFactory.frameParamsWithGravity(-2, -2, Gravity.CENTER_VERTICAL | Gravity.START, editText.getPaddingLeft(), 0, 0, 0));
                placeholder.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
                // Uses the hint colors so it reads as a hint rather than as input.
                placeholder.setTextColor(editText.getHintTextColors());
                placeholder.setText(this.activePlaceholder);
                placeholder.setLines(1);
                placeholder.setMaxLines(1);

                container.addView(placeholder);
                // Positions it at once for any text already in the field.
                updatePlaceholderPadding(editText.getText());

            } else if (container.getChildCount() == 2) {

                ((NormalTextView) container.getChildAt(1)).setTextInBg(this.activePlaceholder);

            }

        }

    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {

        textChangeListener = onTextChangedListener;
    }


    public void setHint(String hint) {

        if (editText != null) {

            editText.setHint(hint);
        }
    }

    public void setMaxLength(int maxLength) {

        // Only a changed value acts, and the new single-filter array replaces any filters set on
        // the EditText before.
        if (this.maxLength != maxLength) {
            this.maxLength = maxLength;

            if (editText != null) {

                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)}); // limit length

            }
        }
    }

    public void setText(CharSequence text) {

        if (editText != null) {

            editText.setText(text);
        }
    }

    public void setTitle(String title) {

        if (titleView != null) {

            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }
    }

    public void setTitleLetterSpacing(float letterSpacing) {

        if (titleView != null) {

            titleView.setLetterSpacing(letterSpacing);
        }
    }


    public void setTitlePadding(int paddingBottom) {

        if (titleView != null) {

            // paddingBottom is in dp and is converted to pixels; the other three paddings keep
            // their current values.
            titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(), DensityUtils.dpToPx(paddingBottom));
        }
    }

    public AppCompatEditText getEditTextView() {
        return editText;
    }

    public AppCompatTextView getTitleView() {
        return titleView;
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
