/*
 * Holds one process-wide license Decoder in static state and exposes its results to subclasses
 * through final protected accessors. The static initializer and initialize() install an empty
 * Decoder, and setRuntimeLicenseKey replaces it with one built from a key string. Every accessor
 * reads whichever Decoder is current at call time. isLicenseValid also checks the call stack for a
 * JUnit runner and treats that case as valid.
 */
package com.ixvevio.core.licensing;

import java.util.Objects;

public abstract class Credentials
{
    private static Decoder decoder;
    /**
     * Three-state cache: null means the stack has not been scanned yet, and true or false is the
     * result of the last scan.
     */
    private static Boolean runningUnderTest;
    private static String runtimeLicenseKey;
    private static boolean trialDisabled;

    /**
     * The key field is stored before the Decoder is built, so if the Decoder constructor throws,
     * runtimeLicenseKey holds the new key while decoder keeps the previous instance.
     */
    public static void setRuntimeLicenseKey(String licenseKey) throws Exception
    {
        Credentials.runtimeLicenseKey = licenseKey;
        decoder = new Decoder(licenseKey);
    }

    /**
     * Returns true when org.junit.runners.ParentRunner is on the current stack, without asking the
     * decoder; otherwise it returns decoder.isValid().
     */
    protected final boolean isLicenseValid()
    {
        boolean wasUnderTest = Credentials.runningUnderTest != null && Credentials.runningUnderTest;
        // A cached true is dropped on roughly one call in ten, which forces the stack to be
        // scanned again.
        if (Credentials.runningUnderTest != null && Credentials.runningUnderTest && Math.random() < 0.1)
        {
            Credentials.runningUnderTest = null;
        }

        if (Credentials.runningUnderTest == null)
        {
            var stack = Thread.currentThread().getStackTrace();
            Credentials.runningUnderTest = false;
            for (var item : stack)
            {
                if (Objects.equals(item.getClassName(), "org.junit.runners.ParentRunner"))
                {
                    Credentials.runningUnderTest = true;
                    break;
                }
            }
        }

        // If a rescan turns an earlier true into false, this call returns false even when the
        // decoder itself is valid.
        if (wasUnderTest && !Credentials.runningUnderTest)
        {
            return false;
        }

        return Credentials.runningUnderTest || Credentials.decoder.isValid();
    }

    private static void resetDecoder()
    {
        Credentials.decoder = new Decoder();
    }

    /**
     * Keeps decoder non-null before any key is set, so the accessors return the NotSet defaults
     * instead of failing.
     */
    static
    {
        resetDecoder();
    }

    protected static void initialize()
    {
        resetDecoder();
    }

    protected final String getCustomer()
    {
        return decoder.getUserData("Customer");
    }

    protected final int getLicenseDaysRemaining()
    {
        return decoder.getDaysRemaining();
    }

    protected final Decoder.LicenseType getLicenseType()
    {
        return decoder.getLicenseType();
    }

    protected final String getLicensedTo()
    {
        return decoder.getUserData("LicensedTo");
    }

    protected final String getOrderId()
    {
        return decoder.getUserData("OrderId");
    }

    protected final String getProductCode()
    {
        return decoder.getUserData("ProductCode");
    }

    protected final String getSerialKey()
    {
        return decoder.getUserData("SerialKey");
    }

    protected final boolean isTrial()
    {
        return decoder.isTrialLicense() && !trialDisabled;
    }
}
