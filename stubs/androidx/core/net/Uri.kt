// Stand-in for String.toUri() of androidx.core:core-ktx (an AAR that no registry here serves).
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
