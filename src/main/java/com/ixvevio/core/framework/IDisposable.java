package com.ixvevio.core.framework;

/**
 * An object that holds resources to release; close() is the same as dispose(), so it can stand in
 * try-with-resources.
 */
public interface IDisposable extends AutoCloseable {
    void dispose();

    @Override
    void close();
}
