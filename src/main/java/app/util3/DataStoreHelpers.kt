/*
 * Helpers for Glance images and data files. The path helper turns a name into a file under the
 * app's files directory. DataStoreSection emits an image node and puts its description into the
 * modifier's semantics. hasEmptyTitle reads that same semantics entry back from an emitted image,
 * so a description attached by DataStoreSection is exactly what it checks.
 */
package app.util3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.EmittableImage
import androidx.glance.GlanceModifier
import androidx.glance.GlanceNode
import androidx.glance.ImageProvider
import androidx.glance.findModifier
import androidx.glance.layout.ContentScale
import androidx.glance.semantics.SemanticsModifier
import androidx.glance.semantics.SemanticsProperties
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import java.io.File

/**
 * 获取 DataStore 文件存储路径。
 */
fun getDataStoreFile(context: Context, name: String): File {
    // The path is built from the application context's filesDir, so the caller's own context does
    // not matter; for example, name "prefs" gives filesDir/datastore/prefs.
    return File(context.applicationContext.filesDir, "datastore/$name")
}

/**
 * 以 Glance 节点形式输出图片，有描述时附加无障碍语义。
 */
@Composable
fun DataStoreSection(
    flag: ImageProvider,
    contentDescription: String?,
    modifier: GlanceModifier,
    endPadding: ContentScale = ContentScale.Fit,
    bottomPadding: ColorFilter? = null,
) {
    // Only a null description leaves the modifier unchanged. An empty string still attaches
    // semantics, and hasEmptyTitle then reports it as missing.
    val sectionModifier = if (contentDescription != null) {
        modifier.semantics { this.contentDescription = contentDescription }
    } else {
        modifier
    }
    // Each set block runs on first composition and again only when its value changes, which keeps
    // the emitted node in sync on recomposition.
    GlanceNode(
        factory = ::EmittableImage,
        update = {
            this.set(flag) { this.provider = it }
            this.set(sectionModifier) { this.modifier = it }
            this.set(endPadding) { this.contentScale = it }
            this.set(bottomPadding) { this.colorFilter = it }
        },
    )
}

/**
 * 检查图片是否缺少无障碍描述 —— 描述缺失或为空时返回 true。
 */
fun hasEmptyTitle(flag: EmittableImage): Boolean {
    val configuration = flag.modifier.findModifier<SemanticsModifier>()?.configuration
    // Only the first entry of the description list is read. A missing semantics modifier, a
    // missing description or an empty list all give null, so the method returns true.
    val title = configuration?.getOrNull(SemanticsProperties.ContentDescription)?.get(0)
    return title.isNullOrEmpty()
}
