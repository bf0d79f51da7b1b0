/*
 * Combines a Compose row with helpers for signed data. showForwardContent draws an image or a
 * placeholder, a name and a forward arrow in one row. parseConfig turns a JSON object into a d_2,
 * and returns null when a required field is missing or malformed. parsePublicKey turns a PEM-style
 * RSA key string into a PublicKey, which verifySignature can use to check a SHA256withRSA
 * signature given in URL-safe Base64. fetchOpenIdKeys hands a request to an executor and blocks
 * for up to five seconds waiting for its result.
 */
package app.auth3

import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.HorizontalSpacer
import app.ui.compose2.WeightSpacer
import b8.b0_2
import coil3.compose.AsyncImage
import com.litefinance.cabinet.R
import ia.o_2
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import sa.d_2
import cache.model.ImageUrl

/**
 * The 12 dp spacedBy gap also applies next to the 4 dp end spacers, so the image and the arrow sit
 * 16 dp from each edge.
 */
@Composable
fun showForwardContent(imageUrl: ImageUrl?, name: String, modifier: Modifier) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        HorizontalSpacer(4.dp)

        if (imageUrl != null) {
            // The same painter serves as both placeholder and error image, so a failed load looks
            // the same as the no-URL branch.
            val placeholder = painterResource(R.drawable.img_image_24)
            AsyncImage(
                model = imageUrl.value,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                placeholder = placeholder,
                error = placeholder,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.img_image_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }

        Text(
            text = name,
            style = LocalThemeTypography.current.h3,
            color = LocalThemeColors.current.textPrimary,
            textAlign = TextAlign.Start,
        )

        WeightSpacer()

        Icon(
            painter = painterResource(R.drawable.ic_arrow_narrow_up_forward_24),
            contentDescription = "Forward to",
            modifier = Modifier.padding(vertical = 12.dp),
            tint = LocalThemeColors.current.iconPrimary,
        )

        HorizontalSpacer(4.dp)
    }
}

/**
 * Every exception is caught by the outer catch, so a missing or mistyped use_case, asset_uri,
 * version_id or thresholds gives null. Only rules_uri may be absent.
 */
fun parseConfig(obj: JSONObject?): d_2? {
    if (obj == null) return null
    try {
        val useCase = obj.getString("use_case")
        val assetUri = obj.getString("asset_uri")
        val rulesUri = obj.optString("rules_uri", null)
        val versionId = obj.getInt("version_id")
        val thresholdsArray = obj.getJSONArray("thresholds")
        val thresholds: FloatArray? = if (thresholdsArray == null) {
            null
        } else {
            val values = FloatArray(thresholdsArray.length())
            val length = thresholdsArray.length()
            for (i in 0 until length) {
                // Entries that cannot be read are left at 0
                try {
                    // Each entry is read as a string and then parsed, so both 0.5 and "0.5" become
                    // 0.5f.
                    values[i] = thresholdsArray.getString(i).toFloat()
                } catch (ignored: JSONException) {
                } catch (ignored: NumberFormatException) {
                }
            }
            values
        }
        val config = d_2()
        config.a = useCase
        config.b = assetUri
        config.c = rulesUri
        config.d = versionId
        config.e = thresholds
        return config
    } catch (ignored: Exception) {
    }
    return null
}

@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun parsePublicKey(fullKey: String): PublicKey {
    // Removing newlines and the PEM header and footer leaves only the Base64 body of an
    // X.509-encoded key.
    val keyContent = fullKey
        .replace("\n", "")
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")
    val pubKeyBytes = Base64.decode(keyContent, Base64.DEFAULT)
    val pubKeySpec = X509EncodedKeySpec(pubKeyBytes)
    // Only RSA keys are accepted here; other key data makes generatePublic throw
    // InvalidKeySpecException.
    val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
    return keyFactory.generatePublic(pubKeySpec)
}

@Throws(InterruptedException::class, MalformedURLException::class)
fun fetchOpenIdKeys(keyId: String): String? {
    val base = o_2.a
    val host = "www." + o_2.p
    val url = URL("https", host, "/.well-known/oauth/openid/keys/")
    val lock = ReentrantLock()
    val completed = lock.newCondition()
    val result = Ref.ObjectRef<String>()

    // The lock is held while the task is submitted and until await releases it, so task code that
    // takes the same lock cannot run before the wait begins.
    lock.lock()
    try {
        o_2.c().execute(b0_2(url, result, keyId, lock, completed))
        // The wait ends after 5000 ms whether or not it is signalled. Its boolean result is
        // ignored, so a timeout shows up only as a null result.
        completed.await(5000L, TimeUnit.MILLISECONDS)
    } finally {
        lock.unlock()
    }
    return result.element
}

/**
 * Any failure, such as bad Base64, a wrong key or a bad signature length, returns false instead of
 * throwing.
 */
fun verifySignature(publicKey: PublicKey, data: String, signature: String): Boolean {
    return try {
        val sig: Signature = Signature.getInstance("SHA256withRSA")
        sig.initVerify(publicKey)
        sig.update(data.toByteArray(Charsets.UTF_8))
        // The signature is decoded with the URL-safe alphabet, unlike the DEFAULT alphabet used
        // for the key.
        val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
        sig.verify(signatureBytes)
    } catch (e: Exception) {
        false
    }
}
