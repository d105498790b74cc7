/*
 * Builds a labelled input from a layout: an autocomplete edit box with a label, an error line, a
 * counter, strength-meter views and a trailing action icon. initView reads the XML attributes and
 * then calls setFieldType, which picks the input type, the length limit and the formatting
 * watchers for the chosen kind of field. validate later uses the same fieldType to choose a
 * pattern or amount check, and runs it against the cleaned string from getText. Focus, text,
 * editor-action, clipboard and suggestion handling go to helper listeners that receive this view,
 * so they work on its public fields. The clipboard listener registered during setup is removed in
 * onDetachedFromWindow.
 */
package com.vallatec.customViews;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback2.ActionClickListener;
import app.callback2.ColorUpdateListener;

import com.vallatec.R;
import com.vallatec.activity.UtilityBillActivity;

import androidx.core.content.res.ResourcesCompat;

import app.ui.input.MenuReportBinding;

import app.dispatch2.TaggedHolder;

import enums.IntEnums;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.ui.input.InputFieldHolder;
import app.ui.input.DelayedFocusTask;
import app.ui.input.PasswordToggleListener;
import app.ui.input.FocusChangeHandler;
import app.ui.input.EditorActionListener;
import app.ui.input.TextFormatWatcher;
import app.ui.input.OtpClipboardListener;

import styles.StyleableAttrs;

import app.ui.MultiTextWatcher;

import app.text.StringUtils;

public class SmartInputField extends LinearLayout {
    public final Context context;
    public TextView labelText, errorText, providerText, counterText;
    public AutoCompleteTextView inputEditText;
    public LinearLayout strengthContainer;
    public View strengthSeg1, strengthSeg2, strengthSeg3, strengthSeg4;
    public TextView strengthHint;
    public ImageView actionIcon;

    /**
     * Holds the raw type value, not a case number. Every branch goes through
     * IntEnums.ordinal(fieldType), so setFieldType, validate and getText must agree on what each
     * case number means.
     */
    public int fieldType = 1;
    /**
     * Filled only by addTextWatcher, for example with the formatting watchers that setFieldType
     * adds. Adding a watcher to this list does not itself call addTextChangedListener on
     * inputEditText.
     */
    public final ArrayList<TextWatcher> textWatchers = new ArrayList<>();
    public boolean readOnly = false;
    public boolean suggestionsEnabled = true;
    public boolean showPassword = false;
    public boolean showStrength = false;
    public boolean required = false;
    public boolean counterEnabled = false;
    /**
     * -1 means there is no next field, and focusNextField then does nothing.
     */
    public int nextFieldId = -1;

    // Colors & helpers
    public int primaryColor, blackColor, errorColor;
    /**
     * Assigned only when the OTP attribute is set. onDetachedFromWindow reads it to unregister the
     * clipboard listener.
     */
    public MenuReportBinding clipboardWatcher;
    public TaggedHolder suggestionsHelper;
    /**
     * Used as the denominator in updateCounter. It comes from XML (default 200), and the PAN,
     * AADHAAR, GST, IFSC, MOBILE and PINCODE branches of setFieldType overwrite it.
     */
    public int maxLength = 200;

    // Field Validation Patterns
    public static final Pattern PAN_PATTERN = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
    public static final Pattern AADHAAR_PATTERN = Pattern.compile("\\d{12}");
    public static final Pattern GST_PATTERN = Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][A-Z0-9]Z[A-Z0-9]$");
    public static final Pattern IFSC_PATTERN = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$");
    public static final Pattern CARD_PATTERN = Pattern.compile("^\\d{13,19}$");
    /**
     * Ten digits with a first digit from 6 to 9: 9876543210 passes and 5876543210 fails.
     */
    public static final Pattern MOBILE_PATTERN = Pattern.compile("^[6-9]\\d{9}$");
    public static final Pattern PINCODE_PATTERN = Pattern.compile("^\\d{6}$");
    public static final Pattern EMAIL_PATTERN = android.util.Patterns.EMAIL_ADDRESS;
    /**
     * Allows only ASCII letters and spaces, so "Anne-Marie" or a name with an apostrophe is
     * rejected.
     */
    public static final Pattern NAME_PATTERN = Pattern.compile("^[a-zA-Z ]+$");

    static {
        // Amount format pattern (compiled, not stored)
        Pattern.compile("^(?:0|0?\\.\\d+|\\d+(?:\\.\\d+)?)$");
    }

    /**
     * With this constructor attrs is null, so the attribute block in initView is skipped.
     * fieldType stays 1, setFieldType is never called, and suggestionsEnabled keeps its field
     * default of true.
     */
    public SmartInputField(@NonNull UtilityBillActivity context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public SmartInputField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public static void setupPasswordToggleFor(SmartInputField field) {
        field.setupPasswordToggle(true);
    }

    public static void setupPlainToggleFor(SmartInputField field) {
        field.setupPasswordToggle(false);
    }

    /**
     * The order matters: the views must be found before they are used, and the colors must be read
     * before the attribute block, because a focus request there calls animateBorderColor with
     * them.
     */
    public final void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_labeled_edittext, this);

        labelText = findViewById(R.id.labelText);
        inputEditText = findViewById(R.id.inputEditText);
        errorText = findViewById(R.id.errorText);
        providerText = findViewById(R.id.providerText);
        counterText = findViewById(R.id.counterText);
        strengthContainer = findViewById(R.id.strengthContainer);
        strengthHint = findViewById(R.id.strengthHint);
        actionIcon = findViewById(R.id.actionIcon);
        strengthSeg1 = findViewById(R.id.strengthSeg1);
        strengthSeg2 = findViewById(R.id.strengthSeg2);
        strengthSeg3 = findViewById(R.id.strengthSeg3);
        strengthSeg4 = findViewById(R.id.strengthSeg4);

        primaryColor = context.getColor(R.color.colorPrimaryApp);
        blackColor = context.getColor(R.color.black);
        errorColor = context.getColor(android.R.color.holo_red_dark);

        // --- EditText padding & background ---
        int paddingDp = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);

        // 1. Programmatically force the background setup
        Drawable inputBackground = context.getDrawable(R.drawable.ic_bg_edittext);
        inputEditText.setTextColor(context.getColor(R.color.black));
        inputEditText.setBackground(inputBackground);
        inputEditText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);

        // 2. Force padding programmatically
        inputEditText.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);

        // Without attributes nothing below runs, including setFieldType, so the field keeps the
        // plain text input type set above.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.smartField);

            int typeIdx = a.getInt(37, 0);
            // The attribute holds an index into the array from IntEnums.values(15). The element
            // stored there, not the index, is what later switches pass to IntEnums.ordinal.
            fieldType = IntEnums.values(15)[typeIdx];
            required = a.getBoolean(25, false);
            readOnly = a.getBoolean(23, false);
            suggestionsEnabled = a.getBoolean(27, false);
            showStrength = a.getBoolean(26, false);
            counterEnabled = a.getBoolean(35, false);

            if (a.getBoolean(21, false)) {
                setupOtpWatcher(context);
            }

            boolean isRequired = a.getBoolean(24, false);
            String rawLabel = a.getString(7);
            StringBuilder sbLabel = new StringBuilder();
            // Colons are stripped from the raw label before it is built, and an empty attribute
            // falls back to "Label".
            String labelStr = StringUtils.appendLabel(sbLabel, TextUtils.isEmpty(rawLabel) ? "Label" : rawLabel.replace(":", ""), ":");
            // The asterisk depends on a different attribute from the one stored in required. Every
            // colon in the built label gets a red asterisk put in front of it.
            if (isRequired) {
                labelText.setText(Html.fromHtml(labelStr.replace(":", "<font color='#FF0000'>*</font>:")));
            } else {
                labelText.setText(labelStr);
            }

            String hintText = a.getString(36);
            inputEditText.setHint(TextUtils.isEmpty(hintText) ? "" : hintText);
            Typeface inputFont = ResourcesCompat.getFont(context, a.getResourceId(16, R.font.semi_bold));
            if (inputFont != null) inputEditText.setTypeface(inputFont);
            Typeface labelFont = ResourcesCompat.getFont(context, a.getResourceId(16, R.font.semi_bold));
            if (labelFont != null) {
                labelText.setTypeface(labelFont);
                labelText.setTextColor(context.getColor(R.color.colorPrimaryApp));
            }

            // The dimension is already in pixels and is applied as COMPLEX_UNIT_PX, so it is not
            // scaled a second time. The default is the _13sdp resource.
            float textSize = a.getDimension(1, getResources().getDimensionPixelSize(R.dimen._13sdp));
            inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            maxLength = a.getInt(11, 200);
            // This generic limit holds only for types whose setFieldType branch does not replace
            // the filter array, such as EMAIL and the click-only type.
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

            int minLines = a.getInt(10, 1);
            int maxLines = a.getInt(8, 1);
            int lines = a.getInt(9, 1);
            inputEditText.setMinLines(minLines);
            inputEditText.setMaxLines(maxLines);
            inputEditText.setLines(lines);

            boolean enabled = a.getBoolean(0, true);
            // Besides toggling focusability and fading the whole container to half alpha when
            // disabled, this hides the action icon. In this class only setupPasswordToggle shows
            // it again.
            setFieldEnabled(enabled);

            boolean requestFocus = a.getBoolean(20, false);
            // Requests focus and plays the focused style and the black-to-primary border animation
            // right away, because the focus listener is attached only later in initView.
            if (requestFocus) {
                inputEditText.requestFocus();
                setFocusStyle(true);
                animateBorderColor(true);
            }

            boolean isSetImeOptions = a.getBoolean(19, false);
            // When the attribute is false, the keyboard action is Next. When it is true, the
            // action is Done.
            if (!isSetImeOptions) inputEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            else inputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            android.graphics.drawable.Drawable rawLeft = a.getDrawable(14);
            android.graphics.drawable.Drawable rawRight = a.getDrawable(15);
            // The start and end drawables are drawn at their intrinsic size. A missing attribute
            // gives null, which leaves that side empty.
            inputEditText.setCompoundDrawablesWithIntrinsicBounds(rawLeft, null, rawRight, null);
            int gapPx = (int) a.getDimension(12, 0);
            inputEditText.setCompoundDrawablePadding(gapPx);

            // Stored as a resource id, so focusNextField can look it up in the parent later.
            nextFieldId = a.getResourceId(28, -1);

            // Called last in the block so that its filters and input type replace the generic
            // limit and the plain text type set above. recycle must stay after the final read.
            setFieldType(fieldType);
            a.recycle();
        }

        // --- Listeners ---
        inputEditText.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
        inputEditText.addTextChangedListener(new MultiTextWatcher(this, 10));
        inputEditText.setOnEditorActionListener(new EditorActionListener(this));

        // Runs after setFieldType, so a PAN field starts by showing "0/10" rather than "0/200".
        if (counterEnabled) {
            counterText.setVisibility(VISIBLE);
            updateCounter(0);
        }

        // The XML default is false, but the programmatic constructor leaves the field default of
        // true, so fields created in code always set up suggestions.
        if (suggestionsEnabled) {
            setupSuggestions(context);
        }
    }

    /**
     * Builds a clipboard watcher with the application context, the system clipboard manager and an
     * InputFieldHolder as callback. It then registers an OtpClipboardListener for primary-clip
     * changes.
     */
    private void setupOtpWatcher(@NonNull Context context) {
        InputFieldHolder delegate = new InputFieldHolder(this);
        MenuReportBinding watcher = new MenuReportBinding();
        watcher.appContext = context.getApplicationContext();
        watcher.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        watcher.callback = delegate;
        this.clipboardWatcher = watcher;
        OtpClipboardListener listener = (OtpClipboardListener) watcher.listener;
        // An existing listener means one is already registered, so the method returns instead of
        // adding a second listener.
        if (listener != null) return;

        listener = new OtpClipboardListener(watcher);
        watcher.listener = listener;
        ((ClipboardManager) watcher.clipboardManager).addPrimaryClipChangedListener(listener);
    }

    public final void addTextWatcher(@NonNull TextWatcher watcher) {
        textWatchers.add(watcher);
    }

    /**
     * Shows the icon, picks the eye image from the current showPassword value, and passes
     * isPassword on to the click listener that does the toggling.
     */
    private void setupPasswordToggle(boolean isPassword) {
        actionIcon.setVisibility(VISIBLE);
        actionIcon.setImageResource(showPassword ? R.drawable.ic_eye_on : R.drawable.ic_eye_off);
        actionIcon.setOnClickListener(new PasswordToggleListener(this, isPassword));
    }

    private void setupSuggestions(Context context) {
        suggestionsHelper = new TaggedHolder(context, new InputFieldHolder(this));
        inputEditText.setOnFocusChangeListener(new FocusChangeHandler(this, 1));
        updateSuggestions();
    }

    /**
     * On focus the dashed background is drawn at zero width and grows to full width from the left
     * edge over 250 ms. On blur the scale is put back to 1, so an interrupted animation cannot
     * leave the box narrow.
     */
    public final void setFocusStyle(boolean isFocus) {
        if (isFocus) {
            inputEditText.setBackground(context.getDrawable(R.drawable.et_bg_dashed));
            inputEditText.setScaleX(0f);
            inputEditText.setPivotX(0f);
            inputEditText.animate().scaleX(1f).setDuration(250).setInterpolator(new android.view.animation.DecelerateInterpolator()).start();
        } else {
            inputEditText.setBackground(context.getDrawable(R.drawable.ic_bg_edittext));
            inputEditText.setScaleX(1f);
        }
    }

    /**
     * Animates between black and the primary color over 200 ms in ARGB space, black to primary on
     * focus and back on blur. Each frame's value goes to ColorUpdateListener.
     */
    public final void animateBorderColor(boolean isFocus) {
        ValueAnimator colorAnimator = ValueAnimator.ofArgb(isFocus ? blackColor : primaryColor, isFocus ? primaryColor : blackColor);
        colorAnimator.addUpdateListener(new ColorUpdateListener(7, this));
        colorAnimator.setDuration(200);
        colorAnimator.start();
    }

    // --- Methods ---

    public void setFieldEnabled(boolean enabled) {
        // Focusable and focusable-in-touch-mode follow enabled, so a disabled field cannot take
        // focus from touch or from the keyboard.
        inputEditText.setEnabled(enabled);
        inputEditText.setFocusable(enabled);
        inputEditText.setFocusableInTouchMode(enabled);
        setAlpha(enabled ? 1f : 0.5f);
        actionIcon.setVisibility(GONE);
    }

    /**
     * Every type, including the default branch, gets the closed icon and its click listener here,
     * but the icon's visibility is left unchanged.
     */
    public final void setFieldType(int type) {
        this.fieldType = type;
        actionIcon.setImageResource(R.drawable.ic_closed);
        actionIcon.setOnClickListener(new ActionClickListener(17, this));

        int trigger = IntEnums.ordinal(type);
        switch (trigger) {
            case 1: // PAN
                this.maxLength = 10;
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
            case 2: // AADHAAR
                // Allows 14 characters: 12 digits plus two separator spaces, for example "1234
                // 5678 9012". getText removes the spaces again for this type.
                this.maxLength = 14;
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                addTextWatcher(new TextFormatWatcher(this, 0));
                break;
            case 3: // GST
                this.maxLength = 15;
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
            case 4: // IFSC
                this.maxLength = 11;
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
            case 5: // CARD
                // maxLength is not changed here, so the counter keeps its earlier denominator. The
                // 19-character filter counts any spaces the formatter inserts.
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                addTextWatcher(new TextFormatWatcher(this, 0));
                break;
            case 6: // MOBILE
                this.maxLength = 10;
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                inputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 7: // EMAIL
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 8: // PINCODE
                this.maxLength = 6;
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 9: // NAME
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                // Capitalises each word and caps names at 50 characters.
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                break;
            case 10: // AMOUNT
                inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // The formatting watcher in mode 1 can add commas, and getText strips commas for
                // this type before validation.
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                addTextWatcher(new TextFormatWatcher(this, 1));
                break;
            case 11: // numeric value
                inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                break;
            case 12: // text password
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                // Posting defers the focus task until after the current layout pass, when the view
                // can take focus.
                post(new DelayedFocusTask(this, 2));
                break;
            case 13: // numeric password
                inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                post(new DelayedFocusTask(this, 3));
                break;
            case 14: // not editable, click only
                // TYPE_NULL together with no focus, cursor or long press means a tap only fires
                // click listeners, and no keyboard or text selection appears.
                inputEditText.setInputType(InputType.TYPE_NULL);
                inputEditText.setFocusable(false);
                inputEditText.setFocusableInTouchMode(false);
                inputEditText.setCursorVisible(false);
                inputEditText.setLongClickable(false);
                inputEditText.setClickable(true);
                break;
            default:
                break;
        }
    }

    /**
     * Moves focus to the view with nextFieldId, then opens it according to its kind. A
     * SmartInputField gets a deferred focus task on its edit box, an AutoCompleteTextView shows
     * its dropdown, and spinners or other views are clicked.
     */
    public final void focusNextField() {
        View next = null;
        // findViewById on the parent searches only the parent's subtree, so the next field must be
        // a sibling or sit inside one. An id that is not found leaves next null and nothing
        // happens.
        if (nextFieldId != -1) next = ((View) getParent()).findViewById(nextFieldId);
        if (next != null) {
            next.requestFocus();
            if (next instanceof SmartInputField)
                ((SmartInputField) next).inputEditText.post(new DelayedFocusTask((SmartInputField) next, 0));
            else if (next instanceof AutoCompleteTextView)
                ((AutoCompleteTextView) next).showDropDown();
            else if (next instanceof CommonSpinnerView)
                ((CommonSpinnerView) next).performContainerClick();
            else if (next instanceof Spinner) ((Spinner) next).performClick();
            else next.performClick();
        }
    }

    /** {@link #validate} under the name the NPP send screen uses. */
    public final boolean isValid(boolean set) {
        return validate(set);
    }

    /**
     * Central validation router: routes by the field type and shows an error on failure.
     */
    public final boolean validate(boolean set) {
        // getText has already trimmed the text and removed spaces or commas for some types, so
        // "1234 5678 9012" is checked as "123456789012".
        String input = getText();

        // Empty text fails for every type, whatever the required flag says.
        if (input.isEmpty()) {
            showError("This field cannot be empty", set);
            return false;
        }

        // Types 12, 13, 14 and any unknown type match no case and pass once they are non-empty.
        switch (IntEnums.ordinal(fieldType)) {
            case 1: // PAN
                if (!PAN_PATTERN.matcher(input).matches()) {
                    showError("Invalid PAN format (e.g., ABCDE1234F)", set);
                    return false;
                }
                break;

            case 2: // AADHAAR
                if (!AADHAAR_PATTERN.matcher(input).matches()) {
                    showError("Aadhaar must be 12 digits", set);
                    return false;
                }
                break;

            case 3: // GST
                if (!GST_PATTERN.matcher(input).matches()) {
                    showError("Invalid GST number", set);
                    return false;
                }
                break;

            case 4: // IFSC
                if (!IFSC_PATTERN.matcher(input).matches()) {
                    showError("Invalid IFSC code", set);
                    return false;
                }
                break;

            case 5: // CARD
                if (!CARD_PATTERN.matcher(input).matches()) {
                    showError("Credit card must be 13–19 digits", set);
                    return false;
                }
                break;

            case 6: // MOBILE
                if (!MOBILE_PATTERN.matcher(input).matches()) {
                    showError("Invalid mobile number (10-digit)", set);
                    return false;
                }
                break;

            case 7: // EMAIL
                if (!EMAIL_PATTERN.matcher(input).matches()) {
                    showError("Enter valid email address", set);
                    return false;
                }
                break;

            case 8: // PINCODE
                if (!PINCODE_PATTERN.matcher(input).matches()) {
                    showError("Pincode must be 6 digits", set);
                    return false;
                }
                break;

            case 9: // NAME
                if (!NAME_PATTERN.matcher(input).matches()) {
                    showError("Name can only contain letters and spaces", set);
                    return false;
                }
                break;

            case 10: // AMOUNT
                if (!isValidAmount(input)) {
                    showError("Enter a valid amount", set);
                    return false;
                }
                break;

            case 11: // numeric value
                if (!isValidAmount(input)) {
                    showError("Enter a valid value", set);
                    return false;
                }
                break;
        }

        // On success a visible error from an earlier failure is hidden.
        if (errorText.getVisibility() != GONE) {
            errorText.setVisibility(GONE);
        }
        inputEditText.isFocused();
        return true;
    }

    /**
     * Validates whether the input represents a valid monetary or numeric value.
     */
    public static boolean isValidAmount(@NonNull String input) {
        // ".5" and "." fail here. "12.50" parses to 12.5 and passes, "-3" parses but fails the >=
        // 0 test, and "abc" throws and returns false.
        if (input.isEmpty() || input.equals(".") || input.startsWith(".")) {
            return false;
        }

        try {
            // Double.parseDouble also accepts forms such as "1e3" (1000.0), so those pass as well.
            double value = Double.parseDouble(input);
            return value >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Shows the message, shakes the whole field sideways, and when set is true moves focus into
     * the edit box.
     */
    public final void showError(String message, boolean set) {
        errorText.setVisibility(VISIBLE);
        errorText.setText(message);

        // Offsets in pixels that shrink 16, 12, 8 in both directions and end at 0, so the view
        // ends up back where it started after 400 ms.
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(
                        this,
                        "translationX",
                        0f, 16f, -16f, 12f, -12f, 8f, -8f, 0f
                );
        animator.setDuration(400);
        animator.setInterpolator(new android.view.animation.DecelerateInterpolator());
        animator.start();
        if (set) {
            inputEditText.requestFocus();
        }
    }


    /**
     * Does nothing without a helper or when the helper has no saved strings for this field type.
     */
    public final void updateSuggestions() {
        if (suggestionsHelper == null) {
            return;
        }

        String controlId = StringUtils.typeName(fieldType).concat("");

        ArrayList<String> suggestions =
                suggestionsHelper.getStringList(controlId);

        // An empty list returns early, which keeps any adapter set before.
        if (suggestions.isEmpty()) {
            return;
        }

        // Each suggestion is shown in the desc text view of the listview_raw row layout.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(
                        getContext(),
                        R.layout.listview_raw,
                        R.id.desc,
                        suggestions
                );

        inputEditText.setAdapter(adapter);
    }

    public final void updateCounter(int length) {
        // With maxLength 10, a length of 10 shows "10/10" in the error color and a length of 9
        // shows "9/10" in black.
        counterText.setText(length + "/" + maxLength);
        counterText.setTextColor(length >= maxLength ? errorColor : blackColor);
    }

    // --- Getters & Setters ---
    public void setText(String text) {
        inputEditText.setText(text);
    }

    public String getText() {
        // Whitespace is trimmed first. Types 2 and 5 then drop every space, and type 10 drops
        // every comma, so "1,250.00" becomes "1250.00".
        String raw = inputEditText.getText().toString().trim();
        return switch (IntEnums.ordinal(fieldType)) {
            case 2, 5 -> raw.replace(" ", "");
            case 10 -> raw.replace(",", "");
            default -> raw;
        };
    }

    public String getHint() {
        // Returns the label text, not the edit box's hint.
        return labelText.getText().toString().trim();
    }

    public void setRequired(boolean req) {
        // Only stored. validate rejects empty text whether or not this is set.
        this.required = req;
    }

    public void setError(String msg) {
        // Always takes focus, because it passes true to showError.
        showError(msg, true);
    }

    public void setNextFieldId(int id) {
        this.nextFieldId = id;
    }

    public void setInputType(int type) {
        inputEditText.setInputType(type);
    }

    public void setMaxLength(int maxLength) {
        // Replaces the filters without touching the maxLength field, so updateCounter keeps its
        // earlier denominator.
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setOnTouchListener(View.OnTouchListener listener) {
        // Touch listeners set on the field go to the inner edit box, so they see touches on the
        // text area and not on the label or the container.
        inputEditText.setOnTouchListener(listener);
    }

    public EditText getEditText() {
        return inputEditText;
    }

    public Drawable[] getCompoundDrawables() {
        return inputEditText.getCompoundDrawables();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregisters the OTP clipboard listener. An exception from the clipboard manager is
        // swallowed so detaching always finishes.
        super.onDetachedFromWindow();
        // Unregister the clipboard listener
        if (clipboardWatcher != null) {
            OtpClipboardListener listener = (OtpClipboardListener) clipboardWatcher.listener;
            if (listener != null) {
                try {
                    ((ClipboardManager) clipboardWatcher.clipboardManager).removePrimaryClipChangedListener(listener);
                } catch (Exception ignored) {
                }
                // Clearing the reference means a later detach finds no listener and does not try
                // to remove it again.
                clipboardWatcher.listener = null;
            }
        }
    }

    public final void clearText() {
        inputEditText.getText().clear();
    }

    /** clearText under the name the registration and self-bank screens call it by. */
    public final void clear() {
        clearText();
    }

    /**
     * Empties the field and hides any error it shows; the UPI collect sheet resets its inputs this
     * way when it goes back to an earlier step.
     */
    public final void reset() {
        // Hides the error line directly, without the animation that showError plays.
        clearText();
        errorText.setVisibility(GONE);
    }

}
