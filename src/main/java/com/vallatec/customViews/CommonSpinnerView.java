/*
 * Presents a labelled dropdown row that inflates its layout, reads its label, hint, required flag,
 * default position and item and id arrays from XML attributes, and keeps the current choice in
 * selectedPosition, selectedItem and selectedValue. Items and their ids live in two parallel
 * lists, filled from attributes or by setItems. setDefaultSelection, selectItemByText and
 * selectItemById each read both lists at the same index and then notify onItemSelectedListener.
 * getValidatedValue either hides the error and returns the value, or shows a message with a shake.
 * Clicks on the container go to an ActionClickListener built in the constructor.
 */
package com.vallatec.customViews;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback2.ActionClickListener;

import com.vallatec.R;

import kotlin.jvm.functions.Function3;

import styleable.StyleableAttrs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

/**
 * Reusable dropdown view with a label, the selected text, an error text and validation.
 */
public final class CommonSpinnerView extends LinearLayout {

    /**
     * Matches the fallback displayMode receives when the attribute is absent.
     */
    public static final int DEFAULT_MODE = 0;
    // The same constant under the name SelfBankCallback reads it by.
    public static final int DEFAULT_INDEX = DEFAULT_MODE;
    public final RelativeLayout mainContainer;
    public int displayMode;
    public final TextView labelText;
    public final TextView selectedText;
    public final TextView errorText;
    public final ImageView dropdownIcon;
    public boolean required;
    public int nextFieldId;
    public boolean autoOpen;
    public int defaultPosition;
    /**
     * Visible entries, kept index-for-index with defaultIds; position i in one list pairs with
     * position i in the other.
     */
    public final ArrayList<String> defaultItems = new ArrayList<>();
    /**
     * When this list is empty, the selection methods use the item text itself as the value.
     */
    public final ArrayList<String> defaultIds = new ArrayList<>();
    public final ArrayList<String> extraItems = new ArrayList<>();
    /**
     * A value of -1 means nothing is selected yet; setHint only draws the hint in that state.
     */
    public int selectedPosition;
    public String selectedItem;
    public String selectedValue;
    /**
     * Called with the item text, its value and its position after a selection is applied.
     */
    public Function3 onItemSelectedListener;
    /** Index of the placeholder row setItems puts first, or -1 when the items have none. */
    public int hintIndex = -1;

    public CommonSpinnerView(Context context, AttributeSet attrs) {
        // Passes 4, which leaves bit 2 clear, so the attribute set is kept and read.
        this(context, attrs, 4);
    }

    public CommonSpinnerView(Context context, AttributeSet attrs, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs, 0);
        // Bit 2 of the mask drops the attribute set
        if ((mask & 2) != 0) {
            attrs = null;
        }
        nextFieldId = -1;
        defaultPosition = -1;
        selectedPosition = -1;
        selectedItem = "";
        selectedValue = "";
        this.setOrientation(VERTICAL);
        // Attaches the inflated layout to this view, so the findViewById calls below search the
        // new children.
        LayoutInflater.from(context).inflate(R.layout.view_common_spinner, this, true);
        View labelText = findViewById(R.id.labelText);
        this.labelText = (TextView) labelText;
        View selectedText = findViewById(R.id.selectedText);
        this.selectedText = (TextView) selectedText;
        View errorText = findViewById(R.id.errorText);
        this.errorText = (TextView) errorText;
        View dropdownIcon = findViewById(R.id.dropdownIcon);
        this.dropdownIcon = (ImageView) dropdownIcon;
        View mainContainer = findViewById(R.id.mainContainer);
        this.mainContainer = (RelativeLayout) mainContainer;

        if (attrs != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, StyleableAttrs.ATTRS);
            String label = obtainStyledAttributes.getString(6) == null ? "" : obtainStyledAttributes.getString(6);
            String hint = obtainStyledAttributes.getString(2) == null ? "" : obtainStyledAttributes.getString(2);
            // Each attribute falls back to a neutral value: mode 0, no next field (-1), no
            // auto-open, not required, and no default position (-1).
            displayMode = obtainStyledAttributes.getInt(1, 0);
            nextFieldId = obtainStyledAttributes.getResourceId(7, -1);
            autoOpen = obtainStyledAttributes.getBoolean(3, false);
            // required must be read before setLabel below, because setLabel decides on the red
            // star from this flag.
            required = obtainStyledAttributes.getBoolean(8, false);
            defaultPosition = obtainStyledAttributes.getInt(0, -1);

            int resourceId = obtainStyledAttributes.getResourceId(5, 0);
            if (resourceId != 0) {
                String[] stringArray = getResources().getStringArray(resourceId);
                // The item array and the id array are read independently; nothing here checks that
                // their lengths match.
                Collections.addAll(defaultItems, stringArray);
            }
            int resourceId2 = obtainStyledAttributes.getResourceId(4, 0);
            if (resourceId2 != 0) {
                String[] stringArray2 = getResources().getStringArray(resourceId2);
                Collections.addAll(defaultIds, stringArray2);
            }

            setLabel(label);
            setHint(hint);
            if (defaultPosition != -1) {
                // Selects before any listener can have been registered, so only the text and
                // colour change at this point.
                setDefaultSelection(defaultPosition);
            }
            // Releases the typed array once all attributes are copied into fields.
            obtainStyledAttributes.recycle();
        }

        // The listener is attached before the auto-open check so that performContainerClick has a
        // handler to run.
        mainContainer.setOnClickListener(new ActionClickListener(16, this));
        if (autoOpen) {
            performContainerClick();
        }
    }

    // Bit 2 of the mask replaces the ids with an empty list
    public static void setItemsWithDefaults(CommonSpinnerView view, ArrayList<String> items, ArrayList<String> ids, int mask) {
        // Items and ids are passed with no placeholder row, so hintIndex ends up -1.
        view.setItems(items, (mask & 2) != 0 ? new ArrayList<>() : ids, "");
    }

    /** setItemsWithDefaults under the names most screens call it by. */
    public static void setItemsDefault(CommonSpinnerView view, ArrayList<String> items, ArrayList<String> ids, int mask) {
        setItemsWithDefaults(view, items, ids, mask);
    }

    public static void setItemsDefault$default(CommonSpinnerView view, ArrayList<String> items, ArrayList<String> ids, int mask) {
        setItemsWithDefaults(view, items, ids, mask);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public final void setOnItemSelectedListener(Function3 listener) {
        onItemSelectedListener = listener;
    }

    public final void setLabel(String label) {
        // Strips every colon and appends exactly one, so "State:" and "State" both become
        // "State:"; an empty or null label becomes "Label:".
        String string = (!TextUtils.isEmpty(label) ? label.replace(":", "") : "Label") + ":";
        if (required) {
            // With a single colon left, the replace inserts one red star before it, giving
            // "State*:" as displayed text.
            labelText.setText(Html.fromHtml(string.replace(":", "<font color='#FF0000'>*</font>:")));
            return;
        }
        labelText.setText(string);
    }

    public final void setRequired(boolean required) {
        // Only stores the flag; the star appears only when setLabel runs after this call.
        this.required = required;
    }

    public final void setNextFieldId(int nextId) {
        nextFieldId = nextId;
    }

    // Without a placeholder, as setItemsWithDefaults does
    public final void setItems(ArrayList<String> items, ArrayList<String> ids) {
        setItems(items, ids, "");
    }

    public final void setItems(ArrayList<String> items, ArrayList<String> ids, String placeholder) {
        defaultItems.clear();
        defaultIds.clear();
        // A non-empty placeholder becomes row 0 with id "-1", shifting every supplied item down by
        // one.
        hintIndex = placeholder.length() != 0 ? 0 : -1;
        if (placeholder.length() != 0) {
            defaultItems.add(placeholder);
            defaultIds.add("-1");
        }
        defaultItems.addAll(items);
        this.defaultIds.addAll(ids);
        int position = defaultPosition;
        // defaultPosition counts the placeholder: with placeholder "Select", items [A, B] and
        // defaultPosition 1, the selection is A.
        if (position != -1) {
            setDefaultSelection(position);
        }
    }

    public final void setHint(String hint) {
        // Once a choice exists, a new hint does not overwrite the selected text.
        if (selectedPosition == -1) {
            selectedText.setText(hint);
            selectedText.setTextColor(getContext().getColor(R.color.lightGray));
        }
    }

    public final void setDefaultSelection(int position) {
        // Out-of-range positions, including -1, are ignored and leave the current selection and
        // listener untouched.
        if (position < 0 || position >= defaultItems.size()) {
            return;
        }
        selectedPosition = position;
        this.selectedItem = defaultItems.get(position);
        ArrayList<String> list = defaultIds;
        // An empty id list makes the value equal to the visible text.
        this.selectedValue = list.isEmpty() ? selectedItem : list.get(position);
        selectedText.setText(selectedItem);
        selectedText.setTextColor(getContext().getColor(R.color.black));
        Function3 listener = onItemSelectedListener;
        if (listener != null) {
            listener.invoke(selectedItem, selectedValue, selectedPosition);
        }
    }

    /**
     * Selects the entry whose id is the given value (the state spinner passes the saved state id
     * as a string). An id that is not in the list leaves the current selection as it is.
     */
    public final void setSelectedItem(String id) {
        // indexOf uses exact, case-sensitive matching; a miss returns -1, which the range check in
        // setDefaultSelection drops. Unlike selectItemById, this path does not hide the error or
        // animate.
        setDefaultSelection(defaultIds.indexOf(id));
    }

    public final String getSelectedItem() {
        return selectedItem;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final String getSelectedValue() {
        // Recomputed from the lists at call time, so text is returned whenever the id list is
        // empty.
        return defaultIds.isEmpty() ? selectedItem : selectedValue;
    }

    public final String getValidatedValue() {
        // Rejects no selection, an empty item, and any item containing "select" in any case, so a
        // placeholder such as "Select State" fails validation.
        if (selectedPosition != -1 && selectedItem.length() != 0
                && !selectedItem.toLowerCase(Locale.ROOT).contains("select")) {
            hideError();
            return getSelectedValue();
        }
        // The label's displayed text is reused without its colon; a required "State" label yields
        // "Please select State*".
        showError("Please select " + labelText.getText().toString().replace(":", ""));
        return null;
    }

    // The name the screens' reset paths use for clearSelection.
    public final void reset() {
        clearSelection();
    }

    public final void clearSelection() {
        // Clears the text and hides the error, but does not notify onItemSelectedListener.
        selectedPosition = 0;
        selectedItem = "";
        selectedValue = "";
        selectedText.setText("");
        errorText.setVisibility(GONE);
    }

    public final void showError(String message) {
        errorText.setVisibility(VISIBLE);
        errorText.setText(message);
        // Horizontal shake of the container
        ObjectAnimator.ofFloat(mainContainer, "translationX", 0.0f, 20.0f, -20.0f, 15.0f, -15.0f, 10.0f, -10.0f, 0.0f).setDuration(500L).start();
    }

    public final void hideError() {
        errorText.setVisibility(GONE);
    }

    public final void performContainerClick() {
        // Runs the container's own click handler, the same one a user tap would trigger.
        mainContainer.performClick();
    }

    public final void animateBounce() {
        // Scales from 96 percent back to full size; the overshoot interpolator briefly passes 1.0
        // before settling.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mainContainer, "scaleX", 0.96f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mainContainer, "scaleY", 0.96f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(350L);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.start();
    }

    public final boolean selectItemByText(String itemValue) {
        ArrayList<String> arrayList = defaultItems;
        boolean found = true;
        // An empty item list skips the search and returns false.
        if (!arrayList.isEmpty()) {
            Iterator<String> it = arrayList.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    found = false;
                    i = -1;
                    break;
                }
                // Case-insensitive match; the first equal entry wins, and i holds its index.
                if (it.next().equalsIgnoreCase(itemValue)) {
                    break;
                }
                i++;
            }
            if (found) {
                selectedPosition = i;
                this.selectedItem = arrayList.get(i);
                ArrayList<String> list = defaultIds;
                // The id is read at the text's index, relying on the two lists being aligned.
                selectedValue = list.isEmpty() ? selectedItem : list.get(i);
                selectedText.setText(selectedItem);
                selectedText.setTextColor(getContext().getColor(R.color.black));
                hideError();
                // A successful match also hides any error and plays the bounce, which
                // setDefaultSelection does not do.
                animateBounce();
                Function3 listener = onItemSelectedListener;
                if (listener != null) {
                    listener.invoke(selectedItem, selectedValue, selectedPosition);
                }
                return true;
            }
        }
        return false;
    }

    public final boolean selectItemById(String id) {
        ArrayList<String> arrayList = defaultIds;
        boolean found = true;
        // Same search as selectItemByText, but over the ids; the text is then taken from the item
        // at the same index.
        if (!arrayList.isEmpty()) {
            Iterator<String> it = arrayList.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    found = false;
                    i = -1;
                    break;
                }
                if (it.next().equalsIgnoreCase(id)) {
                    break;
                }
                i++;
            }
            if (found) {
                selectedPosition = i;
                this.selectedItem = defaultItems.get(i);
                ArrayList<String> list = defaultIds;
                selectedValue = list.isEmpty() ? selectedItem : list.get(i);
                selectedText.setText(selectedItem);
                selectedText.setTextColor(getContext().getColor(R.color.black));
                hideError();
                animateBounce();
                Function3 listener = onItemSelectedListener;
                if (listener != null) {
                    listener.invoke(selectedItem, selectedValue, selectedPosition);
                }
                return true;
            }
        }
        // Reached on an empty id list or when no id matches, with the selection left as it was.
        return false;
    }
}
