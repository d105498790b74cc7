/*
 * Supplies the current time as a count of milliseconds.
 */
package app.time;

public interface TimeSource {
    long currentTimeMillis();
}
