/*
 * Turns a channel key into a KeyString. A named key joins its two parts through concat2. An
 * indexed key becomes first, then "#", then second, so parts a and 3 give a#3. Any other key type
 * throws NoWhenBranchMatchedException.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ChannelKey;
import channel.KeyString;
import channelkeys.IndexedKey;
import channelkeys.NamedKey;
import kotlin.NoWhenBranchMatchedException;

public abstract class ChannelKeyMapper {
    public static KeyString toKeyString(ChannelKey channelKey) {
        if (channelKey instanceof NamedKey) {
            return new KeyString(SpecialEffectsUtil.concat2(((NamedKey) channelKey).first, ((NamedKey) channelKey).second));
        }
        if (channelKey instanceof IndexedKey) {
            return new KeyString(((IndexedKey) channelKey).first + "#" + ((IndexedKey) channelKey).second);
        }
        throw new NoWhenBranchMatchedException();
    }
}
