/*
 * Converts Banner.Icon values to and from a single JSON string for kotlinx.serialization. When
 * reading, the text is first checked against Android's web-URL pattern, and a match is wrapped in
 * Url. Any other text goes through a fixed, case-sensitive keyword table that picks one Icon
 * object, and text not in the table becomes Unknown. Writing mirrors the same table, emitting
 * either the URL text or the keyword, and it only works with a JSON encoder. The two keyword
 * tables must be edited together, or a value written by one side will not read back as the same
 * icon.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import android.util.Patterns
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Atom as AtomIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Arrow as ArrowIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Chain as ChainIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Chart as ChartIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Cloud as CloudIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Cone as ConeIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Cursor as CursorIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Diagram as DiagramIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Dollar as DollarIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Earth as EarthIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Error as ErrorIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Unknown as FallbackIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Flake as FlakeIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Flower as FlowerIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Folder as FolderIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Gem as GemIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Gift as GiftIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Glare as GlareIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Heart as HeartIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Hemi as HemiIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Home as HomeIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Lego as LegoIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Lightning as LightningIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Lock as LockIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Ring as RingIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Shield as ShieldIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Smile as SmileIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Stairs as StairsIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Star as StarIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Switch as SwitchIcon
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon.Url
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
 * Holds no state besides its descriptor, so one instance can serve every property that uses it.
 */
internal class IconSerializer : KSerializer<Banner.Icon> {
    /**
     * Declares a class-kind descriptor named Icon with no elements, while the payload itself is a
     * bare string handled through decodeString and encodeString.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Icon")

    override fun deserialize(decoder: Decoder): Banner.Icon {
        // The whole icon arrives as one string, either a URL or a keyword.
        val name = decoder.decodeString()
        // A web URL is taken as a remote icon image
        if (Patterns.WEB_URL.matcher(name).matches()) {
            // This check runs before the keyword table, so any text the URL pattern accepts
            // becomes Url even if it also equals a keyword.
            return Url(name)
        }
        // Matching is exact and case-sensitive: "star" gives StarIcon, while "Star", an empty
        // string or "unknown" all fall to the else branch and yield Unknown. A new icon needs an
        // entry here and a matching one in serialize.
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

    /**
     * Inverse of deserialize: a Url writes its stored text unchanged and each named icon writes
     * its keyword, so "star" read in becomes StarIcon and is written back as "star". A Url whose
     * text does not satisfy the web-URL pattern would read back as Unknown instead.
     */
    override fun serialize(encoder: Encoder, value: Banner.Icon) {
        // Throws IllegalArgumentException with any encoder that is not a JsonEncoder, so this
        // serializer is limited to JSON output.
        require(encoder is JsonEncoder)
        val json = encoder.json
        // Each value is written as its plain URL or keyword, matching what deserialize reads.
        val element = when (value) {
            is Url -> value.url
            ArrowIcon -> "arrow"
            ChainIcon -> "chain"
            ChartIcon -> "chart"
            CloudIcon -> "cloud"
            EarthIcon -> "earth"
            ErrorIcon -> "error"
            FlakeIcon -> "flake"
            GlareIcon -> "glare"
            HeartIcon -> "heart"
            SmileIcon -> "smile"
            LightningIcon -> "lightning"
            AtomIcon -> "atom"
            ConeIcon -> "cone"
            GiftIcon -> "gift"
            HemiIcon -> "hemi"
            HomeIcon -> "home"
            LegoIcon -> "lego"
            LockIcon -> "lock"
            RingIcon -> "ring"
            StarIcon -> "star"
            DiagramIcon -> "diagram"
            CursorIcon -> "cursor"
            DollarIcon -> "dollar"
            FlowerIcon -> "flower"
            FolderIcon -> "folder"
            ShieldIcon -> "shield"
            StairsIcon -> "stairs"
            SwitchIcon -> "switch"
            GemIcon -> "gem"
            else -> "unknown"
        }
        // The chosen text is written as a JSON string; Unknown and any Icon subtype not listed
        // fall through to "unknown", which deserialize turns back into Unknown.
        encoder.encodeString(element)
    }
}
