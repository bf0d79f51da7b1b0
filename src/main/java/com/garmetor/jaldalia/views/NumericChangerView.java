/*
 * A numeric input with a down button, an up button and an editable text field, built from one of
 * three layouts chosen by mode. The current number is held in value. Setters and button ticks
 * change it, then updateButtons clamps it to the optional min and max and hides the button at a
 * bound. updateText then renders it, and notifyListener reports it unless it equals the last
 * reported or set value. Typed text is parsed back into value when the field loses focus or, when
 * text edit actions are on, on every edit. Holding a button repeats the step, faster the longer it
 * is held.
 */
package com.garmetor.jaldalia.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.garmetor.jaldalia.MainApp;
import com.litefinance.cabinet.R;

import utils.DensityUtils;
import utils.DrawableUtils;
import utils.KeyboardUtils;
import utils.LayoutParamsFactory;
import utils.ResourceStrings;
import utils.ValueFormatter;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import mj.j_2;

import pj.b_2;

import listeners.OnValueChangeListener;

public class NumericChangerView extends LinearLayout {

	/**
	 * Selects the inflated layout: 1 is short, 2 is light, and 0 or any other value uses the
	 * default layout.
	 */
	private final int mode;
	/**
	 * When true, a TextWatcher parses every edit and notifies immediately instead of waiting for
	 * focus loss.
	 */
	private final boolean withTextEditActions;

	private String postFix = null;
	private EditText editView;
	private ImageView downButton;
	private ImageView upButton;
	private TextView titleView;

	private double changeStep = 1.0;
	private boolean colored = false;
	private boolean groupSeparator = false;
	private boolean hasMin = false;
	private boolean hasMax = false;
	private boolean keepButtonsHidden = false;
	private int digitAfterDecimal = 0;
	private int textColor = 0;
	private double value = 0;
	private double min = 0;
	private double max = 0;
	private OnValueChangeListener listener;
	/**
	 * Null until the first notify or setValue, so the first notification always goes through;
	 * equal later values are dropped.
	 */
	private Double lastValue = null;
	/**
	 * Shown verbatim instead of formatted text whenever value is exactly 0.
	 */
	private String zeroPlaceholder = null;

	private final int normalValueColor = ContextCompat.getColor(MainApp.appContext, R.color.colorNormalNumericValue);
	private final int positiveValueColor = ContextCompat.getColor(MainApp.appContext, R.color.colorNormalPositiveValue);
	private final int negativeValueColor = ContextCompat.getColor(MainApp.appContext, R.color.colorNormalNegativeValue);

	private boolean frozen = false;
	private boolean errorAllCaps = false;
	private boolean errorCenter = false;
	private boolean valueHidden = false;
	/**
	 * Written by LongPressListener and disposed on detach so no timer outlives the view.
	 */
	private b_2 pendingTask = null;
	/**
	 * Raised around the setText calls in updateText so the TextWatcher does not re-parse text the
	 * view produced itself.
	 */
	private boolean updatingText = false;
	private RepeatTouchListener downRepeatListener = null;
	private RepeatTouchListener upRepeatListener = null;

	public NumericChangerView(Context context) {
		super(context);
		mode = 0;
		withTextEditActions = false;
		init(context, null);
	}

	public NumericChangerView(Context context, int mode, boolean showItEditActions) {
		super(context);
		this.mode = mode;
		this.withTextEditActions = showItEditActions;
		init(context, null);
	}

	private void clearEditFocus() {
		if (editView != null) {
			editView.clearFocus();
		}
	}

	/**
	 * While the field is focused its text is newer than value, so the text is parsed first with
	 * the postfix stripped. Otherwise the stored value is used. Only the returned copy is rounded
	 * to digitAfterDecimal; value itself keeps full precision.
	 */
	private double readValue(boolean notify) {
		if (editView.isFocused()) {
			// update value from text
			this.value = ValueFormatter.parseDouble(postFix != null ? editView.getText().toString().replace(postFix, "") : editView.getText().toString());

			if (notify) {
				// update buttons visibility
				updateButtons();
			}
			notifyListener(notify);
		}
		return ValueFormatter.round(value, digitAfterDecimal);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void init(Context context, AttributeSet attrs) {
		// Only the app namespace is read, and only when XML attributes were supplied.
		if (attrs != null && attrs.getAttributeCount() > 0) {
			zeroPlaceholder = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "zero_placeholder");
		}

		LayoutInflater inflater = LayoutInflater.from(context);
		switch (mode) {
			default:
				inflater.inflate(R.layout.view_numeric_changer, this);
				break;
			case 1:
				inflater.inflate(R.layout.view_short_numeric_changer, this);
				break;
			case 2:
				inflater.inflate(R.layout.view_light_numeric_changer, this);
				break;
		}
		setOrientation(VERTICAL);

		LinearLayout numericChangerView = this.findViewById(R.id.numericChangerView);
		titleView = numericChangerView.findViewById(R.id.titleView);
		editView = numericChangerView.findViewById(R.id.editView);
		// Finishing editing hides the keyboard and clears focus, which makes onFocusChanged commit
		// the typed text.
		editView.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> onEditorAction(v, actionId, event));
		editView.setOnFocusChangeListener((View view, boolean hasFocus) -> onFocusChanged(view, hasFocus));
		if (withTextEditActions) {
			editView.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Programmatic text updates must not feed back into value or trigger the
					// listener.
					if (updatingText) {
						return;
					}
					value = ValueFormatter.parseText(s);
					notifyListener(true);
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
		}


		downButton = numericChangerView.findViewById(R.id.downView);
		upButton = numericChangerView.findViewById(R.id.upView);
		// bindTouchListeners runs at once on the main thread or is queued through the Activity.
		// Only if neither happens (non-Activity context off the main thread, a finishing Activity,
		// or an exception) are the timer-based LongPressListeners bound instead.
		boolean postedSuccessfully = postToUiThread(this::bindTouchListeners);
		if (!postedSuccessfully) {
			downButton.setOnTouchListener(new LongPressListener(() -> decrement()));
			upButton.setOnTouchListener(new LongPressListener(() -> increment()));
		}
		if (attrs != null && attrs.getAttributeCount() > 0) {
			int titleRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "title", 0);
			if (titleRes != 0) {
				titleView.setText(ResourceStrings.getString(titleRes));
			} else {
				titleView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title"));
			}
		}
		// A title that is empty or only whitespace hides the title row.
		titleView.setVisibility(titleView.getText().toString().trim().equals("") ? GONE : VISIBLE);
	}

	/**
	 * Returns false so the editor action is not consumed and default handling still runs.
	 */
	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		KeyboardUtils.hideKeyboardForView(false, true, editView);
		clearEditFocus();
		return false;
	}

	private void bindTouchListeners() {
		downRepeatListener = new RepeatTouchListener(() -> decrement());
		upRepeatListener = new RepeatTouchListener(() -> increment());
		downButton.setOnTouchListener(downRepeatListener);
		upButton.setOnTouchListener(upRepeatListener);
	}

	/**
	 * lastValue is updated before the listener call, so a repeated notification for the same
	 * number is suppressed. The listener receives readValue's rounded result, not the raw field.
	 */
	private void notifyListener(boolean actionCaused) {
		// Ignore same value.
		if (lastValue != null && this.value == lastValue) {
			return;
		}

		lastValue = this.value;
		if (listener != null) {
			listener.onValueChange(readValue(actionCaused));
		}
	}

	/**
	 * Losing focus commits the typed text: it is parsed, clamped, reformatted and reported.
	 */
	private void onFocusChanged(View v, boolean hasFocus) {
		if (!hasFocus) {
			String text = editView.getText().toString();
			setValueFromText(postFix != null ? text.replace(postFix, "") : text);
		}
	}

	/**
	 * At or below min the value snaps to min without stepping. Otherwise readValue picks up any
	 * typed text before subtracting. Example: value 5, step 1, min 4.5 gives 4; updateButtons
	 * raises it to 4.5 and hides the down button. The listener is notified last, so it sees the
	 * clamped value.
	 */
	private void decrement() {
		if (hasMin && this.value <= min) {
			this.value = min;
		} else {
			this.value = readValue(true) - changeStep;
		}
		updateButtons();
		updateText();
		KeyboardUtils.hideKeyboard(false, true, getContext());
		clearEditFocus();
		notifyListener(true);
	}

	/**
	 * Mirror of decrement against max. Keyboard and focus are cleared after the text is updated so
	 * onFocusChanged re-parses the freshly formatted text.
	 */
	private void increment() {
		if (hasMax && this.value >= max) {
			this.value = max;
		} else {
			this.value = readValue(true) + changeStep;
		}
		updateButtons();
		updateText();
		KeyboardUtils.hideKeyboard(false, true, getContext());
		clearEditFocus();
		notifyListener(true);
	}

	private void setValueFromText(String value) {
		this.value = ValueFormatter.parseDouble(value);
		updateButtons();
		updateText();
		notifyListener(true);
	}

	/**
	 * Mutates value as well as visibility. With max exactly 0 a positive value has its sign
	 * flipped, so 3 becomes -3 and the up button stays visible. The max clamp runs before the min
	 * clamp, so if min exceeds max, min wins.
	 */
	private void updateButtons() {
		if (hasMax && max == 0 && this.value > 0) {
			this.value = this.value * -1;
		}
		if (hasMax && max <= this.value) {
			this.value = max;
			setUpButtonVisibility(INVISIBLE);
		} else {
			setUpButtonVisibility(VISIBLE);
		}
		if (hasMin && min >= this.value) {
			this.value = min;
			setDownButtonVisibility(INVISIBLE);
		} else {
			setDownButtonVisibility(VISIBLE);
		}
	}

	/**
	 * Skipped entirely while the value is hidden, so changes made meanwhile appear only after
	 * showValue. A postfix is appended after one space, e.g. "12.50 %". An explicit textColor
	 * overrides colored mode; with neither set the colour is left unchanged.
	 */
	private void updateText() {
		if (valueHidden) {
			return;
		}

		updatingText = true;
		if (zeroPlaceholder != null && this.value == 0) {
			editView.setText(zeroPlaceholder);
		} else {
			String text = ValueFormatter.format(this.value, groupSeparator, digitAfterDecimal);
			if (postFix != null) {
				text = String.format(Locale.US, "%1$s %2$s", text, postFix);
			}
			editView.setText(text);
		}
		updatingText = false;

		if (textColor != 0) {
			editView.setTextColor(textColor);
		} else if (colored) {
			if (this.value > 0) {
				editView.setTextColor(positiveValueColor);
			} else if (this.value < 0) {
				editView.setTextColor(negativeValueColor);
			} else {
				editView.setTextColor(normalValueColor);
			}
		}
	}

	/**
	 * Returns true only when the action ran immediately or was handed to the Activity's UI thread;
	 * failures are logged and report false.
	 */
	private boolean postToUiThread(Runnable action) {
		boolean posted = false;
		try {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				action.run();
				posted = true;

			} else if (getContext() != null && getContext() instanceof Activity) {
				if (!((Activity) getContext()).isFinishing()) {
					((Activity) getContext()).runOnUiThread(action);
					posted = true;
				}
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		return posted;
	}

	public NumericChangerView setChangeStep(double changeStep) {
		this.changeStep = changeStep;
		updateText();
		return this;
	}

	public NumericChangerView setTextColor(int textColor) {
		this.textColor = textColor;
		updateText();
		return this;
	}

	public NumericChangerView setColored(boolean colored) {
		this.colored = colored;
		updateText();
		return this;
	}

	public NumericChangerView setDigitAfterDecimal(int digitAfterDecimal) {
		this.digitAfterDecimal = digitAfterDecimal;
		updateText();
		return this;
	}

	/**
	 * Clamps and re-renders the current value immediately but does not notify the listener.
	 */
	public NumericChangerView setMax(double max) {
		this.hasMax = true;
		this.max = max;
		updateButtons();
		updateText();
		return this;
	}

	public NumericChangerView setMin(double min) {
		hasMin = true;
		this.min = min;
		updateButtons();
		updateText();
		return this;
	}

	public NumericChangerView setPostFix(String postFix) {
		this.postFix = postFix;
		updateText();
		return this;
	}

	public NumericChangerView setTextSize(int sp) {
		if (editView != null) {
			editView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		}
		return this;
	}

	/**
	 * Swaps the wrapper background and makes the field unfocusable, so only the buttons can change
	 * the value afterwards.
	 */
	public NumericChangerView disableEditing() {
		LinearLayout editWrapperView = this.findViewById(R.id.editWrapperView);
		if (editWrapperView != null) {
			Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.numeric_changer_no_active_bg);
			editWrapperView.setBackground(drawable);
		}
		if (editView != null) {
			editView.setClickable(false);
			editView.setFocusable(false);
			editView.setFocusableInTouchMode(false);
			editView.setEnabled(false);
		}
		return this;
	}

	public NumericChangerView setTitle(String title) {
		titleView.setVisibility(title.trim().equals("") ? GONE : VISIBLE);
		titleView.setText(title);
		return this;
	}

	/**
	 * Records lastValue without notifying, so a later notify for the same number is suppressed.
	 */
	public NumericChangerView setValue(double value) {
		this.value = value;
		updateButtons();
		updateText();
		this.lastValue = value;
		return this;
	}

	/**
	 * Unlike setValue, lastValue is not preset, so the listener fires unless the number matches
	 * the last reported one.
	 */
	public NumericChangerView setValueAndNotify(double value) {
		this.value = value;
		updateButtons();
		updateText();
		notifyListener(true);
		return this;
	}

	public NumericChangerView setGroupSeparator(boolean groupSeparator) {
		this.groupSeparator = groupSeparator;
		updateText();
		return this;
	}

	/**
	 * Expects child 0 to be the inner layout, with the field wrapper at index 1. A third child is
	 * treated as the error text and reused; otherwise one is created. errorCenter and errorAllCaps
	 * only affect creation, so set them before the first showError.
	 */
	public void showError(final String errorText) {
		if (titleView != null) titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), R.color.colorError));
		LinearLayout mainLayout = (LinearLayout) getChildAt(0);
		DrawableUtils.setBackgroundDrawable(mainLayout.getChildAt(1), R.drawable.numeric_changer_err_bg);

		if (mainLayout.getChildCount() == 3) {
			((AppCompatTextView) mainLayout.getChildAt(2)).setText(errorText);
		} else {
			AppCompatTextView errView = new AppCompatTextView(getContext()) {
				@Override
				public boolean hasOverlappingRendering() {
					return false;
				}
			};
			errView.setId(DrawableUtils.generateViewId());
			ViewGroup.LayoutParams lp = LayoutParamsFactory.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, 0, DensityUtils.dpToPx(2f), 0, 0);
			errView.setLayoutParams(lp);
			errView.setGravity(!errorCenter ? Gravity.START : Gravity.CENTER_HORIZONTAL);
			errView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
			errView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorError));
			errView.setAllCaps(errorAllCaps);
			errView.setText(errorText);
			mainLayout.addView(errView);
		}
	}

	public NumericChangerView showValue() {
		valueHidden = false;
		updateText();
		return this;
	}

	public NumericChangerView setListener(OnValueChangeListener listener) {
		this.listener = listener;
		return this;
	}

	public NumericChangerView freeze() {
		frozen = true;
		return this;
	}

	/**
	 * Does not clear the current text; it only stops later updateText calls from changing it.
	 */
	public NumericChangerView hideValue() {
		valueHidden = true;
		return this;
	}

	public NumericChangerView keepButtonsHidden() {
		return setKeepButtonsHidden(true);
	}

	/**
	 * While set, requests to make a button invisible are ignored; requests to make it visible are
	 * still applied.
	 */
	public NumericChangerView setKeepButtonsHidden(boolean keepButtonsHidden) {
		this.keepButtonsHidden = keepButtonsHidden;
		return this;
	}

	/**
	 * Only the up button is reset here; the down button keeps its visibility until the next
	 * updateButtons.
	 */
	public void clearMax(boolean updateText) {
		hasMax = false;
		setUpButtonVisibility(VISIBLE);
		if (updateText) {
			updateText();
		}
	}

	public void clearMin(boolean updateText) {
		hasMin = false;
		if (updateText) {
			updateText();
		}
	}

	@Override
	public boolean hasOverlappingRendering() {
		return false;
	}

	public double getChangeStep() {
		return changeStep;
	}

	public int getDigitAfterDecimal() {
		return digitAfterDecimal;
	}

	public double getMax() {
		return max;
	}

	public double getMin() {
		return min;
	}

	public String getPostFix() {
		return postFix;
	}

	public String getTitle() {
		return titleView.getText().toString();
	}

	/**
	 * While the field is focused this parses the text into value and may notify the listener with
	 * actionCaused false.
	 */
	public double getValue() {
		return readValue(false);
	}

	/**
	 * Restores the normal colours and removes the third child added by showError, if present.
	 */
	public void hideError() {
		if (titleView != null) titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), R.color.colorGrayNormal));
		LinearLayout mainLayout = (LinearLayout) getChildAt(0);
		DrawableUtils.setBackgroundDrawable(mainLayout.getChildAt(1), R.drawable.numeric_changer_bg);

		if (mainLayout.getChildCount() == 3) {
			mainLayout.removeViewAt(2);
		}
	}

	public boolean isFrozen() {
		return frozen;
	}

	public void setErrorAllCaps(boolean allCaps) {
		errorAllCaps = allCaps;
	}

	public void setErrorCenter(boolean center) {
		errorCenter = center;
	}

	/**
	 * XML constructor: mode "short" maps to 1, "light" to 2, and anything else or a missing
	 * attribute to 0. with_text_edit_actions defaults to false.
	 */
	public NumericChangerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (attrs != null && attrs.getAttributeCount() > 0) {
			String mode = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "mode");
			if (mode == null) {
				this.mode = 0;
			} else {
				switch (mode) {
					case "short":
						this.mode = 1;
						break;
					case "light":
						this.mode = 2;
						break;
					default:
						this.mode = 0;
						break;
				}
			}
		} else {
			this.mode = 0;
		}
		this.withTextEditActions = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "with_text_edit_actions", false);

		init(context, attrs);
	}

	/**
	 * Disposes the pending timer and clears queued handler callbacks so no tick runs against a
	 * detached view.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (pendingTask != null && !pendingTask.h()) {
			pendingTask.dispose();
		}
		if (downRepeatListener != null) {
			downRepeatListener.stopRepeat();
		}
		if (upRepeatListener != null) {
			upRepeatListener.stopRepeat();
		}
	}

	public void setDownButtonVisibility(int visibility) {
		if (!keepButtonsHidden || visibility == View.VISIBLE) {
			downButton.setVisibility(visibility);
		}
	}

	public void setTitlePadding(int padding) {
		if (titleView != null) {
			titleView.setPadding(titleView.getPaddingLeft(),
					titleView.getPaddingTop(),
					titleView.getPaddingRight(),
					DensityUtils.dpToPx(padding));
		}
	}

	public void setUpButtonVisibility(int visibility) {
		if (!keepButtonsHidden || visibility == View.VISIBLE) {
			upButton.setVisibility(visibility);
		}
	}

	/**
	 * Null-safe comparison, so the view is re-rendered only when the placeholder actually changes.
	 */
	public void setZeroPlaceholder(String zeroPlaceholder) {
		if (!(this.zeroPlaceholder == null && zeroPlaceholder == null || this.zeroPlaceholder != null && this.zeroPlaceholder.equals(zeroPlaceholder))) {
			this.zeroPlaceholder = zeroPlaceholder;
			updateText();
		}
	}

	private interface TickAction {
		void run();
	}

	/**
	 * Runs the action once on press, then chains a task configured with 600 ms whose tick starts
	 * repeating with a 150 ms period while still pressed. The task is kept in the outer
	 * pendingTask, which both the release path and detach dispose.
	 */
	private class LongPressListener implements View.OnTouchListener {
		private final TickAction action;
		private boolean pressed = false;

		LongPressListener(TickAction action) {
			this.action = action;
		}

		private void onFirstTick(Boolean v) {
			// Continue ticking while pressed
			if (pressed) {
				scheduleRepeat(150);
			}
		}

		private void onRepeatTick(Long it) {
			// Repeat while pressed
			if (pressed) {
				action.run();
			}
		}

		void cancelTimer() {
			if (pendingTask != null && !pendingTask.h()) {
				pendingTask.dispose();
			}
		}

		void startPress() {
			if (!pressed) {
				pressed = true;
				// First immediate action
				action.run();
				pendingTask = j_2.g(Boolean.TRUE)
						.c(600L, TimeUnit.MILLISECONDS)
						.o(gk.a_2.b())
						.j()
						.d(oj.a_2.a())
						.h(
								it -> onFirstTick(it),
								err -> Logger.error(err)
						);
			}
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returns false so the event is not consumed; performClick on release keeps
			// accessibility click handling working.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startPress();
					break;
				case MotionEvent.ACTION_UP:
					v.performClick();
					stopPress();
					break;
				case MotionEvent.ACTION_CANCEL:
					stopPress();
					break;
			}
			return false;
		}

		void scheduleRepeat(int periodMs) {
			cancelTimer();
			pendingTask = mj.d_2.F(periodMs, TimeUnit.MILLISECONDS)
					.E(gk.a_2.b())
					.x()
					.v(oj.a_2.a())
					.B(
							it -> onRepeatTick(it),
							err -> Logger.error(err)
					);
		}

		void stopPress() {
			pressed = false;
			cancelTimer();
		}
	}

	/**
	 * Repeats the action on a Handler created on the main thread by bindTouchListeners. Each tick
	 * runs the action and reposts itself with a delay that shrinks as count grows: 350 ms at count
	 * 0, 200 ms for 1 to 9, 100 ms for 10 to 24, 50 ms for 25 to 59, and 20 ms from 60.
	 */
	private static class RepeatTouchListener implements View.OnTouchListener {
		private final TickAction action;
		private final Handler handler = new Handler();

		private boolean repeating = false;
		private int count = 0;    // for calculate speed

		RepeatTouchListener(TickAction action) {
			this.action = action;
		}

		/**
		 * count is incremented after the next step is scheduled, so that delay still uses the old
		 * count. Trace: press at 0 ms runs the action, the ticks at 350 and 700 ms run it again,
		 * then the gap drops to 200 ms.
		 */
		private void repeatTick() {
			// Continue ticking while pressed
			repeating = false;
			scheduleStep();
			count++;
		}

		private void scheduleStep() {
			if (!repeating) {
				action.run();
			}
			repeating = true;

			// calculate schedule amount for action, for speedup.
			int duration = count >= 60 ? 20 : count >= 25 ? 50 : count >= 10 ? 100 : count >= 1 ? 200 : 350;

			handler.postDelayed(
					() -> repeatTick(),
					duration
			);
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startRepeat();
					break;
				case MotionEvent.ACTION_UP:
					v.performClick();
					stopRepeat();
					break;
				case MotionEvent.ACTION_CANCEL:
					stopRepeat();
					break;
				default:
					break;
			}
			return false;
		}

		/**
		 * Removes every queued callback and resets count, so the next hold starts again at the
		 * slow 350 ms pace.
		 */
		void stopRepeat() {
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
			}
			repeating = false;
			count = 0;
		}

		void startRepeat() {
			scheduleStep();
		}
	}
}
