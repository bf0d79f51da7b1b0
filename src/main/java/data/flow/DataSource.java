/*
 * Declares two plain readers returning long and two suspending fetchers that take one or two long
 * arguments.
 */
package data.flow;

import coroutines.Continuation;

public interface DataSource {
    long readScaledLong(int value1, long value2);
    long readLongPair(int value1, long value2, long value3);

    Object fetchValue(long argX, Continuation stateStream);
    Object fetchPairValue(long argX, long argY, Continuation stateStream);

}
