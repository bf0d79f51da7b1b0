/*
 * Holds a composable that emits a box node with a modifier, an alignment and content, and a
 * mapping from signal direction to a recommendation label. It also keeps a shared ServiceFactory,
 * created on first use, that hands out EventTransport instances. buildFromName wraps a name in an
 * UploadConfig and goes through getOrCreate, and both hold the class lock.
 */
package app.ui2;

import app.market.SignalDirection;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.task.ScopeUpdate;
import app.ui.lambda.ComposableLambdaImpl;
import app.widget.ChannelHolder;
import androidx.compose.ui.Modifier;
import app.widget.layout.BoxNodeFactory;
import app.widget.layout.ContentAlignment;
import app.widget.layout.NodeSetters;
import com.litefinance.cabinet.R;
import kotlin.NoWhenBranchMatchedException;
import resource2.Res;
import ui.SwitchingComposableLambda;

public abstract class SignalsUtil {
    public static ServiceFactory instance;

    /**
     * Restartable composable: i carries the caller's change flags, and bit value 2 in i2 means
     * alignment was not supplied and falls back to ContentAlignment.DEFAULT.
     */
    public static final void RecommendationCard(Modifier modifier, ContentAlignment alignment, ComposableLambdaImpl composableLambda, Composer composer, int i, int i2) {
        composer.beginRestartable(1959221577);
        // Each parameter gets its own bits. For modifier, 4 means changed and 2 unchanged; for
        // alignment, 32 means changed, 16 unchanged and 48 defaulted.
        int i3 = (composer.changed(modifier) ? 4 : 2) | i;
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else {
            i3 |= composer.changed(alignment) ? 32 : 16;
        }
        // Mask 147 covers bits 1, 2, 16 and 128. The body is skipped only when they read 146: both
        // unchanged markers and 128 set, bit 1 clear, and the composer allows skipping.
        if ((i3 & 147) == 146 && composer.isSkipping()) {
            composer.skipRemaining();
        } else {
            if ((i2 & 2) != 0) {
                alignment = ContentAlignment.DEFAULT;
            }
            BoxNodeFactory factory = BoxNodeFactory.INSTANCE;
            composer.beginGroup(578571862);
            composer.beginGroup(-548224868);
            // A node can only be emitted when the applier is a ChannelHolder. Otherwise
            // invalidApplier is called, and throw null raises NullPointerException if that call
            // returns.
            boolean z = composer.applier instanceof ChannelHolder;
            if (z) {
                composer.beginNode();
                // A new node is built while inserting; on recomposition the existing node is
                // reused, and the two setters below update its modifier and alignment.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.reuseNode();
                }
                ComposeUtils.update(composer, modifier, NodeSetters.modifierSetter);
                ComposeUtils.update(composer, alignment, NodeSetters.alignmentSetter);
                // Content runs inside the open node, so whatever it emits becomes a child of this
                // box.
                composableLambda.invoke(composer, 6);
                // Ends the node and then the two groups, in reverse order of how they were begun
                // above.
                composer.endGroup(true);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                ComposeUtils.invalidApplier();
                throw null;
            }
        }
        final ContentAlignment finalAlignment = alignment;
        // When a scope comes back, its block re-runs this function with the same arguments; the
        // already resolved alignment is captured, while i2 still carries the default bit.
        ScopeUpdate scopeUpdate = composer.endRestartable();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SwitchingComposableLambda(modifier, finalAlignment, composableLambda, i, i2);
        }
    }

    /**
     * Ordinals 0 to 4 map to sell active, sell, wait, buy and buy active; any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static final Res recommendationLabel(SignalDirection signalDirection) {
        switch (signalDirection.ordinal()) {
            case 0:
                return StatusFilters.singleFilter(R.string.tradingSignals_recommendation_sellActive);
            case 1:
                return StatusFilters.singleFilter(R.string.tradingSignals_recommendation_sell);
            case 2:
                return StatusFilters.singleFilter(R.string.tradingSignals_recommendation_wait);
            case 3:
                return StatusFilters.singleFilter(R.string.tradingSignals_recommendation_buy);
            case 4:
                return StatusFilters.singleFilter(R.string.tradingSignals_recommendation_buyActive);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The method and the inner block both lock SignalsUtil.class, so only the first call here
     * creates the factory; every call asks it for a transport.
     */
    public static synchronized EventTransport getOrCreate(UploadConfig uploadConfig) {
        EventTransport transport;
        synchronized (SignalsUtil.class) {
            if (instance == null) {
                instance = new ServiceFactory(0);
            }
            transport = (EventTransport) instance.create(uploadConfig);
        }
        return transport;
    }

    public static synchronized EventTransport buildFromName(String str) {
        EventTransport orCreate;
        synchronized (SignalsUtil.class) {
            // Bit 1 marks enableFirelog as set, bit 2 marks firelogEventType as set.
            byte b = (byte) ((byte) 1 | 2);
            if (b == 3) {
                // Calling the synchronized getOrCreate while already holding the same class lock
                // works because Java monitors are reentrant.
                orCreate = getOrCreate(new UploadConfig(str));
            } else {
                StringBuilder sb = new StringBuilder();
                if ((b & 1) == 0) {
                    sb.append(" enableFirelog");
                }
                if ((b & 2) == 0) {
                    sb.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:" + sb.toString());
            }
        }
        return orCreate;
    }
}
