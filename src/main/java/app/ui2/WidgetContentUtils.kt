/*
 * Helpers for a widget session. provideContent hands composable content to the receiver found in
 * the calling coroutine's context. toPersistentList returns an ArrayList as a ReadOnlyList: it
 * reuses the list when it already is one, builds it when it is a builder, and copies the elements
 * otherwise.
 */
package app.ui2

import kotlin.coroutines.coroutineContext

import androidx.compose.runtime.Composable

import persistent.ReadOnlyList
import persistent.SnapshotList
import persistent.SnapshotListBuilder
import vector.SmallVector
import vector.VectorBuilder
import widget.ContentReceiverKey
import widget.SessionContentReceiver

object WidgetContentUtils {
    public suspend fun provideContent(content: @Composable () -> Unit) {
        // The receiver is found only through the calling coroutine's context. A coroutine without
        // a ContentReceiverKey element gets an IllegalStateException.
        val contentReceiver = coroutineContext[ContentReceiverKey] ?: throw IllegalStateException(
            "provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance"
        )
        (contentReceiver as SessionContentReceiver).provideContent(content)
    }
    
    public fun toPersistentList(list: ArrayList<*>): ReadOnlyList {
        if (list is ReadOnlyList) {
            return list
        }
        
        var snapshot : SnapshotList? = if (list is SnapshotList) {
            list
        } else {
            null
        }
        
        if (snapshot == null) {
            // A builder is finished by build instead of being copied element by element.
            snapshot = if (list is SnapshotListBuilder) {
                (list as VectorBuilder).build()
            } else {
                null
            }
            
            if (snapshot == null) {
                val empty = SmallVector.EMPTY
                var result : SnapshotList = empty
                val buffer = empty.buffer
                // An empty list returns the shared SmallVector.EMPTY itself.
                if (!list.isEmpty()) {
                    // Up to 32 elements still fit into a single flat buffer.
                    if (buffer.size + list.size <= 32) {
                        val elements = buffer.copyOf(buffer.size + list.size)
                        var i = buffer.size
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            elements[i] = iterator.next()
                            i++
                        }
                        result = SmallVector(elements)
                    } else {
                        val builder = VectorBuilder(empty, null, empty.buffer, 0)
                        builder.addAll(list)
                        result = builder.build()
                    }
                }
                return result
            } else {
                return snapshot
            }
        } else {
            return snapshot
        }
    }
}
