/*
 * Holds two shared intrinsic measure blocks, one that combines values with min and one with max.
 */
package app.layout.core;

public abstract class IntrinsicMeasureBlocks {

    public static final IntrinsicMeasureBlock MinIntrinsic = new IntrinsicMeasureBlock(MinFunction.INSTANCE);
    public static final IntrinsicMeasureBlock MaxIntrinsic = new IntrinsicMeasureBlock(MaxFunction.INSTANCE);
}
