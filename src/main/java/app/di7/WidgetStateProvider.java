/*
 * Reads a shared JobRef when invoked and returns its value cast to widget state, config or session
 * according to kind, or null while the ref is unset.
 */
package app.di7;

import kotlin.jvm.functions.Function0;

import ref.JobRef;

import widgetconfig.SharedWidgetConfig;

import widgetsession.SharedWidgetSession;

import widgetstate.SharedWidgetState;

public final class WidgetStateProvider implements Function0 {
   public final int kind;
   public final JobRef ref;

   public WidgetStateProvider(JobRef ref, int kind) {
      this.kind = kind;
      this.ref = ref;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            Object value = this.ref.value;
            return value == null ? null : (SharedWidgetState) value;
         }
         case 1: {
            Object value = this.ref.value;
            return value == null ? null : (SharedWidgetConfig) value;
         }
         // Any kind other than 0 or 1 reads the value as a SharedWidgetSession.
         default: {
            Object value = this.ref.value;
            return value == null ? null : (SharedWidgetSession) value;
         }
      }
   }
}
