package app.store;

/**
 * Wraps a single StorageRegistry reference set at construction.
 */
public final class StorageRegistryHolder {
    public final StorageRegistry registry;

    public StorageRegistryHolder(StorageRegistry registry) {
        super();
        this.registry = registry;
    }
}
