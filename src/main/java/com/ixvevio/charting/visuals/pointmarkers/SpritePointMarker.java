/*
 * Draws a point marker by rendering a small bitmap through a drawer supplied by the caller and
 * stamping it as a texture at every point center. The sprite cache is stored in the asset manager
 * under this marker's resource id and is rebuilt when the marker size changes. Within one cache
 * there is one texture for each pen and brush pair that has been seen. Each draw is shifted back
 * by half the marker size.
 */
package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;

import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.ResourceId;
import com.ixvevio.drawing.utility.AssetManagerUtil;

public class SpritePointMarker extends BasePointMarker {

    private final ISpritePointMarkerDrawer drawer;
    /**
     * Names this marker's sprite entry in the asset manager, so each marker instance has an entry
     * of its own.
     */
    private final ResourceId resourceId = new ResourceId();

    public SpritePointMarker(ISpritePointMarkerDrawer drawer) {
        Guard.notNull(drawer, "callback");
        this.drawer = drawer;
    }

    /**
     * Reuses the stored cache only if its size matches. Otherwise it disposes the old entry and
     * stores a new empty cache, so textures drawn at an old size are not stamped at the new one.
     * For example, after a resize from 10x10 to 12x12, the next draw finds width 10 ≠ 12 and
     * rebuilds. A first draw with no entry also builds one.
     */
    private SpriteCache getOrCreateSprite(IAssetManager2D assetManager, ResourceId resourceId, int width, int height) {
        SpriteCache sprite = AssetManagerUtil.tryGetResource(assetManager, resourceId, SpriteCache.class);
        if (sprite == null || sprite.width != width || sprite.height != height) {
            assetManager.disposeResource(resourceId);
            sprite = new SpriteCache(width, height, drawer);
            assetManager.storeResource(resourceId, sprite);
        }
        return sprite;
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, PenStyle penStyle, BrushStyle brushStyle, float dataPointWidth, float[] centers, int offset, int length) {

        final int w = getWidth();
        final int h = getHeight();

        final SpriteCache sprite = getOrCreateSprite(assetManager, resourceId, w, h);
        final ITexture2D texture = sprite.getTexture(assetManager, penStyle, brushStyle);

        renderContext.save();
        // Shifts everything drawn by half the marker size up and to the left, for example by 6 and
        // 4 for a 12 by 8 marker. Save and restore keep this shift from reaching later drawing.
        renderContext.translate(-w / 2f, -h / 2f);
        renderContext.drawSprites(texture, centers, offset, length, dataPointWidth);
        renderContext.restore();
    }

    private static class SpriteCache extends DisposableBase {

        /**
         * Reused for every texture; initPaint sets each paint from the current styles before every
         * render.
         */
        private final Paint strokePaint = new Paint();
        private final Paint fillPaint = new Paint();

        private final int height;
        private final int width;
        private final ISpritePointMarkerDrawer drawer;
        /**
         * Keyed by computeKey, so a new pen or brush pair renders a new texture while a pair seen
         * before reuses its texture.
         */
        private final SparseArray<ITexture2D> textures = new SparseArray<ITexture2D>();

        SpriteCache(int width, int height, ISpritePointMarkerDrawer drawer) {
            this.width = width;
            this.height = height;
            this.drawer = drawer;
        }

        private ITexture2D renderTexture(IAssetManager2D assetManager, PenStyle penStyle, BrushStyle brushStyle) {

            // ARGB_8888 gives each pixel an alpha channel, so any area the drawer leaves untouched
            // stays transparent.
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            try {

                penStyle.initPaint(strokePaint);
                // The brush receives the sprite's full bounds, from 0,0 to width,height.
                brushStyle.initPaint(fillPaint, 0, 0, width, height);

                final Canvas canvas = new Canvas(bitmap);
                drawer.onDraw(canvas, strokePaint, fillPaint);

                return assetManager.createTexture(bitmap);

            } finally {
                // The bitmap is recycled whether or not texture creation succeeds.
                bitmap.recycle();
            }
        }

        ITexture2D getTexture(IAssetManager2D assetManager, PenStyle penStyle, BrushStyle brushStyle) {
            final int key = computeKey(penStyle, brushStyle);
            ITexture2D texture = textures.get(key);
            if (texture == null) {
                texture = renderTexture(assetManager, penStyle, brushStyle);
                textures.put(key, texture);
            }
            return texture;
        }

        private static int computeKey(PenStyle penStyle, BrushStyle brushStyle) {
            // For example, a pen hash of 2 and a brush hash of 5 give 2 * 31 + 5 = 67.
            return penStyle.hashCode() * 31 + brushStyle.hashCode();
        }

        @Override
        public void dispose() {
            tryDispose(textures);
        }
    }

    public interface ISpritePointMarkerDrawer {

        /**
         * Receives a canvas over a blank bitmap of the marker's size, along with stroke and fill
         * paints already set from the current pen and brush. It is called once for each style pair
         * that is not yet cached.
         */
        void onDraw(Canvas canvas, Paint strokePaint, Paint fillPaint);
    }
}
