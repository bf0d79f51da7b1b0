/*
 * Two converters. buildEventBundle makes a Bundle holding the event name and app id. For custom
 * app events it also adds a JSON array of events that pass a checksum test and an implicit-event
 * filter, and it returns null if none remain. toClipData wraps styled text as clipboard data. Each
 * style range is written as tagged fields into a Parcel, Base64-encoded and attached as an
 * Annotation span over that range.
 */
package app.util3

import android.content.ClipData
import android.os.Bundle
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import org.json.JSONArray

/** 构建事件 Bundle（含 event / app_id，自定义事件则追加 custom_events）。 */
fun buildEventBundle(eventName: ta.b_2, appId: String, events: List<ja.e_2>): Bundle? {
    val eventInfo = Bundle().apply {
        putString("event", eventName.a)
        putString("app_id", appId)
    }
    // Any other event name returns the two-key bundle without a custom_events entry.
    if (ta.b_2.CUSTOM_APP_EVENTS == eventName) {
        val eventsArray = JSONArray()
        // oa.b_2.a is handed a copy, so the caller's list is not the one it receives.
        val filteredEvents = ArrayList(events)
        oa.b_2.a(filteredEvents)
        // If no settings exist for the app id, this stays false and implicit events are dropped.
        var includeImplicitEvents = false
        val appSettings = ya.x_2.f(appId, false)
        if (appSettings != null) {
            includeImplicitEvents = appSettings.a
        }
        for (event in filteredEvents) {
            val checksum = event.e
            val eventJson = event.a
            // Events with a null checksum skip the test. Otherwise the stored value e must equal
            // ie.e_2.p applied to the event's JSON text, or the event is left out.
            if (checksum != null && ie.e_2.p(eventJson.toString()) != checksum) {
                // checksum 不匹配，丢弃该事件
                val invalidChecksumMessage = "Event with invalid checksum: $event"
                val loggingBehaviors = ia.o_2.a
                continue
            }
            if (event.b && !includeImplicitEvents) {
                continue
            }
            eventsArray.put(eventJson)
        }
        // When every event is filtered out, the result is null rather than a bundle with an empty
        // array, so callers must handle null.
        if (eventsArray.length() == 0) {
            return null
        }
        eventInfo.putString("custom_events", eventsArray.toString())
    }
    return eventInfo
}

/** 转为剪贴板内容；各段样式编码为 Base64 后以 Annotation 附在文本上。 */
fun y3.g_2?.toClipData(): o3.g1_2? {
    if (this == null) {
        return null
    }
    // A null range list counts as empty, and the plain text is then returned without spans.
    val ranges: List<*> = this.c ?: emptyList<Any?>()
    var result: CharSequence = this.b
    if (!ranges.isEmpty()) {
        val spannable = SpannableString(result)
        val encoder = a8.c_2(26, false)
        encoder.b = Parcel.obtain()
        for (i in 0 until ranges.size) {
            val range = ranges[i] as y3.e_2
            val style = range.a as y3.e0_2
            val start = range.b
            val end = range.c
            (encoder.b as Parcel).recycle()
            encoder.b = Parcel.obtain()
            val background = style.l
            val letterSpacing = style.h
            val fontSize = style.b
            // Each property is written only when it differs from its unset value, as a tag byte
            // from 1 to 12 followed by its data. A range with no set properties therefore encodes
            // to an empty payload.
            if (!v2.r_2.c(style.a.b(), v2.r_2.g)) {
                encoder.e(1)
                (encoder.b as Parcel).writeLong(style.a.b())
            }
            if (!k4.o_2.a(fontSize, k4.o_2.c)) {
                encoder.e(2)
                encoder.g(fontSize)
            }
            val fontWeight = style.c
            if (fontWeight != null) {
                encoder.e(3)
                (encoder.b as Parcel).writeInt(fontWeight.a)
            }
            val fontStyle = style.d
            if (fontStyle != null) {
                val value = fontStyle.a
                encoder.e(4)
                // Only 1 maps to 1; for example 0 or 2 both encode as 0.
                encoder.e((if (value == 0 || value != 1) 0 else 1).toByte())
            }
            val fontSynthesis = style.e
            if (fontSynthesis != null) {
                val value = fontSynthesis.a
                encoder.e(5)
                // 编码值：0 → 0，65535 → 1，1 → 2，2 → 3，其余 → 0
                val code = when (value) {
                    0 -> 0
                    65535 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
                encoder.e(code.toByte())
            }
            val fontFeatureSettings = style.g
            if (fontFeatureSettings != null) {
                encoder.e(6)
                (encoder.b as Parcel).writeString(fontFeatureSettings)
            }
            if (!k4.o_2.a(letterSpacing, k4.o_2.c)) {
                encoder.e(7)
                encoder.g(letterSpacing)
            }
            val baselineShift = style.i
            if (baselineShift != null) {
                val multiplier = baselineShift.a
                encoder.e(8)
                encoder.f(multiplier)
            }
            val transform = style.j
            if (transform != null) {
                encoder.e(9)
                encoder.f(transform.a)
                encoder.f(transform.b)
            }
            if (!v2.r_2.c(background, v2.r_2.g)) {
                encoder.e(10)
                (encoder.b as Parcel).writeLong(background)
            }
            val decoration = style.m
            if (decoration != null) {
                encoder.e(11)
                (encoder.b as Parcel).writeInt(decoration.a)
            }
            val shadow = style.n
            if (shadow != null) {
                encoder.e(12)
                (encoder.b as Parcel).writeLong(shadow.a)
                val offset = shadow.b
                // The offset packs two floats into one Long: the upper 32 bits hold the first
                // float's bits and the lower 32 hold the second's.
                encoder.f(Float.fromBits((offset shr 32).toInt()))
                encoder.f(Float.fromBits((offset and 0xffffffffL).toInt()))
                encoder.f(shadow.c)
            }
            // Flag 0 is Base64.DEFAULT, so the output includes line breaks.
            val encoded = Base64.encodeToString((encoder.b as Parcel).marshall(), 0)
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not covered by the
            // annotation.
            spannable.setSpan(Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33)
        }
        result = spannable
    }

    // The clip label is fixed, and the text keeps its annotation spans when there are ranges.
    return o3.g1_2(ClipData.newPlainText("plain text", result))
}
