/*
 * Singleton that returns the extension version that Android's SdkExtensions reports for one fixed
 * SDK identifier.
 */
package sdk.extensions;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion {
    public static final SdkExtensionVersion instance = new SdkExtensionVersion();

    public final int extensionVersion() {
        return SdkExtensions.getExtensionVersion(1_000_000);
    }
}
