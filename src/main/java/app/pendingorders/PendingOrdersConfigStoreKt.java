package app.pendingorders;

import app.ui2.a2_2;

import kotlin.jvm.internal.PropertyReference1Impl;
import f80.j0_2;

public abstract class PendingOrdersConfigStoreKt {
    public static final m80.v_2[] delegatedProperties;
    public static final b6.a_2 userConfigStore;

    static {
        PropertyReference1Impl propertyRef = new PropertyReference1Impl(PendingOrdersConfigStoreKt.class, "pendingOrdersWidgetUserConfigStore", "getPendingOrdersWidgetUserConfigStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        delegatedProperties = new m80.v_2[]{j0_2.a.g(propertyRef)};
        // Created once in the static initializer, so every caller shares this single store
        // instance.
        userConfigStore = a2_2.a("pending_orders_widget_user_config", null, 14);
    }
}
