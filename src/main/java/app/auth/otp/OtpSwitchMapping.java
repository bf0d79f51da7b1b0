/*
 * Fills, once at class load, tables indexed by enum ordinal: ChannelType ordinals 0, 1 and 2 map
 * to cases 1, 2 and 3, and AuthFlowType ordinal 1 maps to case 1, ordinal 0 to case 2. Ordinals
 * left unset stay 0, which the mapper rejects with NoWhenBranchMatchedException.
 */
package app.auth.otp;

import app.serialization2.AuthFlowType;
import app.serialization2.ChannelType;

/**
 * Branch numbers for the enum ordinals switched on in {@link OtpResponseMapper}.
 */
public abstract class OtpSwitchMapping {
    public static final int[] channelTypeCases;
    public static final int[] authFlowTypeCases;

    static {
        int[] channelCases = new int[ChannelType.values().length];
        channelCases[0] = 1;
        channelCases[1] = 2;
        channelCases[2] = 3;
        channelTypeCases = channelCases;
        int[] triggerCases = new int[AuthFlowType.values().length];
        triggerCases[1] = 1;
        triggerCases[0] = 2;
        authFlowTypeCases = triggerCases;
    }
}
