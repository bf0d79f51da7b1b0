/*
 * Turns a license key string into fixed license facts: product version, expiry date, days
 * remaining, a LicenseType and a name/value table of user data. The public constructor can first
 * unwrap a contract document. It then decrypts the key through LibsodiumNativeWrapper and splits
 * the plain text at the first ']'. The part before it is a '|'-separated header and the part after
 * it holds ';'-separated name=value pairs; the license is classified from both. The
 * package-private no-argument constructor gives the NotSet state used before any key is supplied.
 * Every field is final, so an instance never changes after construction.
 */
package com.ixvevio.core.licensing;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.regex.Pattern;

public final class Decoder
{

    public enum LicenseType
    {
        NotSet(1), Trial(2), Full(0x20), TrialExpired(0x40), SubscriptionExpired(0x80), InvalidLicence(0xff);

        private final int value;

        LicenseType(int value)
        {
            this.value = value;
        }
    }

    private final int productVersion;
    private final Hashtable<String, String> userData;
    private final LicenseType licenseType;
    private final Date expiryDate;
    private final int daysRemaining;
    private final LicenseData licenseData;

    Decoder()
    {
        this.productVersion = 0;
        this.userData = null;
        this.licenseType = LicenseType.NotSet;
        this.expiryDate = new Date(0);
        this.daysRemaining = 0;
        this.licenseData = LicenseData.EMPTY;
    }

    final boolean isTrialLicense()
    {
        return licenseType == LicenseType.Trial;
    }

    /**
     * Returns an empty string when nothing was decoded, and null for a key that is not in the
     * table.
     */
    public String getUserData(String key)
    {
        if (userData == null)
        {
            return "";
        }
        return userData.get(key);
    }

    /**
     * With no contract (current is null), next passes through unchanged. Otherwise customer and
     * order id must match ignoring case, and version and trial flag must match exactly, or the
     * result is INVALID.
     */
    private LicenseData mergeLicenseData(LicenseData current, LicenseData next)
    {
        if (current == null)
        {
            return next;
        }

        if (!(next.customer.equalsIgnoreCase(current.customer) && next.orderId.equalsIgnoreCase(current.orderId) &&
                next.productVersion == current.productVersion && next.isTrial == current.isTrial))
        {
            return LicenseData.INVALID;
        }

        return next;
    }

    /**
     * Each ';'-separated item is split at its first '='. For example, "Customer=X;OrderId=7" gives
     * Customer to X and OrderId to 7. An item with no '=' makes indexOf return -1 and substring
     * throw, which the constructor turns into its generic exception.
     */
    private Hashtable<String, String> parseUserData(String licenseText)
    {
        Hashtable<String, String> values = new Hashtable<String, String>();
        final String[] items = licenseText.split(Pattern.quote(";"));

        for (String s : items)
        {
            values.put(s.substring(0, s.indexOf("=")), s.substring(s.indexOf("=") + 1));
        }

        return values;
    }

    /**
     * Results are gathered in locals so that the finally block assigns every final field exactly
     * once, whether decoding succeeds or fails.
     */
    public Decoder(String decryptionKey) throws Exception
    {
        int productVersion = 0;
        LicenseType licenseType = LicenseType.NotSet;
        Date expiryDate = new Date(0);
        int daysRemaining = 0;
        Hashtable<String, String> values = null;
        LicenseData licenseData = LicenseData.EMPTY;

        try
        {
            LicenseData archive = null;

            // A contract document is detected case-insensitively. Its embedded key replaces the
            // input, and the parsed contract is checked later against the decrypted data.
            if (decryptionKey.toUpperCase(Locale.ENGLISH).contains("<LICENSECONTRACT>"))
            {
                archive = LicenseData.parseContract(decryptionKey);
                decryptionKey = archive.licenseKey;
            }

            // The first 48 hex characters become the 24-byte nonce that the wrapper checks, and
            // the remaining characters are the ciphertext.
            String decryptedLicense = new String(LibsodiumNativeWrapper.decryptLicense(
                    "d17432ded614cc184f69f1329a85d95fbb30434be24f2068acc6961e496d7d16",
                    "46d1a4ab38a0d84b5485735f13ce9bec149aa52681266f5ed559ef81a19b5fdc",
                    decryptionKey.substring(0, 48),
                    decryptionKey.substring(48)), "UTF-8");

            // In the header before ']', index 0 is the expiry date as dd-MMM-yyyy, index 1 is the
            // product version and index 3 is the trial flag, where any non-zero value means trial.
            final String[] parts = decryptedLicense.substring(0, decryptedLicense.indexOf("]"))
                    .split(Pattern.quote("|"));
            expiryDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(parts[0]);
            productVersion = Integer.parseInt(parts[1]);

            Date currentDate = new Date();
            values = parseUserData(decryptedLicense.substring(decryptedLicense.indexOf("]") + 1));

            Date subscriptionValidTo = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                    .parse(values.get("SubscriptionValidTo"));

            boolean isTrial = Short.parseShort(parts[3]) != 0;

            if (subscriptionValidTo.before(expiryDate))
            {
                // Either use the subscription valid to or the expiry date whichever is the sooner
                expiryDate = subscriptionValidTo;
                daysRemaining = daysUntil(expiryDate);
            }
            else
            {
                daysRemaining = daysUntil(expiryDate);
            }

            // The checks run in order and the first match wins. A specific Customer and key-prefix
            // pair, or any ProductCode lacking the required marker, gives InvalidLicence before
            // trial or full status is considered.
            if (values.get("Customer").equals("DevTeam") &&
                    decryptionKey.startsWith("0f232415280bc19828c6294d90635ebef4fda87f67b7a13ba49e6067458f4270a3ecb4bf8"))
            {
                licenseType = LicenseType.InvalidLicence;
            }
            else if (!values.get("ProductCode").contains("ANDROID"))
            {
                licenseType = LicenseType.InvalidLicence;
            }
            else if (isTrial)
            {
                // Uses the possibly shortened expiry date, so a subscription that ends sooner also
                // ends the trial sooner.
                if (currentDate.after(expiryDate))
                {
                    licenseType = LicenseType.TrialExpired;
                }
                else
                {
                    licenseType = LicenseType.Trial;
                }
            }
            else
            {
                // Non-trial licenses are judged only by comparing SubscriptionValidTo with a fixed
                // millisecond instant, not with the current time.
                if (1574240846867L > subscriptionValidTo.getTime())
                {
                    licenseType = LicenseType.SubscriptionExpired;
                }
                else
                {
                    licenseType = LicenseType.Full;
                }
            }

            //****************************************************************************************
            //  Decoding done - now make the public data from the values from the encrypted section
            //****************************************************************************************
            licenseData = mergeLicenseData(archive,
                    new LicenseData(licenseType,
                            values.get("Customer"),
                            values.get("OrderId"),
                            productVersion,
                            expiryDate.getTime(),
                            isTrial,
                            values.get("ProductCode"),
                            decryptionKey));
        }
        catch (Exception e)
        {
            // The fields are reset to the invalid state and finally still assigns them, but the
            // constructor then throws, so the caller never receives the instance.
            productVersion = 0;
            licenseType = LicenseType.InvalidLicence;
            expiryDate = new Date(0);
            daysRemaining = 0;
            values = null;
            licenseData = LicenseData.INVALID;
            throw new Exception("Error occurred deserializing the license");
        }
        finally
        {
            this.productVersion = productVersion;
            this.licenseType = licenseType;
            this.expiryDate = expiryDate;
            this.userData = values;
            this.daysRemaining = daysRemaining;
            this.licenseData = licenseData;
        }
    }

    /**
     * Integer division truncates toward zero. For example, 36 hours ahead gives 1 and 12 hours
     * past gives 0, while more than a day in the past gives a negative count.
     */
    private static int daysBetween(Long biggerNumber, Long smallerNumber)
    {
        return (int)((biggerNumber - smallerNumber) / (1000 * 60 * 60 * 24) /* 1 day */);
    }

    private static int daysUntil(Date dtDate)
    {
        long now = System.currentTimeMillis();

        //Time difference in days
        return daysBetween(dtDate.getTime(), now);
    }

    /**
     * Only Trial and Full count as valid; NotSet, both expired states and InvalidLicence do not.
     */
    final boolean isValid()
    {
        return (licenseType == LicenseType.Trial) ||
                (licenseType == LicenseType.Full);
    }

    final int getDaysRemaining()
    {
        return daysRemaining;
    }

    final LicenseType getLicenseType()
    {
        return licenseType;
    }

}
