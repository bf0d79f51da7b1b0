package app.ui2

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.util.Range
import android.util.Rational
import android.util.Xml
import androidx.camera.core.ExposureState
import app.cardscan.AggregatedScan
import app.cardscan.CardObservation
import app.cardscan.ExpiryScoreProperty
import app.cardscan.MappingFunction
import app.cardscan.NumberProperty2
import app.cardscan.StrongProperty
import app.cardscan.Vote
import app.cardscan.VoteScoreProperty
import app.cardscan.YearMonthProperty2
import camera.CameraCharacteristicsWrapper
import checks.Preconditions
import collection.CompactMap
import collection.KeyIndexMap
import collection.KeyIndexMaps
import collections.CollectionUtils
import collections.MapUtils
import com.google.android.gms.internal.measurement.e4_2
import com.google.firebase.encoders.EncodingException
import common.FeatureEntry
import common.ResolutionResult
import common.ServicesAvailability
import comparisons.ComparisonUtils
import encoding.TypeEncoder
import encoding.TypeObjectEncoder
import flags.FlagField
import functions.IntRectCallback
import handlers.LooperHandler
import http.HttpProtocol
import `j$`.time.YearMonth
import `j$`.util.DesugarCollections
import json.PathTombstone
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import lazylayout.Interval
import lazylayout.IntervalItem
import lazylayout.IntervalOwner
import lazylayout.KeyIndexCollector
import lifecycle.FailedResolution
import lifecycle.LifecycleHelper
import logging.LogRequestBuilder
import model.BuiltValue
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import reflect.MutablePropertyAccessor
import reflect.PropertyAccessor
import res.ColorStateListInflater
import res.TypedArrayUtils
import state.StateHolder
import strings.StringConcat
import styleable.Styleables
import tasks.CallbackRunnable
import text.StringBuilders
import vectors.ItemVector
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

/**
 * Holder that plays one of several roles, selected by [kind]; the meaning of
 * [primary], [number] and [secondary] depends on that role.
 */
@Suppress("UNCHECKED_CAST")
class UploadEvent : ExposureState {

    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var number: Int = 0

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            8 -> primary = ItemVector(arrayOfNulls<Interval>(16))
            16 -> {
                primary = arrayOfNulls<Any>(8)
                number = 0
            }
            else -> {
                primary = DesugarCollections.synchronizedMap(CompactMap<Any?, Any?>(0))
                number = 0
            }
        }
    }

    constructor(builder: LogRequestBuilder, number: Int) {
        kind = 0
        secondary = LogSettings()
        primary = builder
        LoggingEncoderConfig.ensureInitialized()
        this.number = number
    }

    constructor(tag: String, prefixes: Array<String>) {
        kind = 7
        val length = prefixes.size
        val prefix: String
        if (length == 0) {
            prefix = ""
        } else {
            val sb = StringBuilder()
            sb.append('[')
            for (i in 0 until length) {
                val str = prefixes[i]
                if (sb.length > 1) {
                    sb.append(",")
                }
                sb.append(str)
            }
            prefix = sb.append("] ").toString()
        }
        secondary = prefix
        primary = tag
        if (tag.length > 23) {
            throw IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23))
        }
        // Lowest level at which the tag is loggable, from VERBOSE (2) up to ASSERT (7), or 8 if none
        var level = 2
        while (level <= 7 && !Log.isLoggable(primary as String, level)) {
            level++
        }
        number = level
    }

    constructor(protocol: HttpProtocol, code: Int, message: String) {
        kind = 5
        primary = protocol
        number = code
        secondary = message
    }

    constructor(property: MutablePropertyAccessor, flag: FlagField) {
        kind = 2
        primary = property
        secondary = flag
        if (flag.bitWidth != 1 || flag.value != 1) {
            val message = StringConcat.concat(
                "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but ",
                flag,
                " was passed"
            )
            throw IllegalArgumentException(message.toString())
        }
        number = 1 shl flag.offset
    }

    constructor(characteristics: CameraCharacteristicsWrapper) {
        kind = 15
        primary = Any()
        secondary = characteristics
        number = 0
    }

    constructor(range: IntRange, owner: IntervalOwner) {
        kind = 9
        val intervals = owner.getIntervals()
        val first = range.first
        if (first < 0) {
            Preconditions.reportIllegalState("negative nearestRange.first")
        }
        val last = Math.min(range.last, intervals.number - 1)
        if (last < first) {
            primary = KeyIndexMaps.EMPTY
            secondary = arrayOfNulls<Any>(0)
            number = 0
        } else {
            val size = last - first + 1
            secondary = arrayOfNulls<Any>(size)
            number = first
            val keyMap = KeyIndexMap(size)
            val collector = KeyIndexCollector(first, last, keyMap, this)
            val vector = intervals.primary as ItemVector
            if (first < 0 || first >= intervals.number) {
                Preconditions.reportIndexOutOfBounds(
                    StringBuilders.prefixed(first, "Index ", ", size ").append(intervals.number).toString()
                )
            }
            if (last < 0 || last >= intervals.number) {
                Preconditions.reportIndexOutOfBounds(
                    StringBuilders.prefixed(last, "Index ", ", size ").append(intervals.number).toString()
                )
            }
            if (last < first) {
                Preconditions.reportIllegalArgument("toIndex ($last) should be not smaller than fromIndex ($first)")
            }
            var index = IntervalOwner.findIndexOf(first, vector)
            var start = (vector.content[index] as Interval).startIndex
            while (start <= last) {
                val interval = vector.content[index] as Interval
                collector.invoke(interval)
                start += interval.size
                index++
            }
            primary = keyMap
        }
    }

    constructor(shader: Shader?, colorStateList: ColorStateList?, color: Int) {
        kind = 1
        primary = shader
        secondary = colorStateList
        number = color
    }

    constructor(holder: StateHolder) {
        kind = 11
        primary = holder
    }

    fun addInterval(size: Int, item: IntervalItem) {
        if (size < 0) {
            Preconditions.reportIllegalArgument("size should be >=0")
        }
        if (size == 0) {
            return
        }
        val interval = Interval(number, size, item)
        number += size
        (primary as ItemVector).add(interval)
    }

    fun build(): BuiltValue {
        if (!"".isEmpty()) {
            val message = "Missing required properties:" + ""
            throw IllegalStateException(message)
        }
        val value = primary as String
        val timestamp = secondary as Long
        val code = number
        return BuiltValue(code, timestamp, value)
    }

    fun debug(format: String, vararg args: Any?) {
        if (number <= 3) {
            val tag = primary as String
            val message = if (args.size > 0) String.format(Locale.US, format, *args) else format
            Log.d(tag, (secondary as String) + message)
        }
    }

    fun getInterval(index: Int): Interval {
        if (index < 0 || index >= number) {
            Preconditions.reportIndexOutOfBounds(
                StringBuilders.prefixed(index, "Index ", ", size ").append(number).toString()
            )
        }
        val cached = secondary as Interval?
        if (cached != null) {
            val start = cached.startIndex
            if (index < cached.size + start && start <= index) {
                return cached
            }
        }
        val vector = primary as ItemVector
        val position = IntervalOwner.findIndexOf(index, vector)
        val interval = vector.content[position] as Interval
        secondary = interval
        return interval
    }

    fun getIndex(key: Any?): Int {
        val map = primary as KeyIndexMap
        val slot = map.indexOfKey(key)
        if (slot >= 0) {
            return map.values[slot]
        }
        return -1
    }

    override fun getExposureCompensationIndex(): Int {
        synchronized(primary!!) {
            return number
        }
    }

    override fun getExposureCompensationRange(): Range<Int> {
        return (secondary as CameraCharacteristicsWrapper).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE) as Range<Int>
    }

    override fun getExposureCompensationStep(): Rational {
        if (!isExposureCompensationSupported()) {
            return Rational.ZERO
        }
        return (secondary as CameraCharacteristicsWrapper).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP) as Rational
    }

    fun getKey(index: Int): Any? {
        val keys = secondary as Array<Any?>
        val offset = index - number
        if (offset >= 0 && offset <= keys.size - 1) {
            return keys[offset]
        }
        return null
    }

    fun getPath(): String {
        val builder = StringBuilder("\$")
        val count = number + 1
        for (i in 0 until count) {
            val element = (primary as Array<Any?>)[i]
            if (element is SerialDescriptor) {
                if (element.kind == StructureKind.LIST) {
                    if ((secondary as IntArray)[i] != -1) {
                        builder.append("[")
                        builder.append((secondary as IntArray)[i])
                        builder.append("]")
                    }
                } else {
                    val elementIndex = (secondary as IntArray)[i]
                    if (elementIndex >= 0) {
                        builder.append(".")
                        builder.append(element.getElementName(elementIndex))
                    }
                }
            } else if (element !== PathTombstone) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }

    override fun isExposureCompensationSupported(): Boolean {
        val range = (secondary as CameraCharacteristicsWrapper).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE) as Range<Int>?
        return range != null && range.lower != 0 && range.upper != 0
    }

    fun getFlag(receiver: Any?): Boolean {
        val flag = secondary as FlagField
        val bits = ((primary as MutablePropertyAccessor).get(receiver) as Number).toInt()
        return ((bits ushr flag.offset) and ((1 shl flag.bitWidth) - 1)) == flag.value
    }

    fun isStateful(): Boolean {
        if ((primary as Shader?) == null) {
            val colors = secondary as ColorStateList?
            if (colors != null && colors.isStateful) {
                return true
            }
        }
        return false
    }

    fun aggregate(observation: CardObservation): AggregatedScan {
        val numberVotes = primary as LinkedHashMap<Any?, Any?>
        updateVotes(
            numberVotes,
            CollectionUtils.take(observation.numbers as Iterable<*>, 3),
            NumberProperty2,
            VoteScoreProperty,
            StrongProperty,
            0.34f
        )
        val expiryVotes = secondary as LinkedHashMap<Any?, Any?>
        updateVotes(
            expiryVotes,
            CollectionUtils.take(observation.expiries as Iterable<*>, 3),
            YearMonthProperty2,
            ExpiryScoreProperty,
            MappingFunction(0),
            0.2f
        )
        val best = findBest(numberVotes)
        var bestExpiry = findBest(expiryVotes)
        var threshold = 2.0f
        var score: Float? = null
        val expiry: YearMonth?
        if (bestExpiry != null) {
            if (!((bestExpiry.value as Vote).count >= 2.0f)) {
                bestExpiry = null
            }
            expiry = if (bestExpiry != null) bestExpiry.key as YearMonth else null
        } else {
            expiry = null
        }
        val bestVote = best?.value as Vote?
        if (best == null || bestVote == null || !bestVote.strong) {
            threshold = 3.0f
        }
        val confident = best != null && (best.value as Vote).count >= threshold
        // Counts consecutive confident rounds
        if (confident) {
            number++
        } else {
            number = 0
        }
        val complete = confident && (expiry != null || number >= 6)
        val cardNumber = if (best != null) best.key as String else null
        val month = if (expiry != null) expiry.monthValue else null
        val year = if (expiry != null) expiry.year else null
        if (best != null) {
            val vote = best.value as Vote?
            if (vote != null) {
                score = vote.count
            }
        }
        val confidence = if (score == null) {
            0.0f
        } else if (!confident) {
            Math.min(score / threshold, 0.8f)
        } else if (expiry != null) {
            1.0f
        } else {
            0.8f + Math.min(number.toFloat() / 6, 1.0f) * 0.19999999f
        }
        return AggregatedScan(cardNumber, month, year, confidence, complete)
    }

    fun setExposureCompensationIndex(index: Int) {
        synchronized(primary!!) {
            number = index
        }
    }

    fun withBounds(id: Int, callback: IntRectCallback) {
        val target = id and 0x3ffffff
        val entries = primary as LongArray
        val size = number
        var i = 0
        while (i < entries.size - 2 && i < size) {
            if ((entries[i + 2].toInt() and 0x3ffffff) == target) {
                val start = entries[i]
                val end = entries[i + 1]
                callback.invoke((start shr 32).toInt(), start.toInt(), (end shr 32).toInt(), end.toInt())
                return
            }
            i += 3
        }
    }

    fun put(key: String, feature: FeatureEntry) {
        val needed = number + 1
        val entries = primary as Array<Any?>
        val length = entries.size
        var required = needed + needed
        if (required > length) {
            if (required < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            var capacity = length + (length shr 1) + 1
            if (capacity < required) {
                required--
                val highestOneBit = Integer.highestOneBit(required)
                capacity = highestOneBit + highestOneBit
            }
            primary = entries.copyOf(if (capacity < 0) Int.MAX_VALUE else capacity)
        }
        val data = primary as Array<Any?>
        val count = number
        val slot = count + count
        data[slot] = key
        data[slot + 1] = feature
        number = count + 1
    }

    fun addCallback(helper: LifecycleHelper) {
        val callbacks = primary as MutableMap<Any?, Any?>
        if (callbacks.containsKey("ConnectionlessLifecycleHelper")) {
            val capacity = "ConnectionlessLifecycleHelper".length + 59
            val message = StringBuilder(capacity)
                .append("LifecycleCallback with tag ConnectionlessLifecycleHelper already added to this fragment.")
                .toString()
            throw IllegalArgumentException(message)
        }
        callbacks["ConnectionlessLifecycleHelper"] = helper
        if (number > 0) {
            val mainLooper = Looper.getMainLooper()
            LooperHandler(mainLooper, 6).post(CallbackRunnable(29, this, helper, false))
        }
    }

    fun onCreate(savedState: Bundle?) {
        number = 1
        secondary = savedState
        for (entry in (primary as Map<Any?, Any?>).entries) {
            (entry.value as LifecycleHelper).onCreate(
                if (savedState != null) savedState.getBundle(entry.key as String) else null
            )
        }
    }

    fun toByteArray(): ByteArray {
        val config = LoggingEncoderConfig.INSTANCE
        val builder = primary as LogRequestBuilder
        (secondary as LogSettings).dirty = false
        val settings = secondary as LogSettings
        settings.finalized = false
        builder.payload = LogSnapshot(settings)
        try {
            LoggingEncoderConfig.ensureInitialized()
            val request = LogRequest(builder)
            val registry = EncoderRegistryBuilder()
            registry.objectEncoders = HashMap<Any?, Any?>()
            registry.valueEncoders = HashMap<Any?, Any?>()
            registry.fallbackEncoder = EncoderRegistryBuilder.DEFAULT_FALLBACK
            config.configure(registry)
            val encoders = HashMap(registry.objectEncoders as HashMap<Any?, Any?>)
            val valueEncoders = HashMap(registry.valueEncoders as HashMap<Any?, Any?>)
            val fallback = registry.fallbackEncoder as FallbackEncoder
            val stream = ByteArrayOutputStream()
            try {
                val context = ProtoEncoderContext(stream, encoders, valueEncoders, fallback)
                val encoder: TypeEncoder? = encoders[LogRequest::class.java] as TypeObjectEncoder?
                if (encoder == null) {
                    throw EncodingException("No encoder for " + LogRequest::class.java.toString())
                }
                encoder.encode(request, context)
            } catch (e: IOException) {
            }
            return stream.toByteArray()
        } catch (e: UnsupportedEncodingException) {
            throw UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e)
        }
    }

    override fun toString(): String {
        when (kind) {
            5 -> {
                val builder = StringBuilder()
                if ((primary as HttpProtocol) == HttpProtocol.HTTP_1_0) {
                    builder.append("HTTP/1.0")
                } else {
                    builder.append("HTTP/1.1")
                }
                return builder.append(' ').append(number).append(' ').append(secondary as String).toString()
            }
            13 -> return getPath()
            else -> return super.toString()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (helper in (primary as Map<Any?, Any?>).values as Collection<LifecycleHelper>) {
            val reference = helper.failedResolution
            val manager = helper.apiManager
            val failedReference = helper.failedResolution
            val failure = reference.get() as FailedResolution?
            if (requestCode != 1) {
                if (requestCode == 2) {
                    val status = helper.availability.isAvailable(helper.getContext(), ServicesAvailability.REQUIRED_VERSION)
                    if (status == 0) {
                        failedReference.set(null)
                        val handler = manager.handler
                        handler.sendMessage(handler.obtainMessage(3))
                        continue
                    }
                    if (failure == null || failure.result.errorCode == 18 && status == 18) {
                        continue
                    }
                }
            } else {
                if (resultCode == -1) {
                    failedReference.set(null)
                    val handler = manager.handler
                    handler.sendMessage(handler.obtainMessage(3))
                    continue
                }
                if (resultCode == 0) {
                    if (failure != null) {
                        var detail = 13
                        if (data != null) {
                            detail = data.getIntExtra("<<ResolutionFailureErrorDetail>>", 13)
                        }
                        val result = ResolutionResult(detail, null, failure.result.toString())
                        val clientId = failure.clientId
                        failedReference.set(null)
                        manager.reportFailure(result, clientId)
                    }
                    continue
                }
            }
            if (failure != null) {
                val result = failure.result
                val clientId = failure.clientId
                failedReference.set(null)
                manager.reportFailure(result, clientId)
            }
        }
    }

    fun onSaveInstanceState(outState: Bundle?) {
        if (outState != null) {
            for (entry in (primary as Map<Any?, Any?>).entries) {
                val state = Bundle()
                val failure = (entry.value as LifecycleHelper).failedResolution.get() as FailedResolution?
                if (failure != null) {
                    val result = failure.result
                    state.putBoolean("resolving_error", true)
                    state.putInt("failed_client_id", failure.clientId)
                    state.putInt("failed_status", result.errorCode)
                    state.putParcelable("failed_resolution", result.resolution)
                }
                outState.putBundle(entry.key as String, state)
            }
        }
    }

    companion object {

        @JvmStatic
        fun updateVotes(
            votes: LinkedHashMap<Any?, Any?>,
            observations: List<*>,
            keyOf: PropertyAccessor,
            scoreOf: PropertyAccessor,
            isStrong: Function1<*, *>,
            decay: Float
        ) {
            val first = CollectionUtils.firstOrNull(observations)
            val bestScore: Float? = if (first != null) scoreOf.get(first) as Float? else null
            val seen: MutableSet<Any?> = LinkedHashSet()
            val iterator = (observations as Iterable<*>).iterator()
            while (iterator.hasNext()) {
                val observation = iterator.next()
                val key = keyOf.get(observation)
                if (seen.add(key)) {
                    val score = (scoreOf.get(observation) as Number).toFloat()
                    val weight = if (bestScore != null && score >= bestScore) 1.0f else 0.5f
                    val previous = votes[key] as Vote?
                    votes[key] = Vote(
                        (if (previous != null) previous.count else 0.0f) + weight,
                        Math.max(if (previous != null) previous.maxScore else 0.0f, score),
                        previous != null && previous.strong ||
                            ((isStrong as Function1<Any?, Any?>).invoke(observation) as Boolean)
                    )
                }
            }
            val stale = ArrayList<Any?>()
            for (key in votes.keys) {
                if (!seen.contains(key)) {
                    stale.add(key)
                }
            }
            for (key in stale) {
                val vote = MapUtils.getValue(votes, key) as Vote
                votes[key] = Vote(vote.count - decay, vote.maxScore, vote.strong)
            }
            val entries = votes.entries.iterator()
            while (entries.hasNext()) {
                if ((entries.next().value as Vote).count <= 0.0f) {
                    entries.remove()
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflate(resources: Resources, id: Int, theme: Resources.Theme?): UploadEvent {
            val parser: XmlPullParser = resources.getXml(id)
            val attrs = Xml.asAttributeSet(parser)
            var type: Int
            do {
                type = parser.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            val name = parser.name
            if (name != "gradient") {
                if (name != "selector") {
                    throw XmlPullParserException(parser.positionDescription + ": unsupported complex color tag " + name)
                }
                val colorStateList = ColorStateListInflater.inflate(resources, parser, attrs, theme)
                return UploadEvent(null, colorStateList, colorStateList.defaultColor)
            }
            val tagName = parser.name
            if (tagName != "gradient") {
                throw XmlPullParserException(parser.positionDescription + ": invalid gradient color tag " + tagName)
            }
            val attributes = TypedArrayUtils.obtainAttributes(resources, theme, attrs, Styleables.GRADIENT_COLOR)
            val startX = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null)
                attributes.getFloat(8, 0.0f) else 0.0f
            val startY = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null)
                attributes.getFloat(9, 0.0f) else 0.0f
            val endX = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null)
                attributes.getFloat(10, 0.0f) else 0.0f
            val endY = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null)
                attributes.getFloat(11, 0.0f) else 0.0f
            val centerX = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null)
                attributes.getFloat(3, 0.0f) else 0.0f
            val centerY = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null)
                attributes.getFloat(4, 0.0f) else 0.0f
            val gradientType = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null)
                attributes.getInt(2, 0) else 0
            val startColor = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null)
                attributes.getColor(0, 0) else 0
            val hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
            val centerColor = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null)
                attributes.getColor(7, 0) else 0
            val endColor = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null)
                attributes.getColor(1, 0) else 0
            val tileMode = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null)
                attributes.getInt(6, 0) else 0
            val gradientRadius = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null)
                attributes.getFloat(5, 0.0f) else 0.0f
            attributes.recycle()
            val innerDepth = parser.depth + 1
            val offsets = ArrayList<Float>(20)
            val colors = ArrayList<Int>(20)
            while (true) {
                val next = parser.next()
                if (next == XmlPullParser.END_DOCUMENT) {
                    break
                }
                val depth = parser.depth
                if (depth < innerDepth && next == XmlPullParser.END_TAG) {
                    break
                }
                if (next == XmlPullParser.START_TAG && depth <= innerDepth && parser.name == "item") {
                    val item = TypedArrayUtils.obtainAttributes(resources, theme, attrs, Styleables.GRADIENT_COLOR_ITEM)
                    val hasColor = item.hasValue(0)
                    val hasOffset = item.hasValue(1)
                    if (!hasColor || !hasOffset) {
                        throw XmlPullParserException(
                            parser.positionDescription +
                                ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                        )
                    }
                    val color = item.getColor(0, 0)
                    val offset = item.getFloat(1, 0.0f)
                    item.recycle()
                    colors.add(color)
                    offsets.add(offset)
                }
            }
            var stops: e4_2?
            if (colors.size > 0) {
                stops = e4_2()
                val size = colors.size
                stops.a = IntArray(size)
                stops.b = FloatArray(size)
                for (i in 0 until size) {
                    (stops.a as IntArray)[i] = colors[i]
                    (stops.b as FloatArray)[i] = offsets[i]
                }
            } else {
                stops = null
            }
            if (stops == null) {
                if (hasCenterColor) {
                    stops = e4_2()
                    stops.a = intArrayOf(startColor, centerColor, endColor)
                    stops.b = floatArrayOf(0.0f, 0.5f, 1.0f)
                } else {
                    stops = e4_2()
                    stops.a = intArrayOf(startColor, endColor)
                    stops.b = floatArrayOf(0.0f, 1.0f)
                }
            }
            // Gradient type: 0 linear, 1 radial, 2 sweep
            val shader: Shader
            if (gradientType != 1) {
                shader = if (gradientType != 2) {
                    LinearGradient(
                        startX, startY, endX, endY, stops.a as IntArray, stops.b as FloatArray,
                        if (tileMode != 1) {
                            if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR
                        } else {
                            Shader.TileMode.REPEAT
                        }
                    )
                } else {
                    SweepGradient(centerX, centerY, stops.a as IntArray, stops.b as FloatArray)
                }
            } else {
                if (gradientRadius <= 0.0f) {
                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                }
                shader = RadialGradient(
                    centerX, centerY, gradientRadius, stops.a as IntArray, stops.b as FloatArray,
                    if (tileMode != 1) {
                        if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR
                    } else {
                        Shader.TileMode.REPEAT
                    }
                )
            }
            return UploadEvent(shader, null, 0)
        }

        /**
         * Appends three longs: the packed start and end coordinates, then a flag word holding
         * the id in its low 26 bits, the parent id in the next 26 bits and the distance to the
         * parent's entry in bits 52..60.
         */
        @JvmStatic
        fun appendBounds(target: UploadEvent, id: Int, left: Int, top: Int, right: Int, bottom: Int, parentId: Int) {
            val entries = target.primary as LongArray
            val start = target.number
            val end = start + 3
            target.number = end
            val length = entries.size
            if (length <= end) {
                val capacity = Math.max(length * 2, end)
                target.primary = entries.copyOf(capacity)
                target.secondary = (target.secondary as LongArray).copyOf(capacity)
            }
            val data = target.primary as LongArray
            data[start] = (left.toLong() shl 32) or (top.toLong() and 0xffffffffL)
            data[start + 1] = (right.toLong() shl 32) or (bottom.toLong() and 0xffffffffL)
            val parent = parentId and 0x3ffffff
            data[start + 2] = (0L shl 63) or (0L shl 62) or (1L shl 61) or (0L shl 52) or
                (parent.toLong() shl 26) or (id and 0x3ffffff).toLong()
            if (parentId >= 0) {
                var i = start - 3
                while (i >= 0) {
                    val flagIndex = i + 2
                    val word = data[flagIndex]
                    if ((word.toInt() and 0x3ffffff) == parent) {
                        data[flagIndex] = (word and -0x1ff0000000000001L) or (((start - i) and 0x1ff).toLong() shl 52)
                        return
                    }
                    i -= 3
                }
            }
        }

        @JvmStatic
        fun findBest(votes: LinkedHashMap<Any?, Any?>): Map.Entry<Any?, Any?>? {
            val entries: Iterable<Map.Entry<Any?, Any?>> = votes.entries
            val comparator = ComparisonUtils.compareBy(MappingFunction(1), MappingFunction(2))
            val iterator = entries.iterator()
            var best: Map.Entry<Any?, Any?>?
            if (!iterator.hasNext()) {
                best = null
            } else {
                best = iterator.next()
                while (iterator.hasNext()) {
                    val candidate = iterator.next()
                    if (comparator.compare(best, candidate) < 0) {
                        best = candidate
                    }
                }
            }
            return best
        }
    }
}
