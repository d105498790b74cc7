package app.math;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The key under which a field descriptor's builder keeps the protobuf tag of the field
 * (CommonUtils.buildRequest stores an {@link Entry} under TopupKey.class).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TopupKey {
}
