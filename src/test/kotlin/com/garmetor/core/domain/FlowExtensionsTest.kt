package com.garmetor.core.domain

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowExtensionsTest {

    @Test
    fun pairwiseEmitsEachValueWithItsPredecessor() = runBlocking {
        assertEquals(listOf(1 to 2, 2 to 3), flowOf(1, 2, 3).pairwise().toList())
        assertEquals(emptyList<Pair<Int, Int>>(), flowOf(1).pairwise().toList())
    }

    @Test
    fun mapDistinctNotNullChangesSkipsNullsAndRepeats() = runBlocking {
        val values = flowOf(1, 2, 3, 4, 5).mapDistinctNotNullChanges { if (it == 3) null else it / 2 }
        assertEquals(listOf(0, 1, 2), values.toList())
        assertEquals(listOf(0, 5, 6), flowOf(5, 6).onStartEmit(0).mapDistinctChanges { it }.toList())
    }
}
