package app.pendingorders;

import android.content.Context;

import app.belvara.IndexedTaggedFlow;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

public final class PendingOrdersWidgetComponent {
    public final CabinetApplicationDelegate application;
    public final jb0.i_2 configFlow;

    public PendingOrdersWidgetComponent(CabinetApplicationDelegate application) {
        this.application = application;
        Context applicationContext = application.getApplicationContext();
        b6.a_2 userConfigStore = PendingOrdersConfigStoreKt.userConfigStore;
        m80.v_2 property = PendingOrdersConfigStoreKt.delegatedProperties[0];
        // Built once per component from the store bound to the application context, which outlives
        // any shorter-lived context.
        this.configFlow = jb0.u_2.p(new IndexedTaggedFlow(((z5.e_2) userConfigStore.a(applicationContext)).a(), 25));
    }
}
