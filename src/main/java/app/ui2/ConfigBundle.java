/*
 * Immutable holder that copies store, source and sink from a BundleBuilder, casting each one; a
 * value of another type throws ClassCastException.
 */
package app.ui2;

public final class ConfigBundle {
    public final PurchaseStore store;
    public final ConfigSource source;
    public final LogSink sink;

    public ConfigBundle(BundleBuilder bundleBuilder) {
        this.store = (PurchaseStore) bundleBuilder.store;
        this.source = (ConfigSource) bundleBuilder.source;
        this.sink = (LogSink) bundleBuilder.sink;
    }
}
