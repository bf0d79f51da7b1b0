/*
 * A compound row that inflates a layout holding a title text and a value text, and reports taps
 * anywhere on the row to an optional ClickCallback. The title can come from a custom title
 * attribute in XML or from setTitle. The setters return the view so calls can be chained.
 */
package com.garmetor.jaldalia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.litefinance.cabinet.R;

import callbacks.ClickCallback;

public class StringChangerView extends LinearLayout {

    private TextView titleView;
    private TextView valueView;

    private ClickCallback callback;

    public StringChangerView(Context context) {
        super(context);
        init(context, null);
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets the framework skip an offscreen buffer when alpha is applied, since
        // the children are declared not to overlap.
        return false;
    }

    public StringChangerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's children here, so the lookups
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_string_changer, this);

        setOrientation(VERTICAL);
        setClickable(true);
        setFocusable(true);
        setOnClickListener(this::onViewClick);

        LinearLayout wrapperView = findViewById(R.id.stringChangerView);
        titleView = wrapperView.findViewById(R.id.titleView);
        valueView = wrapperView.findViewById(R.id.valueView);

        // The title attribute is first read as a resource reference. A result of 0 means it is not
        // one, so its literal value is used, which is null when the attribute is absent.
        if (attrs != null && attrs.getAttributeCount() > 0) {
            int ttl = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "title", 0);
            if (ttl != 0) {
                titleView.setText(getContext().getResources().getString(ttl));
            } else {
                titleView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title"));
            }
        }
    }

    private void onViewClick(View view) {
        // Taps before setCallback, or after it was given null, are ignored.
        if (callback != null) {
            callback.onClick();
        }
    }

    public StringChangerView setCallback(ClickCallback callback) {
        this.callback = callback;
        return this;
    }

    public StringChangerView setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    public StringChangerView setValue(CharSequence value) {
        this.valueView.setText(value);
        return this;
    }

    public String getTitle() {
        return this.titleView.getText().toString();
    }

    public String getValue() {
        return this.valueView.getText().toString();
    }
}
