package app.widget.profitloss;

import app.ui2.ModelMappers;

import preferences.ResourceHolder;

import reflect.PropertyRef;

import runtime.PropertyReference;
import runtime.Reflection;

/**
 * Holds the widget's data stores.
 */
public abstract class ProfitLossStores {
    public static final PropertyRef[] storeProperties;
    public static final ResourceHolder userConfigStore;

    static {
        PropertyReference propertyReference = new PropertyReference(ProfitLossStores.class, "profitLossConfigStore", "getProfitLossConfigStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        // Reference to the profitLossConfigStore getter on Context, kept for delegated access.
        storeProperties = new PropertyRef[]{Reflection.factory.property1(propertyReference)};
        // The stored data is looked up by this session name.
        userConfigStore = ModelMappers.newSession("profit_loss_widget_user_config", null, 14);
    }
}
