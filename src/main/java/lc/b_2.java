package lc;

import com.google.firebase.inject.Deferred;

/** Told once a deferred component becomes available (Firebase's DeferredHandler). */
public interface b_2 extends Deferred.DeferredHandler<Object> {
}
