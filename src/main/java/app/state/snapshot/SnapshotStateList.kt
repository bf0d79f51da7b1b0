/*
 * Keeps a mutable list whose contents live in a persistent list held by a chain of p_2 records,
 * with stateHolder as the head. Reads go through getReadableState and ask that record's list in
 * field c. Each write reads the list and field d together under the r_2.a lock and builds a new
 * persistent list. Only when that list differs does it commit with trySetState while holding
 * n_2.b, then call n_2.o after the lock is released. Because trySetState compares d with the value
 * read, a write that lost a race retries from a fresh read; field e counts structural changes
 * only.
 */
package app.state.snapshot

import java.util.RandomAccess
import app.state.snapshot.c_2
import app.state.snapshot.i_2
import app.state.snapshot.n_2
import app.state.snapshot.p_2
import app.state.snapshot.r_2
import app.state.snapshot.u_2
import app.state.snapshot.v_2
import app.state.snapshot.x_2
import app.state.snapshot.z_2

class SnapshotStateList : v_2, MutableList<Any?>, RandomAccess {

    var stateHolder: p_2

    /**
     * The head record starts with the same empty list that clear writes; when n_2.k returns
     * something other than a c_2, a second record built with 1 and that list is linked behind it
     * through field b.
     */
    init {
        val persistentList = g2.g_2.c
        val snapshot = n_2.k()
        val record = p_2(snapshot.g(), persistentList)
        if (snapshot !is c_2) {
            record.b = p_2(1, persistentList)
        }
        stateHolder = record
    }

    override val size: Int
        get() = getReadableState().c.size

    /**
     * Returns false and writes nothing when add_3 hands back a list equal to the current one.
     */
    override fun add(element: Any?): Boolean {
        do {
            val length: Int
            val elements: f2.b_2
            // d and c are read together under r_2.a so the count passed to trySetState matches the
            // list the copy was built from.
            synchronized(r_2.a) {
                val holder = n_2.i(stateHolder) as p_2
                length = holder.d
                elements = holder.c
            }
            val elementsCopy = elements.add_3(element)
            if (elementsCopy == elements) {
                return false
            }
            val record = stateHolder
            val snapshot: i_2
            val holderState: Boolean
            synchronized(n_2.b) {
                snapshot = n_2.k()
                holderState = trySetState(n_2.x(record, this, snapshot) as p_2, length, elementsCopy, true)
            }
            n_2.o(snapshot, this)
        } while (!holderState)
        return true
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        return mutate(l1.t_2(index, elements))
    }

    /**
     * Returns null for any three records.
     */
    override fun c(
        value: x_2,
        value2: x_2,
        value3: x_2
    ): x_2? {
        return null
    }

    /**
     * Unlike the other writes, clear compares no counts: it replaces the list with the empty one
     * and raises both d and e by one, even when the list is already empty.
     */
    override fun clear() {
        val record = stateHolder
        val snapshot: i_2
        synchronized(n_2.b) {
            snapshot = n_2.k()
            val writable = n_2.x(record, this, snapshot) as p_2
            synchronized(r_2.a) {
                writable.c = g2.g_2.c
                writable.d++
                writable.e++
            }
        }
        n_2.o(snapshot, this)
    }

    override fun contains(element: Any?): Boolean {
        return getReadableState().c.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        return getReadableState().c.containsAll(elements)
    }

    override fun d(): x_2 {
        return stateHolder
    }

    override fun get(index: Int): Any? {
        return getReadableState().c.get(index)
    }

    override fun indexOf(element: Any?): Int {
        return getReadableState().c.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return getReadableState().c.isEmpty()
    }

    override fun iterator(): MutableIterator<Any?> {
        return listIterator()
    }

    /**
     * Links value in front of the current head through its b field and makes it the new head, so
     * the previous chain stays reachable behind it.
     */
    override fun j(value: x_2) {
        value.b = stateHolder
        stateHolder = value as p_2
    }

    override fun lastIndexOf(element: Any?): Int {
        return getReadableState().c.lastIndexOf(element)
    }

    override fun listIterator(): MutableListIterator<Any?> {
        return u_2(this, 0)
    }

    fun getReadableState(): p_2 {
        val transferOption = stateHolder
        return n_2.u(
            transferOption,
            this
        ) as p_2
    }

    /**
     * Returns field e, which structural writes raise but set does not; e.g. a set followed by an
     * add raises it by 1, not 2.
     */
    fun getModCount(): Int {
        val transferOption = stateHolder
        return (n_2.i(transferOption) as p_2).e
    }

    /**
     * Applies mutator to a builder made from the current list and returns the mutator's result
     * cast to Boolean; when the built list equals the old one, nothing is written. After a lost
     * race the whole mutator runs again on a fresh builder, so it must have the same effect when
     * repeated.
     */
    fun mutate(mutator: Function1<g2.d_2, Any?>): Boolean {
        while (true) {
            val length: Int
            val holder: f2.b_2
            synchronized(r_2.a) {
                val current = n_2.i(stateHolder) as p_2
                length = current.d
                holder = current.c
            }

            val result = holder.builder()
            val applyResult = mutator.invoke(result)
            val elements = result.j()

            if (elements != holder) {
                val record = stateHolder
                val snapshot: i_2
                val holderState: Boolean
                synchronized(n_2.b) {
                    snapshot = n_2.k()
                    holderState = trySetState(n_2.x(record, this, snapshot) as p_2, length, elements, true)
                }
                n_2.o(snapshot, this)
                if (!holderState) {
                    continue
                }
            }
            return applyResult as Boolean
        }
    }

    override fun removeAt(index: Int): Any? {
        // The old element is read once before the loop, so that value is returned whether or not
        // the list changes.
        val elementAtUsages = get(index)
        do {
            val length: Int
            val element: f2.b_2
            synchronized(r_2.a) {
                val holder = n_2.i(stateHolder) as p_2
                length = holder.d
                element = holder.c
            }

            val removeResult = element.w(index)

            if (removeResult == element) {
                return elementAtUsages
            }

            val record = stateHolder
            val snapshot: i_2
            val holderState: Boolean
            synchronized(n_2.b) {
                snapshot = n_2.k()
                holderState = trySetState(n_2.x(record, this, snapshot) as p_2, length, removeResult, true)
            }
            n_2.o(snapshot, this)
        } while (!holderState)

        return elementAtUsages
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        do {
            val length: Int
            val elementsArray2: f2.b_2
            synchronized(r_2.a) {
                val holder = n_2.i(stateHolder) as p_2
                length = holder.d
                elementsArray2 = holder.c
            }

            // The filter is the r_2 built from 2 and elements; an unchanged list means false and
            // no write.
            val removeAllResult = (elementsArray2 as g2.a_2)
                .u(androidx.fragment.app.r_2(2, elements))

            if (removeAllResult == elementsArray2) {
                return false
            }

            val record = stateHolder
            val snapshot: i_2
            val holderState: Boolean
            synchronized(n_2.b) {
                snapshot = n_2.k()
                holderState = trySetState(n_2.x(record, this, snapshot) as p_2, length, removeAllResult, true)
            }
            n_2.o(snapshot, this)
        } while (!holderState)
        return true
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        // Goes through mutate with the r_2 built from 4 and elements, so the result is whatever
        // that function returns.
        return mutate(androidx.fragment.app.r_2(4, elements))
    }

    override fun set(index: Int, element: Any?): Any? {
        val elementAtUsages = get(index)
        do {
            val length: Int
            val elementsCopy: f2.b_2
            synchronized(r_2.a) {
                val holder = n_2.i(stateHolder) as p_2
                length = holder.d
                elementsCopy = holder.c
            }

            val setResult = elementsCopy.set_2(index, element)

            if (setResult == elementsCopy) {
                return elementAtUsages
            }

            val record = stateHolder
            val snapshot: i_2
            val holderState: Boolean
            synchronized(n_2.b) {
                snapshot = n_2.k()
                // false leaves e unchanged, because replacing an element keeps the size the same.
                holderState = trySetState(n_2.x(record, this, snapshot) as p_2, length, setResult, false)
            }
            n_2.o(snapshot, this)
        } while (!holderState)
        return elementAtUsages
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        // Accepts 0 <= fromIndex <= toIndex <= size; e.g. with size 3, subList(1, 3) passes while
        // subList(2, 1) and subList(1, 4) reach c2.m1_2.a.
        if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size)) {
            c2.m1_2.a("fromIndex or toIndex are out of bounds")
        }
        return z_2(this, fromIndex, toIndex)
    }

    override fun toString(): String {
        // Reads through n_2.i directly rather than through getReadableState.
        return "SnapshotStateList(value=" + (n_2.i(stateHolder) as p_2).c + ")@" + hashCode()
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        do {
            val length: Int
            val elementsCopy: f2.b_2
            synchronized(r_2.a) {
                val holder = n_2.i(stateHolder) as p_2
                length = holder.d
                elementsCopy = holder.c
            }

            val addAllResult = elementsCopy.addAll_2(elements)

            if (addAllResult == elementsCopy) {
                return false
            }

            val record = stateHolder
            val snapshot: i_2
            val holderState: Boolean
            synchronized(n_2.b) {
                snapshot = n_2.k()
                holderState = trySetState(n_2.x(record, this, snapshot) as p_2, length, addAllResult, true)
            }
            n_2.o(snapshot, this)
        } while (!holderState)
        return true
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        return u_2(this, index)
    }

    override fun add(index: Int, element: Any?) {
        do {
            val length: Int
            val elementsCopy: f2.b_2
            synchronized(r_2.a) {
                val holder = n_2.i(stateHolder) as p_2
                length = holder.d
                elementsCopy = holder.c
            }

            val addResult = elementsCopy.add_2(index, element)

            if (addResult == elementsCopy) {
                return
            }
            val record = stateHolder
            val snapshot: i_2
            val holderState: Boolean
            synchronized(n_2.b) {
                snapshot = n_2.k()
                holderState = trySetState(n_2.x(record, this, snapshot) as p_2, length, addResult, true)
            }
            n_2.o(snapshot, this)
        } while (!holderState)
    }

    override fun remove(element: Any?): Boolean {
        do {
            val length: Int
            val elementsCopy: f2.b_2
            synchronized(r_2.a) {
                val holder = n_2.i(stateHolder) as p_2
                length = holder.d
                elementsCopy = holder.c
            }

            val list = elementsCopy as g2.a_2
            var removeResult: f2.b_2 = list
            // Removes only the first match that indexOf finds; with -1 the list stays the same
            // object and false is returned.
            val indexOfElement = list.indexOf(element)
            if (indexOfElement != -1) {
                removeResult = removeResult.w(indexOfElement)
            }

            if (removeResult == elementsCopy) {
                return false
            }
            val record = stateHolder
            val snapshot: i_2
            val holderState: Boolean
            synchronized(n_2.b) {
                snapshot = n_2.k()
                holderState = trySetState(n_2.x(record, this, snapshot) as p_2, length, removeResult, true)
            }
            n_2.o(snapshot, this)
        } while (!holderState)
        return true
    }

    companion object {
        @JvmStatic
        fun trySetState(
            state: p_2,
            expectedModCount: Int,
            newElements: f2.b_2,
            structurallyChanged: Boolean
        ): Boolean {
            // d is checked and updated under r_2.a, the same lock writers hold while reading it.
            // E.g. with expected 7 and d = 7, c is replaced, e rises if structurallyChanged, d
            // becomes 8 and true is returned; any other d leaves the record untouched and gives
            // false.
            synchronized(r_2.a) {
                val modCount = state.d
                if (modCount == expectedModCount) {
                    state.c = newElements
                    if (structurallyChanged) {
                        state.e += 1
                    }
                    state.d = modCount + 1
                    return true
                }
                return false
            }
        }
    }
}
