/*
 * A LinearLayout that shows one child row for each item in an adapter's observable data set. The
 * adapter reports changes through onDataSetChanged and onDataSetUpdated, which post a sync task or
 * a bind task through Dispatcher. The sync task adds or removes rows until their count matches the
 * data and then binds every row to its item; the bind task only rebinds the rows that already
 * exist. Changing the checkbox, marker, orientation or theme settings posts a layout request and a
 * full sync, so rows pick up the new values when they are rebound.
 */
package com.ixvevio.charting.visuals.legend;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.Dispatcher;

import java.util.ArrayList;
import java.util.List;

public class IxveVioLegend extends LinearLayout implements IThemeable, LegendItemsAdapter.IAdapterDataObserver {

    /**
     * Keeps rows in the same order as the child views, so row i is both items.get(i) and child
     * view i; addItem and removeItem keep the two in step.
     */
    private final LegendItemManager itemManager = new LegendItemManager(this);

    /**
     * Both tasks are null while no adapter is set, and the two notify callbacks then do nothing.
     */
    private Runnable dataSetChangedTask;
    private Runnable dataSetUpdatedTask;

    private LegendItemsAdapter adapter;

    /**
     * Created once in initialize and reused by refresh, so repeated refreshes post the same
     * runnable.
     */
    private Runnable requestLayoutTask;

    private boolean showCheckboxes = true;
    private boolean showSeriesMarkers = true;
    /**
     * Kept apart from the layout's own orientation: the setter stores the value as given but lays
     * rows out vertically for anything other than HORIZONTAL.
     */
    private int legendOrientation = LinearLayout.VERTICAL;
    /**
     * Rows read this through getTheme while binding, so each row is themed like the legend.
     */
    private int themeId = ThemeManager.DEFAULT_THEME;

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        themeId = themeProvider.getThemeId();
        setBackgroundResource(themeProvider.getLegendBackground());
        // Refresh rebinds every row, and each bind reapplies the theme id stored just above.
        refresh();
    }

    public IxveVioLegend(Context context) {
        super(context);
        initialize(context);
    }

    public IxveVioLegend(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
        readAttributes(context, attrs, 0, 0);
    }

    public IxveVioLegend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
        readAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IxveVioLegend(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initialize(Context context) {
        // Vertical is the default; the constructors that take attributes call readAttributes after
        // this, so a value set in XML wins.
        setOrientation(LinearLayout.VERTICAL);
        requestLayoutTask = new Dispatcher.RequestLayoutRunnable(this);
        ThemeManager.applyDefaultTheme(this, context);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IxveVioLegend , defStyleAttr, defStyleRes);
        try {
            // -1 marks the attribute as absent, and only values of 0 or more are applied. This
            // changes only the layout's orientation, not the legendOrientation field that
            // getLegendOrientation returns.
            int ori = ta.getInt(R.styleable.IxveVioLegend_android_orientation, -1);
            if (ori >= 0) {
                setOrientation(ori);
            }
        } finally {
            // Runs even if reading throws, so the TypedArray is always returned for reuse.
            ta.recycle();
        }
    }

    @Override
    public final void onDataSetChanged() {
        if (dataSetChangedTask != null) {
            Dispatcher.postOnUiThread(dataSetChangedTask);
        }
    }

    @Override
    public final void onDataSetUpdated() {
        if (dataSetUpdatedTask != null) {
            Dispatcher.postOnUiThread(dataSetUpdatedTask);
        }
    }

    public final LegendItemsAdapter getAdapter() {
        return adapter;
    }

    public final int getLegendOrientation() {
        return legendOrientation;
    }

    public final boolean getShowCheckboxes() {
        return showCheckboxes;
    }

    public final boolean getShowSeriesMarkers() {
        return showSeriesMarkers;
    }

    public final int getTheme() {
        return themeId;
    }

    /**
     * Unhooks the old adapter and drops its tasks, then creates tasks tied to the new adapter and
     * posts a sync at once so the rows match its data. Passing null leaves both tasks null, so
     * later notifications do nothing.
     */
    public final void setAdapter(LegendItemsAdapter adapter) {
        final LegendItemsAdapter oldAdapter = this.adapter;
        if (oldAdapter == adapter) {
            return;
        }
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(this);
            dataSetUpdatedTask = null;
            dataSetChangedTask = null;
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            // Each task captures this adapter. SyncItemsTask compares it with the current adapter
            // when it runs, so a sync that was posted for a replaced adapter does nothing.
            this.dataSetUpdatedTask = new BindItemsTask(itemManager, adapter);
            this.dataSetChangedTask = new SyncItemsTask(itemManager, adapter);
            this.adapter.registerAdapterDataObserver(this);
            onDataSetChanged();
        }
    }

    public final void setLegendOrientation(int legendOrientation) {
        if (this.legendOrientation == legendOrientation) {
            return;
        }
        this.legendOrientation = legendOrientation;
        // Any value other than HORIZONTAL, such as an unrecognized int, lays the rows out
        // vertically.
        setOrientation(legendOrientation == HORIZONTAL ? HORIZONTAL : VERTICAL);
        refresh();
    }

    public final void setShowCheckboxes(boolean showCheckboxes) {
        if (this.showCheckboxes == showCheckboxes) {
            return;
        }
        this.showCheckboxes = showCheckboxes;
        refresh();
    }

    public final void setShowSeriesMarkers(boolean showSeriesMarkers) {
        if (this.showSeriesMarkers == showSeriesMarkers) {
            return;
        }
        this.showSeriesMarkers = showSeriesMarkers;
        refresh();
    }

    /**
     * Returns early when the id matches the current one; otherwise it hands the theme to
     * ThemeManager for this legend.
     */
    public final void setTheme(final int theme) {
        if (themeId == theme) {
            return;
        }
        ThemeManager.applyTheme(this, theme, getContext());
    }

    /**
     * Posts a layout request and a full sync. The sync rebinds every row, which is how rows pick
     * up a changed checkbox, marker, orientation or theme setting.
     */
    private void refresh() {
        post(requestLayoutTask);
        onDataSetChanged();
    }

    private abstract static class LegendTask implements Runnable {
        final LegendItemManager manager;
        final LegendItemsAdapter adapter;

        LegendTask(LegendItemManager manager, LegendItemsAdapter adapter) {
            this.manager = manager;
            this.adapter = adapter;
        }
    }

    private final static class SyncItemsTask extends LegendTask {

        SyncItemsTask(final LegendItemManager manager, final LegendItemsAdapter adapter) {
            super(manager, adapter);
        }

        @Override
        public void run() {
            // The adapter may have been replaced between posting and running this task, so a task
            // left over from the old adapter does nothing.
            if (manager.legend.adapter != adapter) {
                return;
            }
            final ObservableCollection dataSet = adapter.getDataSet();
            // A null data set, left by setDataSet(null), skips the sync and leaves the rows as
            // they are.
            if (dataSet != null) {
                manager.updateItems(dataSet);
            }
        }
    }

    private final static class BindItemsTask extends LegendTask {

        BindItemsTask(final LegendItemManager manager, final LegendItemsAdapter adapter) {
            super(manager, adapter);
        }

        @Override
        public void run() {
            // Unlike the sync task, this adds or removes no rows, so it fits changes to the items'
            // contents rather than to their count.
            final ObservableCollection dataSet = (ObservableCollection) adapter.getDataSet();
            if (dataSet != null) {
                manager.bindItems(dataSet);
            }
        }
    }

    private final static class LegendItemManager {

        final ArrayList<ILegendItem> items = new ArrayList<ILegendItem>();

        private final IxveVioLegend legend;

        /**
         * Binds data item i to row i for each data index. It expects at least as many rows as data
         * items, which updateItems ensures first. The finally block requests layout even if a bind
         * throws.
         */
        final void bindItems(List<?> dataSource) {
            try {
                for (int i = 0, oi = dataSource.size(); i < oi; i++) {
                    final Object dataItem = dataSource.get(i);
                    final ILegendItem legendItem = items.get(i);
                    legendItem.bindSeriesInfo(dataItem, legend);
                }
            } finally {
                legend.requestLayout();
            }
        }

        /**
         * Example: with 5 rows and 3 data items it removes rows 4 and then 3; with 2 rows and 4
         * items it creates rows 2 and 3 from the adapter's factory. When the counts are equal it
         * goes straight to rebinding.
         */
        final void updateItems(List<?> dataSource) {
            final int dataCount = dataSource.size();
            final int itemsCount = items.size();
            if (dataCount != itemsCount) {
                if (dataCount > itemsCount) {
                    final ILegendItemsFactory itemsFactory = legend.adapter.legendItemsFactory;
                    for (int i = itemsCount; i < dataCount; i++) {
                        addItem(itemsFactory.createLegendItem(legend));
                    }
                } else {
                    // Removing from the end keeps the lower indices valid, so list positions and
                    // child positions stay matched.
                    for (int i = itemsCount - 1; i >= dataCount; i--) {
                        removeItem(i);
                    }
                }
            }
            bindItems(dataSource);
        }

        private LegendItemManager(IxveVioLegend legend) {
            this.legend = legend;
        }

        /**
         * Adding to both the list and the view's children keeps their indices aligned, which
         * removeItem relies on when it removes by position.
         */
        private void addItem(ILegendItem item) {
            items.add(item);
            legend.addView(item.getItemView());
        }

        private void removeItem(int index) {
            items.remove(index);
            legend.removeViewAt(index);
        }
    }
}
