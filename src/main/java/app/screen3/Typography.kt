/*
 * Holds fifteen text styles in display, headline, title, body and label roles, each at large,
 * medium and small sizes, with every style defaulting to one from v_2. Being a data class, a
 * single style can be replaced with copy while the others keep their defaults.
 */
package app.screen3

import androidx.compose.ui.text.TextStyle
import b2.v_2

data class Typography(
    val displayLarge: TextStyle = v_2.d,
    val displayMedium: TextStyle = v_2.e,
    val displaySmall: TextStyle = v_2.f,
    val headlineLarge: TextStyle = v_2.g,
    val headlineMedium: TextStyle = v_2.h,
    val headlineSmall: TextStyle = v_2.i,
    val titleLarge: TextStyle = v_2.m,
    val titleMedium: TextStyle = v_2.n,
    val titleSmall: TextStyle = v_2.o,
    val bodyLarge: TextStyle = v_2.a,
    val bodyMedium: TextStyle = v_2.b,
    val bodySmall: TextStyle = v_2.c,
    val labelLarge: TextStyle = v_2.j,
    val labelMedium: TextStyle = v_2.k,
    val labelSmall: TextStyle = v_2.l
) {
    /**
     * Replaces the generated toString and lists all fifteen styles by name in declaration order.
     */
    override fun toString() =
        "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium + ",displaySmall=" +
            displaySmall + ", headlineLarge=" + headlineLarge + ", headlineMedium=" + headlineMedium +
            ", headlineSmall=" + headlineSmall + ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium +
            ", titleSmall=" + titleSmall + ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium +
            ", bodySmall=" + bodySmall + ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium +
            ", labelSmall=" + labelSmall + ")"
}
