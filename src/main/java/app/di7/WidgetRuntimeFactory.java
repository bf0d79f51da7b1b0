/*
 * Builds widget runtimes and widget presence objects for the container, choosing what to build by
 * kind inside invoke. Kinds 0 to 2 go through container.cache.getOrCreate with a
 * WidgetComponentFactory. Kinds 3 to 5 construct directly, and the default constructs directly but
 * takes its presence from the cache. A JobRef shared with other factories carries an object that
 * is set elsewhere; its value is read at build time and passed on, as null while still unset.
 */
package app.di7;

import com.garmetor.common.feature.widget.ui.GlanceWidgetPresence;
import com.garmetor.jaldalia.feature.widget.data.belvara.BelvaRaRuntimeImpl;
import com.garmetor.jaldalia.feature.widget.data.openpositions.OpenPositionsRuntimeImpl;
import com.garmetor.jaldalia.feature.widget.data.pendingorders.PendingOrdersRuntimeImpl;

import glance.GlanceUpdateCoordinator;

import kotlin.jvm.functions.Function0;

import ref.JobRef;

public final class WidgetRuntimeFactory implements Function0 {
   public final int kind;
   public final AppContainer container;
   /**
    * Read here and never written. Whatever it holds when invoke runs is cast and passed on, so
    * invoking before the holder is filled hands null to the new object.
    */
   public final JobRef ref;

   public WidgetRuntimeFactory(AppContainer container, JobRef ref, int kind) {
      this.kind = kind;
      this.container = container;
      this.ref = ref;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         // Kinds 0, 1 and 2 look up runtimes by key and pass this ref on to the
         // WidgetComponentFactory that builds them.
         case 0: {
            AppContainer appContainer = this.container;
            return (BelvaRaRuntimeImpl) appContainer.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.belvara.BelvaRaRuntimeImpl",
                  new WidgetComponentFactory(appContainer, this.ref, 1));
         }
         case 1: {
            AppContainer appContainer = this.container;
            return (OpenPositionsRuntimeImpl) appContainer.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.openpositions.OpenPositionsRuntimeImpl",
                  new WidgetComponentFactory(appContainer, this.ref, 3));
         }
         case 2: {
            AppContainer appContainer = this.container;
            return (PendingOrdersRuntimeImpl) appContainer.cache.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.pendingorders.PendingOrdersRuntimeImpl",
                  new WidgetComponentFactory(appContainer, this.ref, 14));
         }
         case 3: {
            Object value;
            // This case casts the ref's value to GlanceUpdateCoordinator, while cases 4 and 5 cast
            // it to GlanceWidgetPresence, so a ref used with kind 3 must hold the coordinator
            // type.
            return new GlanceWidgetPresence(this.container.application, (value = this.ref.value) == null ? null : (GlanceUpdateCoordinator) value);
         }
         case 4: {
            AppContainer appContainer = this.container;
            Object value;
            return new BelvaRaRuntimeImpl(appContainer.getWidgetBelvaRaSource(), appContainer.getBelvaRaSnapshotStore(),
                  appContainer.getBelvaRaWidgetUserConfigDataRepository(), appContainer.getGlanceWidgetSurfaceUpdater(),
                  appContainer.getInMemoryWidgetRefreshState(), appContainer.getAccountManagerSessionStore(),
                  appContainer.getAuthSessionDataRepository(), appContainer.getAppLifecycle(), appContainer.getTradingSocketLease(),
                  (value = this.ref.value) == null ? null : (GlanceWidgetPresence) value);
         }
         case 5: {
            AppContainer appContainer = this.container;
            Object value;
            return new OpenPositionsRuntimeImpl(appContainer.getWidgetOpenPositionsSource(), appContainer.getOpenPositionsSnapshotStore(),
                  appContainer.getGlanceWidgetSurfaceUpdater(), appContainer.getInMemoryWidgetRefreshState(),
                  appContainer.getAccountManagerSessionStore(), appContainer.getAuthSessionDataRepository(),
                  appContainer.getAppLifecycle(), appContainer.getTradingSocketLease(),
                  (value = this.ref.value) == null ? null : (GlanceWidgetPresence) value);
         }
         // Builds the same BelvaRa runtime as kind 4, except the presence comes from the cache
         // under the GlanceWidgetPresence key with a WidgetPresenceFactory, not from the ref.
         default: {
            AppContainer appContainer = this.container;
            return new BelvaRaRuntimeImpl(appContainer.getWidgetBelvaRaSource(), appContainer.getBelvaRaSnapshotStore(),
                  appContainer.getBelvaRaWidgetUserConfigDataRepository(), appContainer.getGlanceWidgetSurfaceUpdater(),
                  appContainer.getInMemoryWidgetRefreshState(), appContainer.getAccountManagerSessionStore(),
                  appContainer.getAuthSessionDataRepository(), appContainer.getAppLifecycle(), appContainer.getTradingSocketLease(),
                  (GlanceWidgetPresence) appContainer.cache.getOrCreate("com.garmetor.common.feature.widget.ui.GlanceWidgetPresence",
                        new WidgetPresenceFactory(appContainer, this.ref, 0)));
         }
      }
   }
}
