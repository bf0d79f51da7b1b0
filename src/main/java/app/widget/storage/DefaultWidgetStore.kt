/*
 * Caches one widget payload per key, reading it from the given file store on first load. A single
 * mutex serialises cache access and file deletion. observe and render both go through load first.
 */
package app.widget.storage

import android.content.Context
import app.widget.file.DefaultWidgetFileStore
import app.widget.render.RenderWidget
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

object DefaultWidgetStore : WidgetStore {
    private val mutex: Mutex = Mutex()

    // One loaded store per key, guarded by the mutex.
    private val cache = LinkedHashMap<String, WidgetPayload<String, Any>>()

    override suspend fun evict(context: Context, store: WidgetFileStore, key: String) {
        mutex.lock()
        try {
            cache.remove(key)
            // Done under the lock, so no load can re-cache the key between removal and deletion.
            store.fileFor(context, key).delete()
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun load(context: Context, store: WidgetFileStore, key: String): WidgetPayload<String, Any> {
        mutex.lock()
        try {
            // Only the key is checked, so a cached payload is returned even when another store is
            // passed.
            cache[key]?.let { return it }
            val loaded = store.read(context, key)
            cache[key] = loaded
            return loaded
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun observe(context: Context, store: WidgetFileStore, key: String): Any? {
        return load(context, store, key).data.first()
    }

    override suspend fun render(context: Context, store: DefaultWidgetFileStore, key: String, render: RenderWidget): Any? {
        return load(context, store, key).updateData(render)
    }
}
