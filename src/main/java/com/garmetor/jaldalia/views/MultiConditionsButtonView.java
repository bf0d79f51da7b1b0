/*
 * A three-state button view: a clickable inner body whose background switches among active,
 * passive and loading drawables, plus a title and a progress indicator. init inflates one of two
 * layouts, reads drawables, text styling, title and start state from XML attributes, then calls
 * updateBackground. The show methods change state, swap title and progress visibility and redraw
 * the background, while each drawable setter redraws only when its drawable belongs to the current
 * state. isEnabled reports the ACTIVE state, and click listeners are attached to the inner body.
 */
package com.garmetor.jaldalia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.litefinance.cabinet.R;

import resources.DrawableLoader;
import styles.TextInputStyleable;
import utils.DensityUtils;
import utils.DrawableUtils;
import utils.ResourceStrings;

/*
activeDrawable - слой отрисовываемый, когда текущее состояние ACTIVE
passiveDrawable - слой отрисовываемый, когда текущее состояние PASSIVE
loadingDrawable - слой отрисовываемый, когда текущее состояние LOADING
state - текущее состояние

При текущем состоянии ACTIVE слой активной кнопки устанавливается как фон.
При текущем состоянии LOADING независимо от того, является ли кнопка активной для нажатия, слой LOADING устанавливается как фон.
При текущем состоянии PASSIVE независимо от того, является ли кнопка активной для нажатия, слой PASSIVE устанавливается как фон.
*/
public class MultiConditionsButtonView extends FrameLayout {
    /**
     * Inner container that receives the backgrounds and the click listeners.
     */
    private FrameLayout bodyView;
    private AppCompatTextView titleView;
    private StrongProgressBar progressView;

    private Drawable activeDrawable;
    private Drawable passiveDrawable;
    private Drawable loadingDrawable;

    /**
     * Holds ACTIVE, PASSIVE or LOADING; it stays 0 (ACTIVE) when no attributes are given, because
     * init assigns it only while parsing attributes.
     */
    private int state;

    public MultiConditionsButtonView(Context context) {
        super(context);

        init(context, null);
    }

    public MultiConditionsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        // In the layout editor nothing is inflated and every child field stays null; setText is
        // the method that checks for this.
        if (isInEditMode()) {
            return;
        }

        // The bold attribute picks the layout and defaults to true, so with no attributes the
        // medium layout is used and bold=false selects the normal one.
        LayoutInflater.from(ctx).inflate((attrs != null && attrs.getAttributeCount() > 0 ? attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "bold", true) : true) ? R.layout.view_medium_multi_conditions_button : R.layout.view_normal_multi_conditions_button, this);

        bodyView = findViewById(R.id.buttonBodyView);
        titleView = findViewById(R.id.buttonTitleView);
        progressView = findViewById(R.id.buttonProgressView);
        // An empty attribute set skips all parsing, leaving every drawable null and the state
        // ACTIVE.
        if (attrs != null && attrs.getAttributeCount() > 0) {
            // A missing drawable attribute yields 0 and leaves that drawable null, so
            // updateBackground keeps the layout's own background for that state.
            int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "active_drawable", 0);
            if (resId != 0) {
                activeDrawable = DrawableLoader.load(getContext(), resId);
            }
            resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "passive_drawable", 0);
            if (resId != 0) {
                passiveDrawable = DrawableLoader.load(getContext(), resId);
            }
            resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "loading_drawable", 0);
            if (resId != 0) {
                loadingDrawable = DrawableLoader.load(getContext(), resId);
            }

            TypedArray ta = ctx.getTheme().obtainStyledAttributes(attrs, TextInputStyleable.attrs, 0, 0);
            try {
                final int defSize = DensityUtils.dpToPx(11f);
                // The numeric indexes select entries of TextInputStyleable.attrs; text size falls
                // back to 11dp and colour to white.
                int textSize = ta.getDimensionPixelSize(10, defSize);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                int textColor = ta.getColor(9, Color.WHITE);
                titleView.setTextColor(textColor);
                final int defPadding = DensityUtils.dpToPx(12f);
                final int left = ta.getDimensionPixelSize(5, defPadding);
                final int right = ta.getDimensionPixelSize(8, defPadding);
                final int top = ta.getDimensionPixelSize(11, defPadding);
                final int bottom = ta.getDimensionPixelSize(3, defPadding);
                // Padding is overridden only when at least one side differs from 12dp; if all four
                // read 12dp the layout's own padding is kept.
                if (left != defPadding || right != defPadding || top != defPadding || bottom != defPadding) {
                    titleView.setPadding(left, top, right, bottom);
                }
            } finally {
                ta.recycle();
            }

            // A string resource reference wins; otherwise the raw attribute value is used, which
            // is null when the attribute is absent.
            resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "title", 0);
            if (resId != 0) {
                titleView.setText(ResourceStrings.getString(resId));
            } else {
                final String title = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title");
                titleView.setText(title);
            }

            // is_enabled defaults to false, so a button declared with attributes but without
            // is_enabled starts PASSIVE.
            final boolean isEnabled = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "is_enabled", false);
            //если неактивная делаем ее пассивной
            state = isEnabled ? ACTIVE : PASSIVE;

            // accent_loader set to true turns off the forced white colour of the progress
            // indicator.
            if (attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "accent_loader", false)) {
                progressView.setForceWhite(false);
            }
        }

        // Also runs with no attributes, taking the ACTIVE branch with a null drawable, so nothing
        // changes.
        updateBackground();
    }

    private void updateBackground() {
        // An unknown state falls into the ACTIVE branch; a null drawable for the chosen state
        // keeps the previous background, so switching to LOADING with no loading drawable leaves
        // the active one showing.
        switch (state) {
            case ACTIVE:
            default: {
                if (activeDrawable != null) {
                    bodyView.setBackground(activeDrawable);
                }

                break;
            }
            case LOADING: {
                if (loadingDrawable != null) {
                    bodyView.setBackground(loadingDrawable);
                }

                break;
            }
            case PASSIVE: {
                if (passiveDrawable != null) {
                    bodyView.setBackground(passiveDrawable);
                }

                break;
            }
        }
    }

    public MultiConditionsButtonView setActiveDrawableResource(int resId) {
        return setActiveDrawable(DrawableUtils.getDrawable(resId));
    }

    public MultiConditionsButtonView setActiveDrawable(Drawable drawable) {
        // Redraws only if this drawable is the visible one; otherwise it appears on the next
        // switch to ACTIVE.
        activeDrawable = drawable;

        if (state == ACTIVE) {
            updateBackground();
        }

        return this;
    }

    public Drawable getActiveDrawable() {
        return activeDrawable;
    }

    public boolean isPassive() {
        return state == PASSIVE;
    }

    public void showPassive() {
        // Repeat calls return early, so visibility and background are not reapplied.
        if (isPassive()) {
            return;
        }

        this.state = PASSIVE;

        titleView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.INVISIBLE);

        updateBackground();
    }

    public void showActive() {
        // isEnabled is true exactly in ACTIVE, so this is the same already-in-state check as in
        // the other show methods.
        if (isEnabled()) {
            return;
        }

        this.state = ACTIVE;

        titleView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.INVISIBLE);

        updateBackground();
    }

    public void showLoading() {
        if (isLoading()) {
            return;
        }

        this.state = LOADING;

        // INVISIBLE rather than GONE keeps the title's space, so the button keeps its size while
        // the progress indicator shows.
        titleView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);

        updateBackground();
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public MultiConditionsButtonView setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;

        if (state == LOADING) {
            // Redraws only when the loading drawable is currently displayed.
            updateBackground();
        }

        return this;
    }

    public MultiConditionsButtonView setLoadingDrawableResource(int resId) {
        return setLoadingDrawable(DrawableUtils.getDrawable(resId));
    }

    public Drawable getPassiveDrawable() {
        return passiveDrawable;
    }

    public MultiConditionsButtonView setPassiveDrawable(Drawable passiveDrawable) {
        this.passiveDrawable = passiveDrawable;

        if (state == PASSIVE) {
            // Redraws only when the passive drawable is currently displayed.
            updateBackground();
        }

        return this;
    }

    public MultiConditionsButtonView setPassiveDrawableResource(int resId) {
        return setPassiveDrawable(DrawableUtils.getDrawable(resId));
    }

    public MultiConditionsButtonView setTitleResource(int resId) {
        // When the shown text already equals the resolved string, setting the same title does
        // nothing.
        if (titleView.getText().equals(ResourceStrings.getString(resId))) {
            return this;
        }

        titleView.setText(ResourceStrings.getString(resId));

        return this;
    }

    public void setText(String text) {
        // titleView is null when init returned early in edit mode.
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void setTitleTextSize(int unit, float size) {
        titleView.setTextSize(unit, size);
    }

    public void setTitlePadding(int left, int top, int right, int bottom) {
        titleView.setPadding(left, top, right, bottom);
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets the framework apply alpha without an offscreen layer.
        return false;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Listeners are attached to the inner body, and hasOnClickListeners reads them from the
        // same view.
        bodyView.setOnClickListener(l);
    }

    @Override
    public boolean isEnabled() {
        // Only ACTIVE counts as enabled; LOADING and PASSIVE both report disabled whatever
        // View.setEnabled was given.
        return state == ACTIVE;
    }

    @Override
    public boolean hasOnClickListeners() {
        return bodyView.hasOnClickListeners();
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        bodyView.setOnLongClickListener(l);
    }

    public void setTextAllCaps(boolean allCaps) {
        titleView.setAllCaps(allCaps);
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Values of state; ACTIVE is 0, matching the field's default.
     */
    private static final int ACTIVE = 0;
    private static final int PASSIVE = 1;
    private static final int LOADING = 2;
}
