/*
 * Names eleven date and date-time layouts, written in SimpleDateFormat pattern letters.
 */
package app.model;

public enum DateFormatType {
    DD_MM_YYYY("dd/MM/yyyy"),
    MM_DD_YYYY("MM/dd/yyyy"),
    YYYY_MM_DD("yyyy-MM-dd"),
    LONG_FORMAT("MMMM dd, yyyy"),
    MEDIUM_FORMAT("MMM dd, yyyy"),
    SHORT_WITH_DAY("EEE, MMM dd, yyyy"),
    FULL_FORMAT("EEEE, MMMM dd, yyyy"),
    DD_MM_YYYY_DASH("dd-MM-yyyy"),
    DD_MM_YYYY_TIME("dd/MM/yyyy HH:mm:ss"),
    COMPACT_FORMAT("ddMMyyyy"),
    /**
     * Lowercase hh together with a gives 12-hour time with AM/PM, while HH in DD_MM_YYYY_TIME is
     * 24-hour.
     */
    DATE_TIME_12("dd/MM/yyyy hh:mm:ss a");

    DateFormatType(String pattern) {
    }
}
