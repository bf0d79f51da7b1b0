/*
 * Implements a text label owned by a line annotation with labels, found through the service
 * container when attached and cleared on detach. Where the label lives depends on its placement:
 * getSurfaceForPlacement picks the surface it is added to, and changing placement moves it between
 * surfaces. Its look comes from one of two style actions, chosen in refreshStyle by the placement
 * the parent resolves. Axis placement takes the axis style and every other placement takes the
 * plain one. Both default styles take their colour from the parent's stroke, so styling only works
 * while a parent is set.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.utility.ColorUtil;

@SuppressWarnings("RawUseOfParameterizedType")
public class AnnotationLabel extends TextLabelContainer {

    /**
     * Clears any background and uses the parent's stroke colour for the text.
     */
    public static final Action1<AnnotationLabel> DEFAULT_LABEL_STYLE_ACTION = new Action1<AnnotationLabel>() {
        @SuppressWarnings("deprecation")
        @Override
        public void execute(final AnnotationLabel annotationLabel) {
            annotationLabel.setBackground(null);
            setFontColor(annotationLabel, getStrokeColor(annotationLabel));
        }
    };
    /**
     * Fills a rounded background with the stroke colour and sets the text to the inverted colour
     * so it stays readable on that fill.
     */
    public static final Action1<AnnotationLabel> DEFAULT_AXIS_LABEL_STYLE_ACTION = new Action1<AnnotationLabel>() {
        @SuppressWarnings("deprecation")
        @Override
        public void execute(final AnnotationLabel annotationLabel) {
            final int strokeColor = getStrokeColor(annotationLabel);
            // Converts 2dp to pixels and rounds, e.g. at density 2.625 that is 5.25, rounded to 5.
            final int defaultLabelCornerRadius = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.f, annotationLabel.getContext().getResources().getDisplayMetrics()));
            final PaintDrawable paintDrawable = new PaintDrawable(strokeColor);
            paintDrawable.setCornerRadius(defaultLabelCornerRadius);
            annotationLabel.setBackground(paintDrawable);
            setFontColor(annotationLabel, ColorUtil.getInvertedColor(strokeColor));
        }
    };

    protected final SmartProperty<LabelPlacement> labelPlacementSmartProperty = new SmartProperty<>(new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(final Object oldValue, final Object newValue) {
            // Before attachTo the label is on no surface, so there is nothing to move.
            if (!isAttached()) {
                return;
            }
            // move the label to the surface that matches the new placement
            parentAnnotation.getSurfaceForPlacement((LabelPlacement) oldValue).safeRemove(AnnotationLabel.this);
            parentAnnotation.getSurfaceForPlacement((LabelPlacement) newValue).safeAdd(AnnotationLabel.this);
            parentAnnotation.refresh();
        }
    }, LabelPlacement.Auto);

    /**
     * Shared by both style properties, so swapping either action restyles the label at once.
     * refreshStyle returns early while no parent is set.
     */
    private final SmartProperty.IPropertyChangeListener styleRefreshListener = new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(final Object oldValue, final Object newValue) {
            refreshStyle();
        }
    };

    protected final SmartProperty<Action1<AnnotationLabel>> labelStyleProperty = new SmartProperty<>(styleRefreshListener, DEFAULT_LABEL_STYLE_ACTION);
    protected final SmartProperty<Action1<AnnotationLabel>> axisLabelStyleProperty = new SmartProperty<>(styleRefreshListener, DEFAULT_AXIS_LABEL_STYLE_ACTION);

    protected LineAnnotationWithLabelsBase parentAnnotation;
    /**
     * The constructor hands this same instance to setLayoutParams, so changes to this object are
     * changes to the view's layout.
     */
    final CanvasLayout.LayoutParams layoutParams = new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    @SuppressWarnings("deprecation")
    public AnnotationLabel(final Context context) {
        super(context);
        setLayoutParams(layoutParams);
        // Pads each side by 2dp, rounded to whole pixels.
        final int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.f, context.getResources().getDisplayMetrics()));
        setPadding(padding, padding, padding, padding);
    }

    private static int getStrokeColor(AnnotationLabel label) {
        int strokeColor = Color.BLACK;
        // Dereferences parentAnnotation without a check, so callers must run only while attached.
        // A null stroke falls back to black.
        final PenStyle stroke = label.parentAnnotation.getStroke();
        if (stroke != null) {
            strokeColor = stroke.getColor();
        }
        return strokeColor;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachTo(final IServiceContainer services) {
        // The order matters: the parent must be resolved before refreshStyle and getSurface, which
        // both read it. Guard.instanceOf requires the IAnnotation service to be a
        // LineAnnotationWithLabelsBase.
        super.attachTo(services);
        this.parentAnnotation = Guard.instanceOf(services.getService(IAnnotation.class), LineAnnotationWithLabelsBase.class);
        refreshStyle();
        getSurface().safeAdd(this);
    }

    @Override
    public void detach() {
        // Removes from the surface first, because getSurface needs parentAnnotation, which is
        // cleared on the next line.
        getSurface().safeRemove(this);
        parentAnnotation = null;
        super.detach();
    }

    protected void updateLabel() {
        if (parentAnnotation != null) {
            // Copies the parent's current label value into the text. It does nothing while
            // detached.
            textProperty.setWeakValue(parentAnnotation.getLabelValue());
        }
    }

    private static void setFontColor(final AnnotationLabel annotationLabel, int fontColor) {
        final FontStyle oldFontStyle = annotationLabel.getFontStyle();
        // Builds a new FontStyle that keeps the typeface and size and changes only the colour,
        // then replaces the whole style value.
        final FontStyle fontStyle = new FontStyle(oldFontStyle.typeface, oldFontStyle.textSize, fontColor);
        annotationLabel.fontStyleProperty.setWeakValue(fontStyle);
    }

    final void refreshStyle() {
        if (parentAnnotation == null) return;

        final LabelPlacement requestedLabelPlacement = getLabelPlacement();
        // The parent maps the requested placement, such as the default Auto, to the one it
        // actually uses. Only a result of Axis selects the axis style.
        final LabelPlacement actualLabelPlacement = parentAnnotation.resolveLabelPlacement(requestedLabelPlacement);

        if (actualLabelPlacement == LabelPlacement.Axis) {
            getAxisLabelStyle().execute(this);
        } else {
            getLabelStyle().execute(this);
        }
    }

    public final Action1<AnnotationLabel> getAxisLabelStyle() {
        return axisLabelStyleProperty.getValue();
    }

    public final LabelPlacement getLabelPlacement() {
        return labelPlacementSmartProperty.getValue();
    }

    private IAnnotationSurface getSurface() {
        return parentAnnotation.getSurfaceForPlacement(getLabelPlacement());
    }

    public final Action1<AnnotationLabel> getLabelStyle() {
        return labelStyleProperty.getValue();
    }

    public final void setAxisLabelStyle(final Action1<AnnotationLabel> axisLabelStyleAction) {
        axisLabelStyleProperty.setStrongValue(axisLabelStyleAction);
    }

    public final void setLabelPlacement(final LabelPlacement labelPlacement) {
        labelPlacementSmartProperty.setStrongValue(labelPlacement);
    }

    public final void setLabelStyle(final Action1<AnnotationLabel> labelStyleAction) {
        labelStyleProperty.setStrongValue(labelStyleAction);
    }
}
