package app.ui.input;

/**
 * The OTP clipboard watcher of a SmartInputField (created when the field's sifOtpAutoRead attribute is set): the
 * field registers {@link #listener} on the clipboard, and an OTP copied there is typed into the field held by
 * {@link #callback}. The field unregisters the listener when it leaves the window.
 */
public final class MenuReportBinding {
    public Object appContext;
    public Object clipboardManager;
    public InputFieldHolder callback;
    public Object listener;
}
