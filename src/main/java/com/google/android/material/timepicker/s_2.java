/*
 * Binds two chip/text-input combo views and an optional AM/PM toggle group to a shared time model
 * b and keeps them in step. The constructor wires labels, selection tags (12 and 10), input
 * filters, text watchers, delegates and key listeners, then renders once through e(model). A click
 * on either combo goes through u_2 to a(), which stores the selection in b.f and checks the
 * matching combo. Toggle changes go through t_2 into b.e. b() and c() show and hide the layout,
 * and invalidate() re-renders every field from b.
 */
package com.google.android.material.timepicker;

import android.content.res.Resources;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.litefinance.cabinet.R;

import java.util.Arrays;
import java.util.Locale;

import compat.ResourceColorResolver;
import support.ViewSupport;

public final class s_2 implements o_2 {
    public final ChipTextInputComboView f;
    public final ChipTextInputComboView e;
    /**
     * Created once and reused, so e() can detach and reattach the same instances; c is attached to
     * h and d to g.
     */
    public final q_2 c = new q_2(0, this);
    public final q_2 d = new q_2(1, this);
    public final EditText g;
    public final EditText h;
    public final LinearLayout a;
    /**
     * Assigned only when b.c is 0 and left null otherwise, which f() checks before use.
     */
    public MaterialButtonToggleGroup i;
    public final l b;

    /**
     * g and h must be assigned before the watchers are added and before e(model) runs, because e()
     * detaches and reattaches watchers on them.
     */
    public s_2(LinearLayout linearLayout, final l model) {
        a = linearLayout;
        this.b = model;
        Resources resources = linearLayout.getResources();
        e = linearLayout.findViewById(R.id.material_minute_text_input);
        f = linearLayout.findViewById(R.id.material_hour_text_input);
        View findViewById = e.findViewById(R.id.material_label);
        TextInputLayout textInputLayout = e.b;
        ((TextView) findViewById).setText(resources.getString(R.string.material_timepicker_minute));
        View findViewById2 = f.findViewById(R.id.material_label);
        TextInputLayout textInputLayout2 = f.b;
        ((TextView) findViewById2).setText(resources.getString(R.string.material_timepicker_hour));
        // u_2 reads these tags back on click: tapping e yields 12, and a(12) checks e and unchecks
        // f; tapping f yields 10.
        e.setTag(R.id.selection_type, Integer.valueOf(12));
        f.setTag(R.id.selection_type, Integer.valueOf(10));
        // The toggle group is looked up only when b.c is 0. It is then listened to through t_2
        // kind 1, made visible (0 is View.VISIBLE) and synced by f().
        if (model.c == 0) {
            MaterialButtonToggleGroup materialButtonToggleGroup = linearLayout.findViewById(R.id.material_clock_period_toggle);
            this.i = materialButtonToggleGroup;
            materialButtonToggleGroup.c.add(new t_2(1, this));
            this.i.setVisibility(0);
            f();
        }
        u_2 selectionClickListener = new u_2(1, this);
        f.setOnClickListener(selectionClickListener);
        e.setOnClickListener(selectionClickListener);
        j_2 maxInputValidator = model.b;
        TextView textView = f.c;
        // Copies the existing filters into an array one slot longer and puts the model's filter
        // last, so earlier filters are kept and run first; with two existing filters, the new one
        // lands at index 2 of three.
        InputFilter[] inputFilterArrFilters = textView.getFilters();
        InputFilter[] inputFilterArr = Arrays.copyOf(inputFilterArrFilters, inputFilterArrFilters.length + 1);
        inputFilterArr[inputFilterArrFilters.length] = maxInputValidator;
        textView.setFilters(inputFilterArr);
        // Same steps for e, using b.a instead of b.b.
        j_2 maxInputValidator2 = model.a;
        TextView textView2 = e.c;
        InputFilter[] inputFilterArrFilters2 = textView2.getFilters();
        InputFilter[] inputFilterArr2 = Arrays.copyOf(inputFilterArrFilters2, inputFilterArrFilters2.length + 1);
        inputFilterArr2[inputFilterArrFilters2.length] = maxInputValidator2;
        textView2.setFilters(inputFilterArr2);
        g = textInputLayout2.getEditText();
        h = textInputLayout.getEditText();
        // One p_2 instance handles the editor action of the first field and the key events of both
        // fields.
        p_2 periodEditorListener = new p_2(f, e, model);
        // Each r_2 gets the context, the model and an index (0 for f, 1 for e) and is installed as
        // the delegate of that combo's a view.
        r_2 chipDelegate = new r_2(linearLayout.getContext(), model, 0);
        ViewSupport.setDelegate(f.a, chipDelegate);
        r_2 chipDelegate2 = new r_2(linearLayout.getContext(), model, 1);
        ViewSupport.setDelegate(e.a, chipDelegate2);
        g.addTextChangedListener(d);
        h.addTextChangedListener(c);
        // Renders the initial values; e() removes the watchers just added and re-adds them, so
        // each ends up attached once.
        e(model);
        EditText editText = textInputLayout2.getEditText();
        EditText editText2 = textInputLayout.getEditText();
        // No extract UI; "next" on the hour field, "done" on the minute field
        editText.setImeOptions(268435461);
        editText2.setImeOptions(268435462);
        editText.setOnEditorActionListener(periodEditorListener);
        editText.setOnKeyListener(periodEditorListener);
        editText2.setOnKeyListener(periodEditorListener);
    }

    /**
     * Stores the selection in b.f and checks e only for 12 and f only for 10, so any other value
     * unchecks both. It then resyncs the toggle group through f().
     */
    public final void a(int selection) {
        b.f = selection;
        boolean z = true;
        e.setChecked(selection == 12);
        if (selection != 10) {
            z = false;
        }
        f.setChecked(z);
        f();
    }

    @Override
    public final void b() {
        a.setVisibility(0);
        a(b.f);
    }

    @Override
    public final void c() {
        View focusedChild = a.getFocusedChild();
        if (focusedChild != null) {
            InputMethodManager inputMethodManager = ResourceColorResolver.getSystemService(focusedChild.getContext(), InputMethodManager.class);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(focusedChild.getWindowToken(), 0);
            }
        }
        a.setVisibility(8);
    }

    /**
     * Like a(), but only refreshes the checked states from b.f; it neither writes b.f nor touches
     * the toggle group.
     */
    public final void d() {
        l timeModel = b;
        e.setChecked(timeModel.f == 12);
        f.setChecked(timeModel.f == 10);
    }

    /**
     * Detaches d and c from g and h for the whole update and reattaches them just before f() runs.
     */
    public final void e(l model) {
        EditText editText = g;
        q_2 timeTextWatcher = d;
        editText.removeTextChangedListener(timeTextWatcher);
        EditText editText2 = h;
        q_2 timeTextWatcher2 = c;
        editText2.removeTextChangedListener(timeTextWatcher2);
        Locale locale = a.getResources().getConfiguration().locale;
        // Both values are zero-padded to two digits in the layout's locale: a b.e of 5 becomes
        // "05", and a b.b() of 12 stays "12".
        String strFormat = String.format(locale, "%02d", Integer.valueOf(model.e));
        String strFormat2 = String.format(locale, "%02d", Integer.valueOf(model.b()));
        // Set the chip label and, without firing its watcher, the text field
        ChipTextInputComboView chipTextInputComboView = e;
        q_2 chipWatcher = chipTextInputComboView.d;
        TextView chipTextField = chipTextInputComboView.c;
        // The label always gets the l.a result, but an empty result leaves the text field
        // unchanged.
        String minuteText = l.a(chipTextInputComboView.getResources(), strFormat, "%02d");
        chipTextInputComboView.a.setText(minuteText);
        if (!TextUtils.isEmpty(minuteText)) {
            chipTextField.removeTextChangedListener(chipWatcher);
            chipTextField.setText(minuteText);
            chipTextField.addTextChangedListener(chipWatcher);
        }
        // Same steps for f, using the hour string.
        ChipTextInputComboView chipTextInputComboView2 = f;
        q_2 chipWatcher2 = chipTextInputComboView2.d;
        TextView chipTextField2 = chipTextInputComboView2.c;
        String hourText = l.a(chipTextInputComboView2.getResources(), strFormat2, "%02d");
        chipTextInputComboView2.a.setText(hourText);
        if (!TextUtils.isEmpty(hourText)) {
            chipTextField2.removeTextChangedListener(chipWatcher2);
            chipTextField2.setText(hourText);
            chipTextField2.addTextChangedListener(chipWatcher2);
        }
        editText.addTextChangedListener(timeTextWatcher);
        editText2.addTextChangedListener(timeTextWatcher2);
        f();
    }

    /**
     * Does nothing without the toggle group. Otherwise it passes the AM button id when b.g is 0,
     * or the PM id for any other value, with true, to the group's b method.
     */
    public final void f() {
        if (i == null) {
            return;
        }
        i.b(b.g == 0 ? R.id.material_clock_period_am_button : R.id.material_clock_period_pm_button, true);
    }

    @Override
    public final void invalidate() {
        e(b);
    }
}
