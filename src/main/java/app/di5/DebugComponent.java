/*
 * Debug-scope container that holds the app-wide AppContainer and its own registry, and hands out
 * the debug flow event sink through that registry.
 */
package app.di5;

import app.di7.AppContainer;

import debugnavigation.DebugFlowEventSink;

import background.Container;

import app.serializer.traders.SerializerProvider;

import registry.ConcurrentRegistry;

public final class DebugComponent implements Container {
    public final AppContainer component;
    public final ConcurrentRegistry cache;

    public DebugComponent(AppContainer appContainer) {
        this.component = appContainer;
        this.cache = new ConcurrentRegistry(11);
    }

    @Override
    public final ConcurrentRegistry getRegistry() {
        return this.cache;
    }

    /**
     * Looked up in this component's own registry, not the AppContainer's, so each DebugComponent
     * instance keeps its own sink entry.
     */
    public final DebugFlowEventSink eventSink() {
        SerializerProvider factory = new SerializerProvider(21);
        return (DebugFlowEventSink) this.cache.resolve("com.garmetor.common.debug.navigation.DebugFlowEventSink", factory);
    }
}
