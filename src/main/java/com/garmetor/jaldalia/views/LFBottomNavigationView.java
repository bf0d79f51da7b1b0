/*
 * Builds a horizontal bottom tab bar from a fixed tab table picked by the menuType attribute: two
 * chat tabs or four main tabs. Each tab is a vertical LinearLayout holding a 32 dp FrameLayout
 * with the icon, followed by a one-line label. Later methods find the icon, label, badge and
 * indicator by child position, so createItemView and the lookups in updateItemColors and
 * setBadgeCount must stay in step. A click selects the tab on the main thread, recolors the tabs
 * against selectedId and notifies the ActionListener. setBadgeCount and
 * setPortfolioIndicatorDirection decorate the tab icons.
 */
package com.garmetor.jaldalia.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.litefinance.cabinet.R;

import ij.DensityUtils;
import ij.DrawableUtils;
import ij.LayoutParamsFactory;
import ij.RtlUtils;
import sh.ActionListener;
import zi.TabItem;

public class LFBottomNavigationView extends LinearLayout {

    /**
     * Arrow on the tab with id 2, created in createItemView; while it is null,
     * setPortfolioIndicatorDirection returns at once.
     */
    private ImageView portfolioIndicator;

    private ActionListener actions;

    /**
     * Tab table from getPreparedView; index i must match child view i, which updateItemColors and
     * setBadgeCount check by comparing lengths.
     */
    private TabItem[] items;

    /**
     * Id of the selected tab, or -1 while none is chosen; updateItemColors skips coloring in that
     * state.
     */
    private int selectedId = -1;

    /**
     * Set from the menuType attribute; "chat" gives two tabs and any other value gives the four
     * main tabs.
     */
    private String menuType = "main";
    /**
     * When true, the constructor leaves the bar empty until setItemViews is called.
     */
    private boolean lazyInit = false;

    /**
     * Last result of indicatorDirection; 0 keeps the arrow hidden.
     */
    private int indicatorStatus = 0;

    /**
     * Fixed at construction; it shifts tab top padding and icon insets by 1 to 2 dp.
     */
    private final boolean rtl;

    public LFBottomNavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Must be set before readAttributes, which may build the tabs, and their paddings read
        // rtl.
        rtl = RtlUtils.isRtl();

        readAttributes(attributeSet);
    }

    /**
     * Returning false lets the framework apply alpha without an offscreen layer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * Child order is relied on elsewhere: the tab's child 0 is the frame and child 1 is the label,
     * and the frame's child 0 is the icon.
     */
    private View createItemView(final TabItem tabItem) {
        final LinearLayout layout = new LinearLayout(getContext()) {
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        layout.setId(DrawableUtils.generateViewId());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setClickable(true);
        layout.setFocusable(true);
        layout.setBackgroundResource(R.drawable.bottom_navigation_item_bg);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(
                0,
                DensityUtils.dpToPx(rtl ? 4.0f : 6.0f),
                0,
                DensityUtils.dpToPx(8.0f)
        );
        // The listener captures the TabItem, so selection uses its id rather than the view's
        // position.
        layout.setOnClickListener(v -> onItemClicked(tabItem, v));

        int d = tabItem.getIconRes();
        // Inset of the icon inside its 32 dp box: chats 5 dp, channels 4 dp, others 2 dp, each 1
        // dp more in RTL. Example: chats in LTR leave 32 - 2×5 = 22 dp for the glyph.
        int paddingPx;
        if(d == R.drawable.ic_tab_chats) {
            paddingPx = DensityUtils.dpToPx(rtl ? 6.0f : 5.0f);
        } else
        if(tabItem.getIconRes() == R.drawable.ic_tab_channels) {
            paddingPx = DensityUtils.dpToPx(rtl ? 5.0f : 4.0f);
        } else {
            paddingPx = DensityUtils.dpToPx(rtl ? 3.0f : 2.0f);
        }

        TextView textView;

        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setId(DrawableUtils.generateViewId());

        final ImageView imageView = new ImageView(getContext());
        imageView.setId(DrawableUtils.generateViewId());
        imageView.setContentDescription(null);
        imageView.setImageDrawable(DrawableUtils.getDrawable(tabItem.getIconRes()));
        imageView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        final int rootSizePx = DensityUtils.dpToPx(32);

        frameLayout.addView(imageView, rootSizePx, rootSizePx);

        layout.addView(frameLayout, rootSizePx, rootSizePx);

        // Only the first id-2 tab built while the field is null gets the arrow. It starts hidden
        // with the up drawable and a 2.5 dp offset, the same values setPortfolioIndicatorDirection
        // uses for status 1.
        if(tabItem.getId() == 2 && portfolioIndicator == null) {
            portfolioIndicator = new ImageView(getContext());
            portfolioIndicator.setId(DrawableUtils.generateViewId());
            portfolioIndicator.setContentDescription(null);
            portfolioIndicator.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_bottom_bar_portfolio_indicator_up));
            portfolioIndicator.setVisibility(GONE);

            frameLayout.addView(
                    portfolioIndicator,
                    LayoutParamsFactory.createFrame(
                            DensityUtils.dpToPx(10.0f),
                            DensityUtils.dpToPx(6.0f),
                            Gravity.END,
                            0,
                            DensityUtils.dpToPxPrecise(2.5),
                            DensityUtils.dpToPx(1.0f),
                            0
                    )
            );
        }

        textView = new TextView(getContext());
        textView.setId(DrawableUtils.generateViewId());
        textView.setText(tabItem.getTitleRes());
        textView.setLines(1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        layout.addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        return layout;
    }

    /**
     * Called from the constructor. With no attributes, the defaults "main" and eager building stay
     * in effect.
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null && attrs.getAttributeCount() > 0) {
            String type = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "menuType");
            if (type != null)
                menuType = type;
            lazyInit = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "lazyInit", false);
        }

        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);

        // Without this, for example when lazyInit is true, the bar has no children and the item
        // methods return early on their child-count checks.
        if(!lazyInit)
            setItemViews(getPreparedView());
    }

    /**
     * On the main thread the tab is selected directly. Otherwise the selection is posted to the
     * host Activity's UI thread, and the click is dropped when no Activity is found or it is
     * finishing.
     */
    private void onItemClicked(TabItem tabItem, View view) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            selectItem(tabItem.getId());
        } else {
            final Activity act = getActivity();
            if (act != null && !act.isFinishing()) {
                act.runOnUiThread(() -> dispatchSelection(tabItem));
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; returns null when the chain ends in
     * a non-wrapper Context.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * Tints the selected tab's icon and label with the accent color and every other tab with the
     * unselected color. Skips when nothing is selected or when the tab and child counts differ.
     */
    private void updateItemColors() {
        if(selectedId == -1)
            return;

        if(getChildCount() <= 0 || items == null || items.length != getChildCount())
            return;

        final int selectedColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        final int unselectedColor = ContextCompat.getColor(getContext(), R.color.colorAuthorizeTextText);

        // SRC_ATOP keeps each icon's alpha shape but replaces its color.
        PorterDuffColorFilter selectedColorFilter = new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        PorterDuffColorFilter unselectedColorFilter = new PorterDuffColorFilter(unselectedColor, PorterDuff.Mode.SRC_ATOP);

        for(int i = 0; i < items.length; i++) {
            // These casts depend on the view tree built by createItemView.
            final LinearLayout child = (LinearLayout)getChildAt(i);

            final ImageView image = (ImageView) ((FrameLayout)child.getChildAt(0)).getChildAt(0);
            final TextView text = (TextView)child.getChildAt(1);

            if(items[i].getId() == selectedId) {
                text.setTextColor(selectedColor);
                image.setColorFilter(selectedColorFilter);
            } else {
                text.setTextColor(unselectedColor);
                image.setColorFilter(unselectedColorFilter);
            }
        }
    }

    /**
     * Does nothing without a listener, so taps before setActions neither select nor recolor.
     * Tapping the current tab only reports a reselect; any other tab is stored, recolored, then
     * reported.
     */
    private void selectItem(int item) {
        if(actions != null) {
            if(selectedId == item) {
                actions.onItemReselected(item);
                return;
            }

            selectedId = item;

            updateItemColors();

            actions.onItemSelected(selectedId);
        }
    }

    /**
     * Rebuilds items for menuType and returns new, unattached tab views in the same order.
     * Example: "chat" yields ids 0 and 1; "main" or an unknown value yields ids 0 to 3, with the
     * portfolio at id 2.
     */
    public View[] getPreparedView() {
        switch(menuType) {
            case "chat":
                items = new TabItem[2];
                items[0] = new TabItem(0, R.drawable.ic_tab_chats, R.string.chats);
                items[1] = new TabItem(1, R.drawable.ic_tab_channels, R.string.channels);
                break;
            case "main":
            default:
                items = new TabItem[4];
                items[0] = new TabItem(0, R.drawable.ic_menu_trade, R.string.trade);
                items[1] = new TabItem(1, R.drawable.ic_menu_copy, R.string.do_copy);
                items[2] = new TabItem(2, R.drawable.ic_menu_portfolio, R.string.portfolio);
                items[3] = new TabItem(3, R.drawable.ic_menu_more, R.string.more);
                break;
        }

        View[] view = new View[items.length];

        for(int i = 0; i < items.length; i++) {
            view[i] = createItemView(items[i]);
        }

        return view;
    }

    /**
     * Width 0 with weight 1 makes the tabs share the bar width equally; null or empty input leaves
     * the bar empty.
     */
    public void setItemViews(View[] views) {
        if(getChildCount() > 0)
            removeAllViews();

        if(views == null || views.length <= 0)
            return;

        for(int i = 0; i < views.length; i++) {
            addView(views[i], new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
    }

    /**
     * A positive count creates or updates the bubble on the tab whose id is itemKey; zero or less
     * removes it. Unknown keys, or a bar whose child count differs from items, change nothing.
     */
    public void setBadgeCount(int itemKey, int count) {
        if(items == null || getChildCount() <= 0 || items.length != getChildCount())
            return;

        for(int i = 0; i < items.length; i++) {
            if(items[i].getId() == itemKey) {
                final FrameLayout imageContainerView = (FrameLayout) ((LinearLayout)getChildAt(i)).getChildAt(0);
                // The last child of the icon frame, when it is a NormalTextView, is the badge created below.
                final View lastChild = imageContainerView.getChildAt(imageContainerView.getChildCount() - 1);
                if(lastChild instanceof NormalTextView) {
                    NormalTextView badgeTextView = (NormalTextView)lastChild;
                    if(count > 0) {
                        badgeTextView.setTextInBg(String.valueOf(count));
                    } else {
                        imageContainerView.removeView(badgeTextView);
                    }
                    return;
                }

                // When the last child is not a badge, for example the portfolio arrow, a new
                // bubble is added after it, anchored to the bottom end of the icon frame.
                if(count > 0) {
                    NormalTextView badgeTextView = new NormalTextView(getContext());
                    badgeTextView.setId(DrawableUtils.generateViewId());
                    badgeTextView.setLayoutParams(
                            LayoutParamsFactory.createFrame(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT,
                                    Gravity.END | Gravity.BOTTOM,
                                    0,
                                    0,
                                    DensityUtils.dpToPx(2.0f),
                                    DensityUtils.dpToPx(3.0f)
                            )
                    );
                    badgeTextView.setText(String.valueOf(count));
                    badgeTextView.setTextColor(Color.WHITE);
                    badgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    badgeTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.chat_counter));
                    badgeTextView.setPadding(DensityUtils.dpToPx(3.0f), 0, DensityUtils.dpToPx(3.0f), 0);
                    imageContainerView.addView(badgeTextView);
                }
                break;
            }
        }
    }

    /**
     * Maps a signed byte to the arrow: positive shows up, negative shows down, zero hides it.
     * Example: -3 gives status 2, the down drawable and a 3.0 dp top margin. 5 gives status 1, the
     * up drawable and 2.5 dp. Status 0 also takes the down drawable and margin while hidden.
     */
    public void setPortfolioIndicatorDirection(byte direction) {
        if(portfolioIndicator == null)
            return;

        indicatorStatus = indicatorDirection(direction);

        if(indicatorStatus != 0 && portfolioIndicator.getVisibility() != VISIBLE)
            portfolioIndicator.setVisibility(VISIBLE);
        else
        if(indicatorStatus == 0 && portfolioIndicator.getVisibility() != GONE)
            portfolioIndicator.setVisibility(GONE);

        DrawableUtils.setImageDrawable(
                portfolioIndicator,
                indicatorStatus == 1
                        ? R.drawable.ic_bottom_bar_portfolio_indicator_up
                        : R.drawable.ic_bottom_bar_portfolio_indicator_down
        );

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)portfolioIndicator.getLayoutParams();

        // Returning when the margin already matches avoids an extra setLayoutParams and relayout.
        if (lp.topMargin ==
                DensityUtils.dpToPxPrecise(indicatorStatus == 1
                        ? 2.5
                        : 3.0)
        ) {
            return;
        }

        // Left and right margins are kept and the bottom margin is reset to 0.
        lp.setMargins(
                lp.leftMargin,
                DensityUtils.dpToPxPrecise(
                        indicatorStatus == 1
                                ? 2.5
                                : 3.0
                ),
                lp.rightMargin,
                0
        );
        portfolioIndicator.setLayoutParams(lp);
    }

    public void setActions(ActionListener actions) {
        this.actions = actions;
    }

    /**
     * Unlike selectItem, this stores and recolors even without a listener, and reports
     * onItemSelected even when the key is already selected.
     */
    public void setSelected(int key) {
        selectedId = key;

        updateItemColors();

        if(actions != null)
            actions.onItemSelected(selectedId);
    }

    /**
     * Posted by onItemClicked when a click arrives off the main thread.
     */
    private void dispatchSelection(TabItem tabItem) {
        selectItem(tabItem.getId());
    }

    // 0 - no change, 1 - up, 2 - down
    public int indicatorDirection(final byte direction) {
        if(direction == 0)
            return 0;

        if(direction > 0)
            return 1;

        return 2;
    }

    public int getIndicatorStatus() {
        return indicatorStatus;
    }

    /**
     * Returns -1 until a tab has been selected.
     */
    public int getSelected() {
        return selectedId;
    }

}
