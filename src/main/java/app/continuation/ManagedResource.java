/*
 * Adapts a v8.e_2 to Closeable so it can be used in try-with-resources; close forwards to the
 * wrapped object.
 */
package app.continuation;

import java.io.Closeable;

public final class ManagedResource implements Closeable {
   public final v8.e_2 resource;

   public ManagedResource(v8.e_2 resource) {
      this.resource = resource;
   }

   @Override
   public final void close() {
      this.resource.close();
   }
}
