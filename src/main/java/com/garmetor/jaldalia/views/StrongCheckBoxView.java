/*
 * A custom checkbox row made of an icon showing checked or unchecked, a label built from HTML
 * whose links open URLs, and a wrapper that can show an error caption. setBlindValue stores the
 * value and redraws the icon only. setValue also clears the error state and notifies the
 * CheckedChangeCallback. Taps on the body or the label toggle through setValue. The icon is picked
 * from four drawables per style by the value and iconError flags, so setIconError redraws whenever
 * that flag changes.
 */
package com.garmetor.jaldalia.views;

import android.content.Context;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.litefinance.cabinet.R;

import callbacks.CheckedChangeCallback;

import utils.ClickableLinkMovementMethod;
import utils.DimensionUtils;
import utils.HtmlUtils;
import utils.LayoutParamsFactory;
import utils.LinkUtils;
import utils.ResourceUtils;

public class StrongCheckBoxView extends LinearLayout {

    private LinearLayout checkboxBodyView;
    private ImageView checkboxIconView;
    private TextView checkboxTextView;
    private FrameLayout errorWrapper;
    /**
     * value starts false, so a new view shows an unchecked icon; iconError switches to the error
     * icon set.
     */
    private boolean value, iconError;

    private String text;

    private CheckedChangeCallback callbackInterface;
    /**
     * Assigned before initView in every constructor, because initView reads it to size the icon
     * and label.
     */
    private final boolean alternateStyle;

    public StrongCheckBoxView(Context context) {
        super(context);

        alternateStyle = false;
        initView(context);
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    public StrongCheckBoxView(Context context, boolean alternateStyle) {
        super(context);
        this.alternateStyle = alternateStyle;
        initView(context);
    }

    /**
     * Views inflated from XML always use the normal style.
     */
    public StrongCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.alternateStyle = false;
        initView(context);
    }

    private void initView(Context context) {
        iconError = false;

        LayoutInflater.from(context).inflate(R.layout.view_authorize_checkbox, this);

        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOrientation(HORIZONTAL);

        checkboxBodyView = findViewById(R.id.checkboxBodyView);
        checkboxIconView = findViewById(R.id.checkboxIconView);
        checkboxTextView = findViewById(R.id.checkboxTextView);
        // The alternate style uses a 28 dp icon, an 18 dp left margin on the label and 4 dp top
        // label padding.
        if (alternateStyle) {
            checkboxIconView.setLayoutParams(LayoutParamsFactory.linear(DimensionUtils.dpToPx(28), DimensionUtils.dpToPx(28)));
            checkboxTextView.setLayoutParams(LayoutParamsFactory.linearWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPx(18), 0, 0, 0));
            checkboxTextView.setPadding(0, DimensionUtils.dpToPx(4), 0, 0);
        }
        errorWrapper = findViewById(R.id.errorWrapper);

        // Draws the unchecked normal icon. No callback can fire yet because none is set, and
        // setIconError(false) returns early since iconError is already false.
        setValue(value);

        checkboxBodyView.setOnClickListener(this::onBodyClick);
    }

    private void onBodyClick(View view) {
        toggle();
    }

    public void showError(String errorText, boolean show_error) {
        if (checkboxTextView == null) {
            return;
        }

        // The old caption is removed first so at most one is shown; calling with show_error false
        // only clears it and restores the normal icons.
        if (errorWrapper.getChildCount() > 0) {
            errorWrapper.removeAllViews();
        }

        setIconError(show_error);

        if (show_error) {
            int colorError = ContextCompat.getColor(checkboxTextView.getContext(), R.color.colorCheckBoxErrorColor);

            TextView errorTextView = new TextView(getContext());
            errorTextView.setId(ResourceUtils.generateViewId());
            // The caption fills the width below a 6 dp top margin, centred, 11 sp, upper-cased and
            // in the error colour.
            errorTextView.setLayoutParams(LayoutParamsFactory.frameWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, DimensionUtils.dpToPx(6), 0, 0));
            errorTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            errorTextView.setText(errorText);
            errorTextView.setTextColor(colorError);
            errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            errorTextView.setAllCaps(true);
            errorWrapper.addView(errorTextView);
        }
    }

    /**
     * textSize is in sp and paddingTop in dp, and the padding call sets the other three sides to
     * zero.
     */
    public void setTextSizeAndPadding(int textSize, int paddingTop) {
        if (checkboxTextView != null) {
            checkboxTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            checkboxTextView.setPadding(0, DimensionUtils.dpToPx(paddingTop), 0, 0);
        }
    }

    /**
     * Changes value and icon without touching the error flag or the callback. Example: iconError
     * true, normal style and blind_value true selects ic_checkbox_normal_err.
     */
    public void setBlindValue(boolean blind_value) {
        value = blind_value;
        if (checkboxIconView != null) {
            if (iconError) {
                int iconTickId = alternateStyle ? R.drawable.ic_checkbox_alt_err : R.drawable.ic_checkbox_normal_err;
                int iconClearId = alternateStyle ? R.drawable.ic_checkbox_alt_err_clear : R.drawable.ic_checkbox_normal_err_clear;
                checkboxIconView.setImageDrawable(value ? ResourceUtils.getDrawable(iconTickId) : ResourceUtils.getDrawable(iconClearId));
            } else {
                int iconTickId = alternateStyle ? R.drawable.ic_checkbox_alt : R.drawable.ic_checkbox_normal;
                int iconClearId = alternateStyle ? R.drawable.ic_checkbox_alt_clear : R.drawable.ic_checkbox_normal_clear;
                checkboxIconView.setImageDrawable(value ? ResourceUtils.getDrawable(iconTickId) : ResourceUtils.getDrawable(iconClearId));
            }
        }
    }

    /**
     * Replaces the icon's layout params with a square of the given dp, overriding the alternate 28
     * dp size too.
     */
    public void setCheckBoxSizeInDp(int widthAndHeightDp) {
        if (checkboxIconView != null) {
            int widthAndHeight = DimensionUtils.dpToPx(widthAndHeightDp);
            checkboxIconView.setLayoutParams(LayoutParamsFactory.linear(widthAndHeight, widthAndHeight));
        }
    }

    public String getText() {
        return text;
    }

    public boolean getValue() {
        return this.value;
    }

    public void setIconError(boolean errorFlag) {
        // An unchanged flag skips the redraw; otherwise the icon is redrawn for the current value
        // in the new icon set.
        if (this.iconError == errorFlag) {
            return;
        }

        this.iconError = errorFlag;
        setBlindValue(this.value);
    }

    public void setLabelSize(int fontSize) {
        // A size of 14 leaves the label untouched, keeping any size set earlier, for example by
        // setTextSizeAndPadding.
        if (fontSize != 14) {
            if (checkboxTextView != null) {
                checkboxTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            }
        }
    }

    public void setText(String text) {
        // The raw HTML is kept for getText even when the label view is missing.
        this.text = text;

        if (checkboxTextView == null) {
            return;
        }

        // Link handling is attached twice: through linkify on this view here, and through
        // linkifyHtml on the label after its text is set, both sending clicks to textLinkListener.
        ClickableLinkMovementMethod.linkify(0x1, this).setOnLinkClickListener(textLinkListener);

        // The cast throws ClassCastException if HtmlUtils.fromHtml returns text that is not
        // Spannable.
        Spannable spannable = (Spannable) HtmlUtils.fromHtml(text);

        // Links keep their click handling but lose the underline
        for (URLSpan urlSpan : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            UnderlineSpan noUnderLineSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint bodyView) {
                    bodyView.setUnderlineText(false);
                }
            };
            // Each override span covers exactly its link's range, so text outside links keeps its
            // styling.
            spannable.setSpan(noUnderLineSpan, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), 0);
        }

        checkboxTextView.setText(spannable);
        // Tapping the label outside a link toggles the value, just like tapping the body.
        checkboxTextView.setOnClickListener(this::onTextClick);

        ClickableLinkMovementMethod.linkifyHtml(checkboxTextView).setOnLinkClickListener(textLinkListener);
    }

    private boolean onLinkClick(TextView view, String url) {
        // Opens the link with the body view's context and returns true.
        LinkUtils.openUrl(checkboxBodyView.getContext(), url);
        return true;
    }

    public void setTextColor(int color) {
        if (checkboxTextView != null) {
            checkboxTextView.setTextColor(color);
        }
    }

    public void setValue(String stringValue) {
        // Only the exact string "1" counts as checked, so "0", "true" or "" all give false; a null
        // argument throws NullPointerException.
        setValue(stringValue.equals("1"));
    }

    /**
     * Every call notifies the callback even when the value is unchanged, and always clears the
     * error icon.
     */
    public void setValue(boolean boolValue) {
        setBlindValue(boolValue);
        setIconError(false);
        if (callbackInterface != null) {
            callbackInterface.onCheckedChanged(boolValue);
        }
    }

    private void onTextClick(View view) {
        toggle();
    }

    public void toggle() {
        // Because toggling goes through setValue, it also clears the error icon and fires the
        // callback.
        setValue(!value);
    }

    public void setCallbackInterface(CheckedChangeCallback callbackInterface) {
        this.callbackInterface = callbackInterface;
    }

    /**
     * One listener instance is shared by both link setups in setText.
     */
    private final ClickableLinkMovementMethod.OnLinkClickListener textLinkListener = this::onLinkClick;
}
