/*
 * Wraps a float series as an immutable value whose equality and hash follow the array's contents.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class Graph(val data: FloatArray) {

    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Graph
        return data.contentEquals(other.data)
    }

    /**
     * A content hash gives equal graphs the same hash, matching equals.
     */
    override fun hashCode(): Int = data.contentHashCode()
}
