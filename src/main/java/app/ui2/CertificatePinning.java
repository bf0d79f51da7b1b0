/*
 * Stores and finds a SavedStateOwner on Android views through a view tag, and turns an X509
 * certificate into a pin string built from a SHA-256 digest of its public key.
 */
package app.ui2;

import android.view.View;

import com.litefinance.cabinet.R;

import app.bytes.QrCodeWriter;
import app.interop.Utils;
import app.savedstate.SavedStateOwner;
import app.savedstate.SavedStateOwnerKeys;
import app.sequences.ViewTreeLookup;
import app.sequences.ViewTreeSearch;

import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;

public abstract class CertificatePinning {
    public static final SavedStateOwner getSavedStateOwner(View view) {
        return (SavedStateOwner) ViewTreeLookup.resolve(ViewTreeLookup.withKey(ViewTreeSearch.findFrom(SavedStateOwnerKeys.searchStart, view), SavedStateOwnerKeys.tagKey));
    }

    public static String computePin(X509Certificate certificate) throws NoSuchAlgorithmException {
        // Rejects the certificate with IllegalArgumentException whenever Utils.isNotNull reports
        // false, before any digest work starts.
        if (!Utils.isNotNull(certificate)) {
            throw new IllegalArgumentException("Certificate pinning requires X509 certificates");
        }
        // Only the encoded public key is hashed, not the whole certificate, and the result carries
        // the sha256/ prefix.
        return "sha256/" + QrCodeWriter.of(certificate.getPublicKey().getEncoded()).algorithm("SHA-256").digest();
    }

    public static final void setSavedStateOwner(View view, SavedStateOwner savedStateOwner) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateOwner);
    }
}
