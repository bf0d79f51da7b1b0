/*
 * Holds four drawing layers, each an ordered queue of actions that take a render context and an
 * asset manager. Callers fetch a layer with `get` and enqueue actions into it. Drawing replays the
 * queued actions. `onDraw` draws only the band, minor grid and major grid layers, in that order.
 * Actions in the RENDERABLE_SERIES layer run only when that layer's own `onDraw` is called.
 * `dispose` empties every queue but keeps the layers, so they can be refilled.
 */
package com.ixvevio.charting.visuals.rendering;

import android.util.SparseArray;

import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;

import java.util.ArrayList;

// NOTE : A render operation is an action of type A(IRenderContext2D, IAssetManager2D) which can be enqueue()'d and then executed back to back
public final class RenderOperationLayers extends DisposableBase implements IDrawable
{
    public static final int AXIS_BANDS = 0;
    public static final int AXIS_MINOR_GRID_LINES = 1;
    public static final int AXIS_MAJOR_GRID_LINES = 2;
    public static final int RENDERABLE_SERIES = 3;

    /**
     * Keyed by the four constants above; all four keys are filled in the constructor, so `get`
     * finds a layer for each of them.
     */
    private final SparseArray<RenderOperationLayer> layers = new SparseArray<RenderOperationLayer>();

    public RenderOperationLayers()
    {
        layers.put(AXIS_BANDS, new RenderOperationLayer());
        layers.put(AXIS_MINOR_GRID_LINES, new RenderOperationLayer());
        layers.put(AXIS_MAJOR_GRID_LINES, new RenderOperationLayer());
        layers.put(RENDERABLE_SERIES, new RenderOperationLayer());
    }

    @Override
    public void dispose()
    {
        // Clears the queued actions of each layer; the layers themselves stay in the map.
        for (int i = 0, layersSize = layers.size(); i < layersSize; i++)
        layers.valueAt(i).dispose();
    }

    @Override
    public void onDraw(IRenderContext2D canvas, IAssetManager2D assetManager)
    {
        // Layers drawn later paint over earlier ones, so major grid lines appear on top of minor
        // ones, and both on top of the bands.
        layers.get(AXIS_BANDS).onDraw(canvas, assetManager);
        layers.get(AXIS_MINOR_GRID_LINES).onDraw(canvas, assetManager);
        layers.get(AXIS_MAJOR_GRID_LINES).onDraw(canvas, assetManager);
    }

    public RenderOperationLayer get(int idx)
    {
        // SparseArray returns null for a key outside 0 to 3, so callers must pass one of the
        // constants.
        return layers.get(idx);
    }

    public static final class RenderOperationLayer extends DisposableBase implements IDrawable
    {
        /**
         * Actions stay queued across draws until dispose clears them, so enqueuing the same work
         * on every frame without disposing makes each draw repeat it.
         */
        private final ArrayList<Action2<IRenderContext2D, IAssetManager2D>> actions = new ArrayList<Action2<IRenderContext2D, IAssetManager2D>>();

        @Override
        public void onDraw(IRenderContext2D canvas, IAssetManager2D assetManager)
        {
            for (int i = 0, actionsSize = actions.size(); i < actionsSize; i++)
            actions.get(i).execute(canvas, assetManager);
        }

        @Override
        public void dispose()
        {
            actions.clear();
        }

        public void enqueue(Action2<IRenderContext2D, IAssetManager2D> action)
        {
            actions.add(action);
        }
    }
}
