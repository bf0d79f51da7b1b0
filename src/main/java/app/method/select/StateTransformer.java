/*
 * Maps one value to another by mode and a flag. Modes 0, 1 and 5 and the default case flip an
 * integer's sign, while modes 2 to 4 return copies of a PulseAuthorProfile or a Post.
 */
package app.method.select;

import kotlin.jvm.functions.Function1;

import app.chart.model.Post;
import app.chart.model.PulseAuthorProfile;

// Several small lambdas merged into one class; mode selects which one runs.
public final class StateTransformer implements Function1 {
    public final int mode;
    /**
     * What it does depends on mode: modes 0 and default flip the sign when it is false, and modes
     * 1 and 5 flip it when it is true. For example, 5 with false gives -5 in mode 0 and 5 in mode
     * 1.
     */
    public final boolean negate;

    public StateTransformer(int i, boolean z) {
        this.mode = i;
        this.negate = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Negating Integer.MIN_VALUE overflows, so that input comes back unchanged.
                int intValue = ((Integer) obj).intValue();
                if (!this.negate) {
                    intValue = -intValue;
                }
                return Integer.valueOf(intValue);
            case 1:
                int intValue2 = ((Integer) obj).intValue();
                if (this.negate) {
                    intValue2 = -intValue2;
                }
                return Integer.valueOf(intValue2);
            case 2:
                PulseAuthorProfile pulseAuthorProfile = (PulseAuthorProfile) obj;
                boolean z = this.negate;
                // The count grows by one only when the flag is set and the author is not yet
                // subscribed; for example, 10 subscribers, not subscribed, flag true gives 11 and
                // subscribed. With the flag false the count never drops.
                int added = (z && !pulseAuthorProfile.isSubscribed) ? 1 : 0;
                boolean z2 = pulseAuthorProfile.isSubscribed || added != 0;
                return PulseAuthorProfile.copy$default(pulseAuthorProfile, pulseAuthorProfile.subscribersCount + added, null, z2, z, 59375);
            case 3:
                return Post.copy$default((Post) obj, null, null, 0, false, this.negate, 8191);
            case 4:
                Post post = (Post) obj;
                boolean z3 = this.negate;
                // Adds one like when the flag is set and removes one otherwise, clamped at zero,
                // so 0 likes with the flag false stays 0.
                int i = post.likesCount + (z3 ? 1 : -1);
                if (i < 0) {
                    i = 0;
                }
                return Post.copy$default(post, null, null, i, z3, false, 13311);
            case 5:
                int intValue3 = ((Integer) obj).intValue();
                if (this.negate) {
                    intValue3 = -intValue3;
                }
                return Integer.valueOf(intValue3);
            default:
                int intValue4 = ((Integer) obj).intValue();
                if (!this.negate) {
                    intValue4 = -intValue4;
                }
                return Integer.valueOf(intValue4);
        }
    }
}
