package zb;

import com.google.firebase.inject.Provider;

/** Provides one instance on request (Firebase's component Provider). */
public interface a extends Provider<Object> {
}
