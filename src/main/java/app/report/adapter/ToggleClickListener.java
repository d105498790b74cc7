/*
 * Click callback for a beneficiary row that passes three Boolean flags and the NppBeneficiary to
 * the adapter's listener, cast to BeneActionHandler. The mode value picks which flag is true.
 */
package app.report.adapter;

import android.view.View;

import app.callback.BeneActionHandler;

import app.npp.model.NppBeneficiary;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements Function1 {
  public final int mode;
  public final NppBeneficiary state;
  public final MultiTypeReportAdapter owner;

  public ToggleClickListener(final MultiTypeReportAdapter owner, final NppBeneficiary state, final int mode) {
    this.mode = mode;
    this.owner = owner;
    this.state = state;
  }

  public final Object invoke(final Object o) {
    final int mode = this.mode;
    final View view = (View)o;
    final Unit unit = Unit.INSTANCE;
    // Exactly one flag is TRUE in each case: mode 0 sets the first flag, mode 1 the third, and any
    // other mode the second. For example, mode 5 calls invoke(FALSE, TRUE, FALSE, state).
    switch (mode) {
      default:final MultiTypeReportAdapter multiTypeReportAdapter = this.owner;
        // The clicked view is only null-checked; the handler receives the beneficiary, not the
        // view.
        Intrinsics.checkNotNullParameter((Object)view, "it");
        ((BeneActionHandler)multiTypeReportAdapter.listener).invoke(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, this.state);
        return unit;
      case 1:final MultiTypeReportAdapter multiTypeReportAdapter2 = this.owner;
        Intrinsics.checkNotNullParameter((Object)view, "it");
        ((BeneActionHandler)multiTypeReportAdapter2.listener).invoke(Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, this.state);
        return unit;
      case 0:final MultiTypeReportAdapter multiTypeReportAdapter3 = this.owner;
        Intrinsics.checkNotNullParameter((Object)view, "it");
        ((BeneActionHandler)multiTypeReportAdapter3.listener).invoke(Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, this.state);
        return unit;
    }
  }
}
