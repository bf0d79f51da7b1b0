/*
 * Draws a two-column grid of indicator rows, each a text label above a six-segment bar. The left
 * three segments take the negative color and the right three the positive color, according to an
 * integer signal. subscribe reads the RTL flag and passes observeIndicators' stream to the given
 * container. loadIndicators creates the paints and fills an insertion-ordered map with one fixed
 * order for LTR and another for RTL; on success onIndicatorsLoaded redraws and remeasures.
 * onMeasure derives segment width, right-column offset and row height from the width and builds
 * each label's layout. onDraw then places each entry by its index: even indexes go left, odd go
 * right, two per row.
 */
package com.garmetor.jaldalia.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.litefinance.cabinet.R;

import ei.InstrumentIndicators;

import ij.DensityUtils;
import ij.LayoutUtils;
import ij.SpannableCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import jj.Logger;

import mj.j_2;
import mj.k_2;

public class IndicatorsView extends View {

  private final int smallGap = DensityUtils.dpToPx(2f);
  private final int mediumGap = DensityUtils.dpToPx(4f);
  private final int sidePadding = DensityUtils.dpToPx(16f);
  /**
   * Bar stroke width; also the bar's y offset and a margin trimmed from the measured width.
   */
  private final int lineWidth;
  private final int labelGap;
  private final int itemGap;
  private final int labelTextSize;
  private Paint neutralPaint;
  private Paint positivePaint;
  private Paint negativePaint;
  private TextPaint labelPaint;
  /**
   * Set in subscribe; it decides both the entry order and the label alignment.
   */
  private boolean rtl;

  /**
   * Null until loading finishes; insertion order decides each entry's column and row.
   */
  private Map<String, IndicatorEntry> indicators = null;
  /**
   * Width of one bar segment in pixels, computed in onMeasure.
   */
  private double barStep = 0;
  /**
   * X where the right column starts: half the width plus half of sidePadding.
   */
  private double rightColumnX = 0;
  private int rowHeight = 0;

  public IndicatorsView(Context context, AttributeSet attrs) {
    super(context, attrs);

    lineWidth = DensityUtils.dpToPxFromDouble(2.2);
    labelGap = DensityUtils.dpToPxFromDouble(6.5);
    itemGap = DensityUtils.dpToPx(14f);
    labelTextSize = DensityUtils.spToPx(12f);

    setWillNotDraw(false);
  }

  /**
   * Paints are created before the map is filled, since onMeasure measures labels with labelPaint
   * once indicators is non-null.
   */
  private void loadIndicators(InstrumentIndicators arrayByInstrumentHashMap, k_2<Boolean> emitter) {
    initPaints();

    fillIndicators(arrayByInstrumentHashMap);

    emitter.onSuccess(true);
  }

  private void onIndicatorsLoaded(boolean success) {
    if (success) {
      invalidate();
      requestLayout();
    }
  }

  /**
   * Index decides placement: even indexes go left, odd go right, and the row is index / 2. The RTL
   * order swaps each pair, so row 0 is ma10 left and bbands right in LTR, but bbands left and ma10
   * right in RTL.
   */
  private void fillIndicators(InstrumentIndicators arrayByInstrumentHashMap) {
    Map<String, IndicatorEntry> map = new LinkedHashMap<>();
    if (rtl) {
      map.put("bbands", new IndicatorEntry(arrayByInstrumentHashMap.getBbands(), new SpannableStringBuilder("BBands")));
      map.put("ma10", new IndicatorEntry(arrayByInstrumentHashMap.getMa10(), new SpannableStringBuilder("\u041c\u041010")));
      map.put("ichimoku", new IndicatorEntry(arrayByInstrumentHashMap.getIchimoku(), new SpannableStringBuilder("Ichimoku")));
      map.put("ma20", new IndicatorEntry(arrayByInstrumentHashMap.getMa20(), new SpannableStringBuilder("\u041c\u041020")));
      map.put("stochastic", new IndicatorEntry(arrayByInstrumentHashMap.getStochastic(), new SpannableStringBuilder("Stochastic")));
      map.put("ma50", new IndicatorEntry(arrayByInstrumentHashMap.getMa50(), new SpannableStringBuilder("\u041c\u041050")));
      map.put("williams", new IndicatorEntry(arrayByInstrumentHashMap.getWilliams(), new SpannableStringBuilder("William\u2019s")));
      map.put("ma100", new IndicatorEntry(arrayByInstrumentHashMap.getMa100(), new SpannableStringBuilder("\u041c\u0410100")));
      map.put("zigzag", new IndicatorEntry(arrayByInstrumentHashMap.getZigzag(), new SpannableStringBuilder("ZigZag")));
      map.put("macd", new IndicatorEntry(arrayByInstrumentHashMap.getMacd(), new SpannableStringBuilder("\u041c\u0410CD")));
    } else {
      map.put("ma10", new IndicatorEntry(arrayByInstrumentHashMap.getMa10(), new SpannableStringBuilder("\u041c\u041010")));
      map.put("bbands", new IndicatorEntry(arrayByInstrumentHashMap.getBbands(), new SpannableStringBuilder("BBands")));
      map.put("ma20", new IndicatorEntry(arrayByInstrumentHashMap.getMa20(), new SpannableStringBuilder("\u041c\u041020")));
      map.put("ichimoku", new IndicatorEntry(arrayByInstrumentHashMap.getIchimoku(), new SpannableStringBuilder("Ichimoku")));
      map.put("ma50", new IndicatorEntry(arrayByInstrumentHashMap.getMa50(), new SpannableStringBuilder("\u041c\u041050")));
      map.put("stochastic", new IndicatorEntry(arrayByInstrumentHashMap.getStochastic(), new SpannableStringBuilder("Stochastic")));
      map.put("ma100", new IndicatorEntry(arrayByInstrumentHashMap.getMa100(), new SpannableStringBuilder("\u041c\u0410100")));
      map.put("williams", new IndicatorEntry(arrayByInstrumentHashMap.getWilliams(), new SpannableStringBuilder("William\u2019s")));
      map.put("macd", new IndicatorEntry(arrayByInstrumentHashMap.getMacd(), new SpannableStringBuilder("\u041c\u0410CD")));
      map.put("zigzag", new IndicatorEntry(arrayByInstrumentHashMap.getZigzag(), new SpannableStringBuilder("ZigZag")));
    }

    // The map is replaced as a whole rather than filled in place.
    indicators = map;
  }

  /**
   * Creates each paint only once; later calls keep the existing paints.
   */
  private void initPaints(){
    if (labelPaint == null) {
      labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      labelPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorGrayNormal));
      labelPaint.setTextSize(labelTextSize);
      labelPaint.setLetterSpacing(0.03f);
    }

    if (neutralPaint == null) {
      neutralPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      neutralPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorLightNumericChangerNormal));
      neutralPaint.setStrokeWidth(lineWidth);
      neutralPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      neutralPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    if (positivePaint == null) {
      positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      positivePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorNormalPositiveValue));
      positivePaint.setStrokeWidth(lineWidth);
      positivePaint.setStyle(Paint.Style.FILL_AND_STROKE);
      positivePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    if (negativePaint == null) {
      negativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      negativePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorNormalNegativeValue));
      negativePaint.setStrokeWidth(lineWidth);
      negativePaint.setStyle(Paint.Style.FILL_AND_STROKE);
      negativePaint.setStrokeCap(Paint.Cap.ROUND);
    }
  }

  public void subscribe(InstrumentIndicators arrayByInstrumentHashMap, pj.a_2 disposable){
    // Read before loading, so fillIndicators orders entries for the current direction.
    rtl = getResources().getBoolean(R.bool.isRTL);

    disposable.b(observeIndicators(arrayByInstrumentHashMap)
            .o(gk.a_2.b())
            .i(oj.a_2.a())
            .m(this::onIndicatorsLoaded, Logger::e));
  }

  @Override
  public boolean hasOverlappingRendering() {
    return false;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    try {
      if (indicators != null && indicators.size() > 0) {
        int counter = 0;
        for (Map.Entry<String, IndicatorEntry> entry : indicators.entrySet()) {

          canvas.save();

          float translateX = 0;
          if (rtl) {
            // In RTL a label is right-aligned to its bar: the offset puts the label's right edge
            // at rightColumnX - sidePadding, which is where the left bar ends. For width 360 and
            // sidePadding 32, a 50px label spans 114 to 164.
            translateX = (float) (rightColumnX - sidePadding - entry.getValue().getTextWidth());
          }

          // odd entries go to the second column
          boolean isRightColumn = (counter & 1) != 0;
          if (isRightColumn) {
            canvas.translate(translateX + (float) rightColumnX, 0);
          } else {
            if (rtl) {
              canvas.translate(translateX, 0);
            }
          }

          // Entry 5, for example, is in row 2 of the right column.
          int row = (int) Math.floor(counter / 2.0);

          canvas.translate(0, row * rowHeight);
          if (entry.getValue().getLayout() != null) {
            entry.getValue().getLayout().draw(canvas);
          }

          canvas.restore();

          canvas.save();

          // Bars start at the column's left edge in both directions, one label height plus
          // labelGap below the row top.
          canvas.translate(
                isRightColumn ? (float) rightColumnX : 0,
                labelTextSize + labelGap + row * rowHeight);

          // Segment i starts at i * (barStep + smallGap), plus mediumGap from segment 3 on, which
          // widens the center gap. Left segments need values <= -3, -2 and -1 from the outside in,
          // right ones >= 1, 2 and 3. So -2 lights the two left segments nearest the center, 0
          // lights none, and values beyond 3 look the same as 3.
          drawBar(canvas, 0, 0 + (float) barStep, entry.getValue().getValue() <= -3 ? negativePaint : neutralPaint);
          drawBar(canvas, (float) barStep + smallGap, (float) barStep + (float) barStep + smallGap,
                entry.getValue().getValue() <= -2 ? negativePaint : neutralPaint);
          drawBar(canvas, ((float) barStep + smallGap) * 2, ((float) barStep + smallGap) * 2 + (float) barStep,
                entry.getValue().getValue() <= -1 ? negativePaint : neutralPaint);
          drawBar(canvas, ((float) barStep + smallGap) * 3 + mediumGap, ((float) barStep + smallGap) * 3 + mediumGap + (float) barStep,
                entry.getValue().getValue() >= 1 ? positivePaint : neutralPaint);
          drawBar(canvas, ((float) barStep + smallGap) * 4 + mediumGap, ((float) barStep + smallGap) * 4 + mediumGap + (float) barStep,
                entry.getValue().getValue() >= 2 ? positivePaint : neutralPaint);
          drawBar(canvas, ((float) barStep + smallGap) * 5 + mediumGap, ((float) barStep + smallGap) * 5 + mediumGap + (float) barStep,
                entry.getValue().getValue() >= 3 ? positivePaint : neutralPaint);

          canvas.restore();
          counter++;
        }
      }
    } catch (Exception e) {
      Logger.e(e);
    }
  }

  @SuppressLint("DrawAllocation")
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The view's own width is set to this reduced value as well.
    int width = MeasureSpec.getSize(widthMeasureSpec) - lineWidth;
    // For a 360px width with sidePadding 32, smallGap 4 and mediumGap 8: (180 - 16 - 20 - 8) / 6 ≈
    // 22.7px per segment.
    barStep = ((double) width / 2 - (double) sidePadding / 2 - smallGap * 5 - mediumGap) / 6;
    rightColumnX = (double) width / 2 + sidePadding / 2.0;
    // Each row is the label size, the label gap, one bar stroke and itemGap.
    rowHeight = labelTextSize + labelGap + lineWidth + itemGap;

    int height = 0;
    if(indicators!=null && indicators.size()>0) {
      // 10 entries give 5 rows; the height drops the last itemGap and adds a lineWidth because
      // each bar is drawn lineWidth below its band's top.
      int rows = (int) Math.ceil(indicators.size() / 2.0);
      height = rows * rowHeight - itemGap + lineWidth;

      for(Map.Entry<String, IndicatorEntry> entry : indicators.entrySet()) {
        // Rounded up so the label layout does not wrap; the width is also stored for RTL alignment
        // in onDraw.
        int labelWidth = (int) Math.ceil(labelPaint.measureText(entry.getValue().getLabel().toString()));
        entry.getValue().setTextWidth(labelWidth);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            entry.getValue().setLayout(StaticLayout.Builder.obtain(entry.getValue().getLabel(), 0, entry.getValue().getLabel().length(), labelPaint, labelWidth)
                    .setBreakStrategy(LayoutUtils.getBreakStrategy())
                    .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setTextDirection(TextDirectionHeuristics.LTR)
                    .setIncludePad(false)
                    .build());
        } else {
            entry.getValue().setLayout(new StaticLayout(SpannableCompat.toCharSequence(entry.getValue().getLabel()), labelPaint, labelWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false));
        }
      }
    }

    super.onMeasure(
          MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }

  private j_2<Boolean> observeIndicators(InstrumentIndicators arrayByInstrumentHashMap) {
    // loadIndicators runs with the emitter the lambda receives and reports true through it.
    return j_2.b(emitter -> loadIndicators(arrayByInstrumentHashMap, emitter));
  }

  private void drawBar(Canvas canvas, float fromX, float toX, Paint paint) {
    // Bars are drawn at y = lineWidth and inset by half a stroke at each end, so the round caps
    // end at fromX and toX.
    canvas.drawLine(fromX + (float)lineWidth/2, lineWidth, toX - (float)lineWidth/2, lineWidth, paint);
  }

  /**
   * Holds an indicator's integer signal and label, plus the label width and layout that onMeasure
   * fills in.
   */
  private static class IndicatorEntry{

    private final int value;
    private final SpannableStringBuilder label;
    private int textWidth;
    private StaticLayout layout;

    public IndicatorEntry(int value, SpannableStringBuilder label) {
      this.value = value;
      this.label = label;
    }

    public SpannableStringBuilder getLabel() {
      return label;
    }

    public StaticLayout getLayout() {
      return layout;
    }

    public int getTextWidth() {
      return textWidth;
    }

    public int getValue() {
      return value;
    }

    public void setLayout(StaticLayout layout) {
      this.layout = layout;
    }

    public void setTextWidth(int labelWidth) {
      this.textWidth = labelWidth;
    }
  }
}
