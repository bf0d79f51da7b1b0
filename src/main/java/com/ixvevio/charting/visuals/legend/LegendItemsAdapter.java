/*
 * Holds an observable data set and forwards its changes to registered observers such as the
 * legend. Any change to the collection, and any replacement of the set through setDataSet, calls
 * notifyDataSetChanged. notifyDataSetUpdated is not called within this class; outside code calls
 * it to report that items changed in place. Observers are kept in a list guarded by its own lock.
 */
package com.ixvevio.charting.visuals.legend;

import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;

import java.util.ArrayList;

public abstract class LegendItemsAdapter<TSource> {

    /**
     * Each register, unregister and notify call locks this list, so an observer added or removed
     * from another thread waits until a notification in progress has finished.
     */
    private final ArrayList<IAdapterDataObserver> observers = new ArrayList<IAdapterDataObserver>();
    private final ICollectionObserver<TSource> collectionObserver = new ICollectionObserver<TSource>() {
        @Override
        public void onCollectionChanged(ObservableCollection<TSource> sender, CollectionChangedEventArgs<TSource> args) {
            notifyDataSetChanged();
        }
    };

    /**
     * The legend uses this to create a row for each data item beyond the rows it already has.
     */
    public final ILegendItemsFactory legendItemsFactory;
    private ObservableCollection<TSource> dataSet;

    protected LegendItemsAdapter(ILegendItemsFactory legendItemsFactory) {
        this.legendItemsFactory = legendItemsFactory;
        // Starts with an empty collection, so getDataSet returns non-null until setDataSet(null)
        // is called. No observer is registered yet, so the notification raised here reaches
        // nobody.
        setDataSet(new ObservableCollection<TSource>());
    }

    public final void notifyDataSetChanged() {
        synchronized (observers) {
            for (int i = 0, oi = observers.size(); i < oi; i++) {
                observers.get(i).onDataSetChanged();
            }
        }
    }

    public final void notifyDataSetUpdated() {
        synchronized (observers) {
            for (int i = 0, oi = observers.size(); i < oi; i++) {
                observers.get(i).onDataSetUpdated();
            }
        }
    }

    public final void registerAdapterDataObserver(IAdapterDataObserver observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }

    public final void setDataSet(ObservableCollection<TSource> dataSet) {
        if (this.dataSet == dataSet) {
            return;
        }
        if (this.dataSet != null) {
            // Detaching from the old collection stops its later changes from reaching this
            // adapter's observers.
            this.dataSet.removeObserver(collectionObserver);
        }
        this.dataSet = dataSet;
        if (this.dataSet != null) {
            this.dataSet.addObserver(collectionObserver);
        }
        // Observers are told after every replacement, including one to null.
        notifyDataSetChanged();
    }

    public final void unregisterAdapterDataObserver(IAdapterDataObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public final ObservableCollection<TSource> getDataSet() {
        return dataSet;
    }

    public static interface IAdapterDataObserver {

        void onDataSetChanged();

        void onDataSetUpdated();
    }
}
