package com.garmetor.jaldalia.feature.dashboard.data.entity

import android.util.Patterns
import app.dashboard.model.AtomIcon
import app.dashboard.model.ArrowIcon
import app.dashboard.model.ChainIcon
import app.dashboard.model.ChartIcon
import app.dashboard.model.CloudIcon
import app.dashboard.model.ConeIcon
import app.dashboard.model.CursorIcon
import app.dashboard.model.DiagramIcon
import app.dashboard.model.DollarIcon
import app.dashboard.model.EarthIcon
import app.dashboard.model.ErrorIcon
import app.dashboard.model.FallbackIcon
import app.dashboard.model.FlakeIcon
import app.dashboard.model.FlowerIcon
import app.dashboard.model.FolderIcon
import app.dashboard.model.GemIcon
import app.dashboard.model.GiftIcon
import app.dashboard.model.GlareIcon
import app.dashboard.model.HeartIcon
import app.dashboard.model.HemiIcon
import app.dashboard.model.HomeIcon
import app.dashboard.model.LegoIcon
import app.dashboard.model.LightningIcon
import app.dashboard.model.LockIcon
import app.dashboard.model.RingIcon
import app.dashboard.model.ShieldIcon
import app.dashboard.model.SmileIcon
import app.dashboard.model.StairsIcon
import app.dashboard.model.StarIcon
import app.dashboard.model.SwitchIcon
import app.dashboard.model.Url
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonEncoder

/**
 * Reads an icon from a single JSON string. A URL becomes a remote image and a known keyword
 * becomes a built-in icon.
 */
internal class IconSerializer : KSerializer<Banner.Icon> {
    /**
     * A class descriptor with no elements, although the value travels as a single string.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Icon")

    override fun deserialize(decoder: Decoder): Banner.Icon {
        val name = decoder.decodeString()
        // A web URL is taken as a remote icon image
        if (Patterns.WEB_URL.matcher(name).matches()) {
            return Url(name)
        }
        // Names must match exactly and are case-sensitive. Any unknown name yields FallbackIcon
        // instead of failing, so new server icons stay decodable.
        return when (name) {
            "arrow" -> ArrowIcon
            "chain" -> ChainIcon
            "chart" -> ChartIcon
            "cloud" -> CloudIcon
            "earth" -> EarthIcon
            "error" -> ErrorIcon
            "flake" -> FlakeIcon
            "glare" -> GlareIcon
            "heart" -> HeartIcon
            "smile" -> SmileIcon
            "lightning" -> LightningIcon
            "atom" -> AtomIcon
            "cone" -> ConeIcon
            "gift" -> GiftIcon
            "hemi" -> HemiIcon
            "home" -> HomeIcon
            "lego" -> LegoIcon
            "lock" -> LockIcon
            "ring" -> RingIcon
            "star" -> StarIcon
            "diagram" -> DiagramIcon
            "cursor" -> CursorIcon
            "dollar" -> DollarIcon
            "flower" -> FlowerIcon
            "folder" -> FolderIcon
            "shield" -> ShieldIcon
            "stairs" -> StairsIcon
            "switch" -> SwitchIcon
            "gem" -> GemIcon
            else -> FallbackIcon
        }
    }

    override fun serialize(encoder: Encoder, value: Banner.Icon) {
        // Only JSON output is supported. Any other format throws IllegalArgumentException here.
        require(encoder is JsonEncoder)
        val json = encoder.json
        // Each value is first rendered as a JSON string literal, quotes included. That text is
        // then written as the string.
        val element = when (value) {
            is Url -> json.encodeToString(String.serializer(), value.url)
            else -> json.encodeToString(String.serializer().nullable, value.javaClass.name)
        }
        encoder.encodeString(element)
    }
}
