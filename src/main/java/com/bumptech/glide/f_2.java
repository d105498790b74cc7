package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/**
 * The experiment builder of Glide (GlideExperiments.Builder) as the merged app.dispatch2.AppRepository (kind 4)
 * reads it: {@link #a} holds the enabled experiments by their class. Glide's own builder is package-private and keeps
 * the map private, so no public library class serves this name.
 */
public final class f_2 {
    public final Map<Class<?>, Object> a = new HashMap<>();
}
