/*
 * Provides two modifier helpers and a builder for a transition graph. The helpers pass the
 * receiver to one graphics call, with a background or null. buildTransitionGraph requires an
 * initial pair and flattens the map from source class to transition list into one list of
 * NavigationTrigger, then pairs that list with the initial transition in a MachineConfig.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.collections.util.CollectionHelpers;
import app.collections.util.CollectionOps;
import app.common.ScreenSpec;
import app.functions.QuadFunction;
import app.graphics.paint.ItemBackground;
import app.trading.SwitchingSuspendLambda;
import app.transitions.MachineConfig;
import app.transitions.NavigationTrigger;
import app.transitions.StateHolder;
import androidx.compose.ui.Modifier;
import kotlin.Pair;
import kotlin.reflect.KClass;

public abstract class TransitionKt {
    public static final Modifier clipWithShape(Modifier shape, ItemBackground background) {
        return androidx.compose.ui.graphics.a_2
            .b(shape, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, background, true, 124927);
    }

    public static final Modifier clipWithNoShape(Modifier receiver$0) {
        return androidx.compose.ui.graphics.a_2
            .b(receiver$0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, 126975);
    }

    public static final MachineConfig buildTransitionGraph(ScreenSpec nav) {
        Pair initial = (Pair) nav.initial;
        // A missing initial pair fails even when the transition map is empty.
        if (initial == null) {
            throw new IllegalStateException("initial transition is missing");
        } else {
            Pair initialTransition = new Pair<>(initial.a, initial.b);
            // LinkedHashMap iterates in insertion order, so triggers come out grouped by source in
            // the order sources were added, and within each source in list order. For example, {A:
            // [t1, t2], B: [t3]} yields A to t1, A to t2, then B to t3.
            Iterable entries = (Iterable) ((LinkedHashMap) nav.transitions).entrySet();
            ArrayList $this$flatMapTo = new ArrayList<>();
            for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                KClass from = (KClass) entry.getKey();
                Iterable transitions = (Iterable) (List) entry.getValue();
                ArrayList destination = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(transitions, 10));

                for (StateHolder execute : (Iterable<StateHolder>) transitions) {
                    // Each trigger keeps the source key, the holder's target and its action, and
                    // wraps the holder itself in a SwitchingSuspendLambda tagged 12.
                    destination.add(new NavigationTrigger(from, execute.target, new SwitchingSuspendLambda(execute, null, 12),
                            (QuadFunction) execute.action));
                }
                CollectionOps.addAll($this$flatMapTo, destination);
            }

            return new MachineConfig(initialTransition, $this$flatMapTo);
        }
    }
}
