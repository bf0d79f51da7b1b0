/*
 * Keeps one integer `kind`, one integer `pos` and one untyped `data` slot, and each group of
 * methods casts `data` to the type it needs and gives `pos` its own meaning. The groups are: a
 * JSON text writer over a `CharArray` (`ensureCapacity` grows it), a bottom-sheet click action, a
 * duplicate-free list in a `LongArray`, a keyframe store in an `IntKeyMap`, a weak-reference
 * bitmap cache in a `LinkedHashMap` of bucket lists, and a recursive JSON tree reader over a
 * `JsonReader`. Calling a method whose cast does not match what `data` holds throws
 * `ClassCastException`, so callers must stay within the role their constructor set up.
 */
package animation2

import android.graphics.Bitmap
import android.view.View
import bitmapcache.CacheEntry
import bitmapcache.CacheKey
import com.google.android.material.bottomsheet.BottomSheetBehavior
import intmap.IntKeyMap
import java.lang.ref.WeakReference
import java.util.Arrays
import jsoncore.JsonErrors
import jsoncore.JsonEscapes
import jsoncore.JsonReader
import jsoncore.JsonWriter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.g_2
import viewaction.ViewCommand

/**
 * Implements `ViewCommand` through `onClickView` and `JsonWriter` through the `write*` methods,
 * and both use the same `pos` and `data` fields.
 */
class JsonBuffer : ViewCommand, JsonWriter {
    /**
     * Fixed at construction; of the shown methods only `toString` reads it, printing the char
     * buffer when it equals 11.
     */
    val kind: Int
    /**
     * Means something different per role: the write index and text length for the char buffer, the
     * sheet state for clicks, the element count for the long list, the puts since the last trim
     * for the bitmap cache, and the object nesting depth for the JSON reader.
     */
    var pos: Int
    var data: Any?

    constructor(pos: Int, data: Any?, kind: Int) : super() {
        this.kind = kind
        this.pos = pos
        this.data = data
    }

    /**
     * Leaves `data` null, so it must be assigned before any method that casts it is called.
     */
    constructor(kind: Int, flag: Boolean) : super() {
        this.kind = kind
        this.pos = 0
        this.data = null
    }

    constructor(data: Any?, pos: Int, kind: Int) : super() {
        this.kind = kind
        this.data = data
        this.pos = pos
    }

    /**
     * Sets up the reading role: `data` holds the lexer and `pos` starts at zero as the object
     * depth counted by `readJsonElement`.
     */
    constructor(configuration: g_2, lexer: JsonReader) : super() {
        this.kind = 12
        this.pos = 0
        this.data = lexer
    }

    /**
     * Kind 1 gets the map used by `putBitmap` and `trimCache`, kind 13 gets a `StringBuilder`, and
     * any other kind gets the `IntKeyMap` used by `putFloatEntry`, with `pos` set to 300.
     */
    constructor(kind: Int) : super() {
        this.kind = kind
        when (kind) {
            1 -> {
                this.pos = 0
                this.data = LinkedHashMap<Any, Any>()
            }
            13 -> {
                this.pos = 0
                this.data = StringBuilder()
            }
            else -> {
                this.pos = 300
                this.data = IntKeyMap()
            }
        }
    }

    override fun writeChar(char: Char) {
        ensureCapacity(pos, 1)
        (data as CharArray).let { elementData->
            elementData[this.pos++] = char
        }
    }

    /**
     * Writes `str` in double quotes. The fast path copies the whole string after the opening quote
     * and scans the copy against `escapeMarkers`. If nothing needs escaping, only the closing
     * quote is added; for "ab" at pos 0 this gives four chars and pos 4.
     */
    override fun writeString(str: String) {
        val constCapacity = 2
        // The two extra slots are for the opening and closing quotes, so the fast path never needs
        // to grow the buffer again.
        val indexAfterEscape = str.length + constCapacity
        ensureCapacity(pos, indexAfterEscape)
        var firstTempIndex = pos
        val decodedStr = (data as CharArray)
        decodedStr[firstTempIndex++] = '\"'
        val index = firstTempIndex
        val lastPossibleEscapeIndex = str.length + index
        str.toCharArray(decodedStr, firstTempIndex, 0, str.length)
        var indexOfNextEscape = index

        while (indexOfNextEscape < lastPossibleEscapeIndex) {
            // find the first character that needs escaping
            val ix = decodedStr[indexOfNextEscape].code
            val array = JsonEscapes.escapeMarkers
            // Chars whose code lies beyond the marker table, or whose marker is 0, are kept as
            // copied.
            if (ix >= array.size || array[ix] == 0.toByte()) {
                indexOfNextEscape++
                continue
            } else { // so we know that we need to escape
                // Index in `str` of the first char that needs escaping; from here on the chars are
                // rewritten one by one over the bulk copy, because escapes change the length.
                var fromPos = indexOfNextEscape - index
                while (fromPos < str.length) {  // write the rest of the string char by char
                    // A char becomes at most two chars unless it has a replacement string, and
                    // that longer case is ensured again before the copy.
                    ensureCapacity(indexOfNextEscape, constCapacity)
                    val ch = str[fromPos]
                    val array1 = JsonEscapes.escapeMarkers
                    var controlCharEscapedIdx: Int
                    if (ch.code >= array1.size || array1[ch.code] == 0.toByte()) {
                        controlCharEscapedIdx = indexOfNextEscape
                        (data as CharArray).also {
                            charArray ->
                            charArray[controlCharEscapedIdx++] = ch
                        }
                    } else {
                        val elem = array1[ch.code]
                        // Marker 1 means the whole replacement from `escapeStrings`; any other
                        // nonzero marker is itself the char written after a backslash.
                        if (elem == 1.toByte()) { // substitute with readable string representation
                            val spaceninja = JsonEscapes.escapeStrings[ch.code]
                            ensureCapacity(indexOfNextEscape, spaceninja.length)
                            spaceninja.toCharArray(data  as CharArray, indexOfNextEscape, 0, spaceninja.length)
                            indexOfNextEscape += spaceninja.length
                            pos = indexOfNextEscape
                            fromPos += 1
                            continue
                        } else {
                            val actualEscapedIndex = indexOfNextEscape + 1
                            (data as CharArray).also { charArray1 ->
                                charArray1[indexOfNextEscape] = '\\'
                                charArray1[actualEscapedIndex] = (elem).toInt().toChar()
                            }
                            controlCharEscapedIdx = indexOfNextEscape + 2
                            pos = controlCharEscapedIdx
                        }
                    }
                    indexOfNextEscape = controlCharEscapedIdx
                    fromPos += 1
                }
                // The slow path ends here with the closing quote, and `pos` ends up just past it.
                ensureCapacity(indexOfNextEscape, 1)
                (data as CharArray).also { charArray ->
                    charArray[indexOfNextEscape] = '\"'
                }
                pos = indexOfNextEscape + 1
                return
            }
        }
        decodedStr[lastPossibleEscapeIndex] = '\"'
        pos = lastPossibleEscapeIndex + 1
    }

    /**
     * Copies the text as it is, with no quotes or escaping; an empty string returns without
     * touching the buffer.
     */
    override fun writeRaw(raw: String) {
        val len = raw.length
        if (len == 0) return
        ensureCapacity(pos, len)
        var dstStart = pos
        raw.toCharArray(data as CharArray, pos, 0, raw.length)
        pos = (dstStart + len)
    }

    /**
     * Asks the behavior held in `data` to move to the state stored in `pos`, and always reports
     * the click as handled.
     */
    override fun onClickView(view: View): Boolean{
        (data as BottomSheetBehavior<*>).setState(pos);
        return true;
    }

    /**
     * Appends only values not already present, found by a linear scan. When full, the array grows
     * to the larger of `pos`+1 and twice its size; for example, size 4 grows to 8 and size 0 grows
     * to 1.
     */
    fun addLong(value: Long) {
        if (!containsLong(value)) {
            if (pos >= (data as LongArray).size) {
                data = Arrays.copyOf(
                    (data as LongArray),
                    Math.max(pos + 1, (data  as LongArray).size * 2)
                )
            }
            (data as LongArray)[pos] = value
            if (pos >= pos) {
                pos++
            }
        }
    }

    /**
     * Wraps the value in a `LINEAR` keyframe, stores it under `index` and returns it to the
     * caller.
     */
    fun putFloatEntry(
        element: Float?,
        index: Int
    ): Keyframe {
        val entry = Keyframe(element, Easings.LINEAR)
        (data as IntKeyMap).put(index, entry)
        return entry
    }

    /**
     * Resets the put counter, drops every entry whose bitmap has been collected, and removes
     * buckets that become empty.
     */
    fun trimCache(){
        pos = 0
        with((data as LinkedHashMap<*, ArrayList<*>>).values.iterator()) {
            while (hasNext()) {
                val list = next() as ArrayList<*>
                if (list.size > 1) {
                    // `removed` shifts the lookup back after each removal. With three entries
                    // where the first and third are cleared: step 0 removes list[0], step 1 checks
                    // list[0] and keeps it, and step 2 checks list[1] and removes it.
                    val first = list.size
                    var removed = 0
                    for (index in 0 until first) {
                        if ((list.get(index - removed) as CacheEntry).bitmapRef.get() == null) {
                            list.removeAt(index - removed)
                            removed++
                        }
                    }
                    if (list.isEmpty()) {
                        // Removing through the iterator avoids a `ConcurrentModificationException`
                        // on the map.
                        remove()
                    }
                } else if ((list.firstOrNull() as CacheEntry?)?.bitmapRef?.get() == null) {
                    remove()
                }
            }
        }
    }

    /**
     * Synchronized together with `trimMemory` on this object. The new entry goes before the first
     * existing entry whose size is at most `strength`, keeping sizes descending; for example,
     * [5,3] with strength 4 gives [5,4,3]. Only the entry at that position is replaced, and only
     * when it holds the same bitmap instance.
     */
    @Synchronized
    fun putBitmap(key: CacheKey, bitmap: Bitmap?, maxSize: Map<*, *>, strength: Int) {
        // 1. 取出目标桶
        val cacheBucket = (data as LinkedHashMap<Any?, Any?>).getOrPut(key) {
            ArrayList<Any?>()
        } as ArrayList<Any?>

        // 2. 构造 Entry
        val hashCode = System.identityHashCode(bitmap)
        // The weak reference lets the bitmap be collected, and `trimCache` later drops the cleared
        // entry.
        val weakRef = WeakReference(bitmap)
        val entry = CacheEntry(hashCode, weakRef, maxSize, strength)

        // 3. 插入 Entry (降序插入)
        var index = -1
        for (i in cacheBucket.indices) {
            val existingEntry = cacheBucket[i] as CacheEntry
            if (strength >= existingEntry.size) {
                var replace = false
                if (existingEntry.identityHash == hashCode) {
                    val cachedBitmap = existingEntry.bitmapRef.get()
                    if (cachedBitmap === bitmap) {
                        replace = true
                    }
                }
                if (replace) {
                    // 直接替换旧 Entry
                    cacheBucket[i] = entry
                } else {
                    // 插入新 Entry
                    cacheBucket.add(i, entry)
                }
                index = i
                break
            }
        }
        // 没找到，直接追加
        if (index == -1) {
            cacheBucket.add(entry)
        }

        // 4. 更新计数并触发清理
        val previousCount = pos
        pos = previousCount + 1
        // The test uses the count before the increment, so the put that finds 10 already counted
        // raises it to 11 and then trims, which resets it to 0.
        if (previousCount >= 10) {
            trimCache()
        }
    }

    @Synchronized
    fun trimMemory(level: Int) {
        // Trims for levels of 10 or more except exactly 20: 5 and 20 do nothing, while 15 and 40
        // trim.
        if (level >= 10 && level != 20) {
            trimCache()
        }
    }

    /**
     * Scans only the first `pos` slots, so stale values left past that point by `removeLong` are
     * never seen.
     */
    fun containsLong(value: Long): Boolean {
        var index=0
        while (index<pos){
            val segment = (data as LongArray)[index++]
            if(segment==value) return true
        }
        return false
    }

    override fun toString(): String {
        return when (kind) {
            // Only the written part, chars 0 until `pos`, becomes the string; other kinds use the
            // inherited `toString`.
            11 -> String(data as CharArray,0,pos)
            else -> super.toString()
        }
    }

    /**
     * Grows when the size is at most the required total, to the larger of that total and twice
     * `fromCapacity`. With size 10, from 8 and desired 4, the total of 12 grows it to 16; with
     * from 2 and desired 20, it grows to 22.
     */
    fun ensureCapacity(fromCapacity: Int, desiredRemaining: Int) {
        val totalRequired = desiredRemaining + fromCapacity
        val currentSize = (data as CharArray).size
        if (currentSize <= totalRequired) { // expand
            val newSize = fromCapacity * 2
            data = Arrays.copyOf((data as CharArray), if (totalRequired < newSize) newSize else totalRequired)
        }
    }

    /**
     * Chooses how to read the next value from the peeked token and fails on any other token. Only
     * objects change `pos`: each object level raises it, and it is lowered after reading.
     */
    fun readJsonElement(): JsonElement {
        val reader = data as JsonReader
        return when (val tc = reader.peekToken()) {
            6.toByte() -> {
                val element: JsonElement
                // deep nesting switches to a heap-based recursion
                if (++pos != 200) {
                    element = readJsonObject()
                } else {
                    element = DeepRecursiveFunction<Unit, JsonElement> { if ((data as JsonReader).peekToken() == 6.toByte()) readObjectCoroutine() else readJsonElement() }.invoke(Unit)
                }
                pos--
                element
            }
            8.toByte() -> readJsonArray()
            // Unquoted text goes through `readLenientString`, and quoted text through
            // `readString`.
            0.toByte() -> readJsonPrimitive( false)
            1.toByte() -> readJsonPrimitive(true)
            else -> reader.fail("Cannot read Json element because of unexpected ${JsonErrors.tokenDescription(tc)}")
        }
    }

    /**
     * Consumes the opening token and rejects a comma straight after it. Each element must then be
     * followed by a comma or token 9, or reading fails.
     */
    fun readJsonArray(): JsonArray {
        val reader = data as JsonReader
        var lastToken = reader.nextToken()
        if (reader.peekToken() == 4.toByte()) {
            reader.fail("Unexpected leading comma")
        }
        val result = mutableListOf<JsonElement>()
        while (reader.canConsumeValue()) {
            val element = readJsonElement()
            result.add(element)
            lastToken = reader.nextToken()
            if (lastToken != 4.toByte()) {
                val isTerminated = (lastToken == 9.toByte())
                if (!(isTerminated)) {
                    reader.fail("Expected end of the array or comma", reader.position)
                }
            }
        }
        // If the loop never ran, `lastToken` still holds the token read at 311 and token 9 is
        // consumed here; if the last token was a comma, it is reported as a trailing comma.
        when (lastToken) {
            8.toByte() -> reader.consumeToken(9.toByte())
            4.toByte() -> {
                JsonErrors.trailingComma(reader, "array")
            }
            else -> {
            }
        }
        return JsonArray(result)
    }

    /**
     * Reads key, separator token 5, then value, in a loop ended by token 7. A repeated key
     * overwrites the earlier value but keeps its first position in the map.
     */
    private fun readJsonObject(): JsonObject {
        val reader = data as JsonReader
        var lastToken = reader.consumeToken(6.toByte())
        if (reader.peekToken() == 4.toByte()) {
            reader.fail("Unexpected leading comma")
        }
        val result = LinkedHashMap<String, JsonElement>()
        while (reader.canConsumeValue()) {
            val key = reader.readString()
            reader.consumeToken(5.toByte())
            val element = readJsonElement()
            result[key] = element
            lastToken = reader.nextToken()
            if (lastToken == 4.toByte()) continue
            if (lastToken == 7.toByte()) break
            reader.fail("Expected end of the object or comma")
        }
        // The same wrap-up as in arrays: an object whose loop never ran is closed here, and a
        // final comma is reported as a trailing comma.
        when (lastToken) {
            6.toByte() -> reader.consumeToken(7.toByte())
            4.toByte() -> {
                JsonErrors.trailingCommaInObject(reader)
            }
            else -> Unit
        }
        return JsonObject(result)
    }

    fun readJsonPrimitive(quoted: Boolean): JsonPrimitive {
        val reader = data as JsonReader
        val string= if (quoted) reader.readString() else reader.readLenientString()
        // Only unquoted `null` becomes `JsonNull`; a quoted "null" stays a string literal.
        return if (!quoted && string == "null") JsonNull else JsonLiteral(string, quoted, null)
    }

    /**
     * Removes the first match within `pos` by shifting later values left. For example, [3,5,7]
     * with pos 3 becomes [3,7,7] with pos 2 when 5 is removed, and the last slot lies outside the
     * counted range.
     */
    fun removeLong(element: Long) {
        for (index in 0 until pos) {
            if (element == (data as LongArray)[index]) {
                val max = pos - 1
                var counter = index
                while (counter < max) {
                    (data as LongArray)[counter] = (data as LongArray)[counter+1]
                    counter++
                }
                pos--
                break
            }
        }
    }

    /**
     * The decimal digits are written unquoted through `writeRaw`.
     */
    override fun writeLong(value: Long) = writeRaw(value.toString())

    /**
     * Mirrors `readJsonObject`, but each value comes from `callRecursive`, so deeper levels keep
     * their state on the heap rather than on the thread stack. It is reached only inside the
     * function built at 297.
     */
    suspend fun DeepRecursiveScope<Unit, JsonElement>.readObjectCoroutine(): JsonObject {
        val reader = data as JsonReader
        var lastToken = reader.consumeToken(6.toByte())
        if (reader.peekToken() == 4.toByte()) { // a comma right after the opening brace
            reader.fail("Unexpected leading comma")
        }
        val result = LinkedHashMap<String, JsonElement>()
        while (reader.canConsumeValue()) {
            val key = reader.readString()
            reader.consumeToken(5.toByte())
            val element = callRecursive(Unit)
            result[key] = element
            lastToken = reader.nextToken()
            if (lastToken == 4.toByte()) continue
            if (lastToken == 7.toByte()) break
            reader.fail("Expected end of the object or comma")
        }
        if (lastToken == 6.toByte()) {
            reader.consumeToken(7.toByte())
        } else if (lastToken == 4.toByte()) {
            JsonErrors.trailingCommaInObject(reader)
        }
        return JsonObject(result)
    }
}
