package app.belvara;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class BelvaRaSettings {

    /**
     * The only entry, at index 0, is the property reference for getBelvaRaWidgetUserConfigStore
     * on Context, built once in the static initializer.
     */
    public static final KProperty[] delegates;
    public static final b6.a_2 userConfigStore;
    public static final c6.f_2 symbolKey;

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(BelvaRaSettings.class, "belvaRaWidgetUserConfigStore", "getBelvaRaWidgetUserConfigStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        delegates = new KProperty[]{Reflection.property1(propertyReference)};
        userConfigStore = ad.a2_2.a("mini_chart_widget_user_config", null, 14);
        symbolKey = new c6.f_2("symbol");
    }
}
