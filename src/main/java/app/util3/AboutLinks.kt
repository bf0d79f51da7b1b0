/*
 * Holds the about-screen link list UI, a lenient message formatter and a lazily created shared
 * factory. linksSection draws a rounded card of four linkRow entries, each wired to its own click
 * callback. formatMessage first turns every argument into a string, catching failures from
 * toString, then fills "%s" placeholders in order. getInstance is synchronized, fills provider on
 * first use and casts what the factory returns.
 */
package app.util3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flow6.DrawableResources
import app.screen3.Icon2
import app.screen3.Text
import app.strings.StringResources
import app.ui.compose2.withBorder
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui2.ServiceFactory
import app.ui2.surface
import com.litefinance.cabinet.R
import java.util.logging.Level
import java.util.logging.Logger

object AboutLinks {

    /**
     * The caller's modifier is applied before clickable and padding, so the touch area includes
     * the 16/12 dp padding.
     */
    @Composable
    fun linkRow(text: String, onClick: () -> Unit, modifier: Modifier) {
        Row(
            modifier = modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                style = FontFamilies.typography.current.body,
                color = ThemeColors.current.textPrimary,
                maxLines = 1,
            )
            Icon2.icon(
                DrawableResources.painter(R.drawable.ic_arrow_narrow_up_forward_24),
                contentDescription = "arrow up icon",
                tint = ThemeColors.current.iconPrimary,
            )
        }
    }

    @Composable
    fun linksSection(
        onPolicy: () -> Unit,
        onRiskWarning: () -> Unit,
        onPrivacy: () -> Unit,
        onTerms: () -> Unit,
        modifier: Modifier
    ) {
        // The caller's modifier gets the card background and 16 dp rounded corners.
        Column(
            modifier = modifier.surface(ThemeColors.current.cardBackground, RoundedCornerShape(16.dp)),
        ) {
            // Only the first row omits withBorder; the three rows after it pass the divider
            // colour.
            linkRow(
                text = StringResources.string(R.string.more_aboutApp_policy),
                onClick = onPolicy,
                modifier = Modifier
                    .fillMaxWidth()
            )
            linkRow(
                text = StringResources.string(R.string.more_aboutApp_riskWarning),
                onClick = onRiskWarning,
                modifier = Modifier
                    .fillMaxWidth()
                    .withBorder(ThemeColors.current.divider, true)
            )
            linkRow(
                text = StringResources.string(R.string.privacyPolicy),
                onClick = onPrivacy,
                modifier = Modifier
                    .fillMaxWidth()
                    .withBorder(ThemeColors.current.divider, true)
            )
            linkRow(
                text = StringResources.string(R.string.termsOfUse),
                onClick = onTerms,
                modifier = Modifier
                    .fillMaxWidth()
                    .withBorder(ThemeColors.current.divider, true)
            )
        }
    }


    // Replaces each "%s" in the template with the next argument; arguments left over are
    // appended in square brackets. The argument array is overwritten with the string forms.
    fun formatMessage(template: String, vararg args: Any?): String {
        // The cast writes into the same vararg array, so each args[i] must be read before its slot
        // is replaced in the same iteration.
        @Suppress("UNCHECKED_CAST")
        val safeArgs = args as Array<Any?>
        for (i in safeArgs.indices) {
            safeArgs[i] = try {
                args[i]?.toString() ?: "null"
            } catch (e: Exception) {
                // If toString throws, the slot holds the class name, hex identity hash and
                // exception class instead, and a WARNING is logged.
                val obj = args[i]
                val className = obj?.javaClass?.name ?: "null"
                val idHash = obj?.let { Integer.toHexString(System.identityHashCode(it)) } ?: "null"
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $className@$idHash",
                        e
                    )

                val exceptionClassName = e.javaClass.name
                "<$className@$idHash threw $exceptionClassName>"
            }
        }

        // Capacity guesses 16 characters per argument; the builder still grows past it.
        val builder = StringBuilder(template.length + args.size * 16)
        var templateStart = 0
        var i = 0

        while (i < args.size) {
            // For "x=%s" with args (1, 2, 3) this loop yields "x=1", and the tail gives "x=1 [2,
            // 3]"; with "a %s b %s" and one arg the result is "a 1 b %s".
            val placeholderIndex = template.indexOf("%s", templateStart)
            if (placeholderIndex == -1) {
                break
            }
            builder.append(template, templateStart, placeholderIndex).append(safeArgs[i++])
            // Adding 2 skips both placeholder characters so the next search starts after them.
            templateStart = placeholderIndex + 2
        }

        // The rest of the template is copied as is, including any unfilled placeholders.
        builder.append(template, templateStart, template.length)

        if (i < args.size) {
            builder.append(" [").append(safeArgs[i++])
            while (i < args.size) {
                builder.append(", ").append(safeArgs[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Public and mutable: a value set here before the first getInstance call is used instead of a
     * new factory.
     */
    @JvmField
    var provider: ServiceFactory? = null

    // Lazily creates the shared factory and returns the instance it holds for the key.
    @Synchronized
    fun getInstance(key: InstanceKey): KeyedInstance {
        // Synchronization keeps two threads from each creating a factory.
        if (provider == null) {
            provider = ServiceFactory(2)
        }
        val factory = provider!!
        // The cast throws if the factory returns anything other than a KeyedInstance.
        return factory.get(key) as KeyedInstance
    }
}
