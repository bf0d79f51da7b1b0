/*
 * Contract for a source that exposes its state as a flow and accepts listeners and subscriber
 * sets.
 */
package app.state2;

import jb0.n1_2;

public interface StateSource {
    void addListener(FlowDismiss flowDismiss);

    void addSubscriber(SubscriberSet subscriberSet);

    n1_2 getFlow();

    void removeSubscriber(SubscriberSet subscriberSet);
}
