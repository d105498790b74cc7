/*
 * Shows a read-only label and value pair inflated from a layout, set up from the same styleable
 * attributes as the input field. With attributes, the label appears only when one is given, with a
 * red asterisk when the required attribute is set, and the value gets its size, text and color
 * from XML. Without attributes, default size, color, background and padding are applied. setText
 * and the XML path show "N/A" for a missing value.
 */
package com.vallatec.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallatec.R;

import styles.StyleableAttrs;

public class SmartTextView extends LinearLayout {
    public final TextView labelView;
    public final TextView valueView;

    public SmartTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.view_labeled_textview, this, true);

        labelView = findViewById(R.id.labelText);
        valueView = findViewById(R.id.valueText);
        int defaultColor = context.getColor(R.color.colorPrimaryApp);

        float defaultTextSize = getResources().getDimensionPixelSize(R.dimen._12sdp);

        // --- Padding & background ---
        int paddingDp = (int) (0 * context.getResources().getDisplayMetrics().density + 0.5f);

        Drawable textViewBg = context.getDrawable(R.drawable.ic_bg_edittext);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.smartField);
            String rawLabel = a.getString(7);
            boolean isRequired = a.getBoolean(24, false);
            // With no label attribute the label's visibility stays as the layout defines it.
            // Otherwise "Amount:" becomes "Amount:" or, when required, "Amount*:" with a red
            // asterisk.
            if (rawLabel != null) {
                if (isRequired) {
                    labelView.setText(android.text.Html.fromHtml(rawLabel.replace(":", "") + "<font color='#FF0000'>*</font>:"));
                } else {
                    labelView.setText(rawLabel.replace(":", "") + ":");
                }
                labelView.setVisibility(VISIBLE);
            }
            float finalTextSize = a.getDimension(1, defaultTextSize);
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize);
            // A missing value attribute shows "N/A".
            if (a.hasValue(6)) {
                valueView.setText(a.getString(6));
            } else {
                valueView.setText("N/A");
            }
            // The attribute is a color resource id, falling back to the primary app color.
            valueView.setTextColor(context.getColor(a.getResourceId(2, R.color.colorPrimaryApp)));

            a.recycle();
        } else {
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            valueView.setTextColor(defaultColor);
            valueView.setBackground(textViewBg);
            valueView.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        }
    }

    public String getText() {
        // A field showing the placeholder returns "N/A", not an empty string.
        return valueView.getText().toString().trim();
    }

    public void setText(@Nullable String value) {
        // Null and empty both show "N/A".
        if (value != null && !value.isEmpty()) {
            valueView.setText(value);
        } else {
            valueView.setText("N/A");
        }
    }

    public void setLabel(String label) {
        // Makes the label visible, even when the XML gave none.
        labelView.setText(label);
        labelView.setVisibility(VISIBLE);
    }

    public String getLabel() {
        return labelView.getText().toString().trim();
    }
}
