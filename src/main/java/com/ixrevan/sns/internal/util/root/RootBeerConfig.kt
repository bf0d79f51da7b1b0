/*
 * Holds nine root-detection results as plain booleans and derives one rooted verdict from them.
 * toMap flattens both the raw flags and the verdict into one map, with every key prefixed
 * root_beer_.
 */
package com.ixrevan.sns.internal.util.root

data class RootBeerConfig(
    val detectRootManagementApps: Boolean,
    val detectPotentiallyDangerousApps: Boolean,
    val checkForBinary: Boolean,
    val checkForDangerousProps: Boolean,
    val checkForRWPaths: Boolean,
    val detectTestKeys: Boolean,
    val checkSuExists: Boolean,
    val checkForRootNative: Boolean,
    val checkForMagiskBinary: Boolean,
) {

    /**
     * True as soon as any single flag is true, and false only when all nine are false.
     */
    val isRooted: Boolean
        get() = detectRootManagementApps
                || detectPotentiallyDangerousApps
                || checkForBinary
                || checkForDangerousProps
                || checkForRWPaths
                || detectTestKeys
                || checkSuExists
                || checkForRootNative
                || checkForMagiskBinary

    /**
     * Returns ten entries: one per stored flag plus the derived isRooted, which is computed again
     * at the time of the call.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "root_beer_detectRootManagementApps" to detectRootManagementApps,
            "root_beer_detectPotentiallyDangerousApps" to detectPotentiallyDangerousApps,
            "root_beer_checkForBinary" to checkForBinary,
            "root_beer_checkForDangerousProps" to checkForDangerousProps,
            "root_beer_checkForRWPaths " to checkForRWPaths,
            "root_beer_detectTestKeys" to detectTestKeys,
            "root_beer_checkSuExists" to checkSuExists,
            "root_beer_checkForRootNative" to checkForRootNative,
            "root_beer_checkForMagiskBinary" to checkForMagiskBinary,
            "root_beer_isRooted" to isRooted
        )
    }

    companion object {
    }
}
