package analytics;

/**
 * A part of the measurement library that a {@link SessionManager} is created for.
 */
public interface AnalyticsComponent {
}
