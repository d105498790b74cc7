/*
 * Click callback for report rows that passes the bound report and its position to the adapter's
 * listener when a view is clicked. The kind value selects NppReport or DmrReport handling.
 */
package app.report.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.DispatchFunction2;

import app.dmr.model.DmrReport;

import app.navigation.SwitchFunction;

import app.npp.model.NppReport;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingClickListener implements Function1 {
  public final int kind;
  public final RecyclerView.Adapter owner;
  public final Object payload;
  public final int position;

  public DelegatingClickListener(RecyclerView.Adapter adapter, Object object, int position, int kind) {
    this.kind = kind;
    this.owner = adapter;
    this.payload = object;
    this.position = position;
  }

  @Override
  public final Object invoke(Object arg) {
    // Kind 0 treats the payload as an NppReport and the listener as a DispatchFunction2. Every
    // other kind value treats them as a DmrReport and a SwitchFunction, so a kind that doesn't
    // match the payload throws ClassCastException.
    switch (kind) {
      default: {
        ReportAdapter reportAdapter = (ReportAdapter)this.owner;
        DmrReport dmrReport = (DmrReport)this.payload;
        arg = (View)arg;
        Intrinsics.checkNotNullParameter((Object)arg, "it");
        ((SwitchFunction)reportAdapter.listener).onItemClick(dmrReport, this.position);
        break;
      }
      case 0: {
        ReportAdapter reportAdapter = (ReportAdapter)this.owner;
        NppReport nppReport = (NppReport)this.payload;
        arg = (View)arg;
        Intrinsics.checkNotNullParameter((Object)arg, "it");
        ((DispatchFunction2)reportAdapter.listener).onItemClick(nppReport, this.position);
      }
    }
    // Both branches end here and return Unit; the clicked view is only null-checked and never
    // passed on.
    return Unit.INSTANCE;
  }
}
