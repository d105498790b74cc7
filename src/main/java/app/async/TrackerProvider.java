/*
 * Lets implementers hand out their k2.c_2 instance through a single getter.
 */
package app.async;

public interface TrackerProvider {
    k2.c_2 getInvalidationTracker();
}
