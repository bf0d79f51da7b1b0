package tt

import app.store.StringSetStore

/** The entry point through which a widget learns whether a refresh of its data is running. */
interface SessionEntryPoint {
    fun statusProvider(): StringSetStore
}
