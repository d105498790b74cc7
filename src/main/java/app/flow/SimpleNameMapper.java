/*
 * Function1 that maps a ComponentBase to the simple name of its runtime class.
 */
package app.flow;

import app.component.ComponentBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class SimpleNameMapper extends Lambda implements Function1 {
  public static final SimpleNameMapper instance = new SimpleNameMapper(1);

  public SimpleNameMapper(int arity) {
    super(arity);
  }

  public final Object invoke(Object arg) {
    // A non-ComponentBase argument fails this cast with ClassCastException; a null passes the cast
    // but is then rejected by the not-null check.
    arg = (ComponentBase)arg;
    Intrinsics.checkNotNullParameter((Object)arg, "it");
    return arg.getClass().getSimpleName();
  }
}
