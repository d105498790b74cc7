package analytics;

/**
 * Consent settings of the measurement library, in the order their codes appear in a consent
 * string.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
