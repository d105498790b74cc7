/*
 * Holds the WorkManager-prefixed log tag and a static entry point that starts constraint tracking
 * for a ConstraintSpec on a caller-supplied dispatcher. That entry point hands the callback
 * dispatcher, spec and ConstraintListener to a SuspendBlock.
 */
package app.flow;

import androidx.work.Logger;

import app.async.SuspendBlock;

import app.dispatch3.CallbackDispatcher;

import app.math.ContextMath;

import app.spec.ConstraintSpec;

import kotlin.jvm.internal.Intrinsics;

import sf.q_2;

import sf.u0_2;

import sf.v_2;

public abstract class WorkConstraintsTracker {
  public static final String TAG;

  static {
    // The tag is computed once in the static initializer, so every use shares one string.
    String tag = Logger.tagWithPrefix("WorkConstraintsTracker");
    Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
    TAG = tag;
  }

  // Starts tracking on the dispatcher under a fresh job and returns that job.
  public static final u0_2 trackConstraints(final CallbackDispatcher callbackDispatcher, final ConstraintSpec constraintSpec, final q_2 dispatcher, final ConstraintListener constraintListener) {
    Intrinsics.checkNotNullParameter((Object)callbackDispatcher, "<this>");
    Intrinsics.checkNotNullParameter((Object)dispatcher, "dispatcher");
    Intrinsics.checkNotNullParameter((Object)constraintListener, "listener");
    // The same job object is combined with the dispatcher via ContextMath.combine for the call
    // below, and it is the object the method returns.
    final u0_2 job = v_2.c();
    v_2.q(v_2.b(ContextMath.combine(dispatcher, job)), null, new SuspendBlock(callbackDispatcher, constraintSpec, constraintListener, null, 3), 3);
    return job;
  }
}
