package app.ui2;

import com.vallatec.customViews.CommonSpinnerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import v5.FilterReportBinding;
import kotlin.coroutines.Continuation;
import app.data.CustomerInfo;
import app.data.MemberEntry;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Mode 0 refills fragment.customers and customerSpinner; any other mode refills
 * fragment.memberEntries and memberEntrySpinner. This binding is captured at construction.
 */
public final class FilterListUpdater implements FlowCollector {
    public final int mode;
    public final FilterReportFragment fragment;
    public final FilterReportBinding binding;

    public FilterListUpdater(FilterReportFragment fragment, FilterReportBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object emit(Object members, Continuation continuation) {
        switch (mode) {
            case 0: {
                Iterable sourceMembers = (List) members;
                FilterReportFragment fragment = this.fragment;
                // Clears first, so a repeated emission replaces the list instead of appending. The
                // fragment list stays in step with the spinner items.
                fragment.customers.clear();
                ArrayList<CustomerInfo> cache = fragment.customers;
                for (CustomerInfo member : (Iterable<CustomerInfo>) sourceMembers) {
                    cache.add(member);
                }
                // Names and ids come from the same list in the same order, so index i in each
                // refers to the same customer.
                ArrayList nameList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cache, 10));
                for (CustomerInfo member : cache) {
                    String name = member.getName();
                    Intrinsics.checkNotNull(name);
                    nameList.add(name);
                }
                ArrayList idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cache, 10));
                for (CustomerInfo member : cache) {
                    String id = member.getId();
                    Intrinsics.checkNotNull(id);
                    idList.add(id);
                }
                ((CommonSpinnerView) binding.customerSpinner).setItems(new ArrayList(nameList), new ArrayList(idList), "All");
                return Unit.INSTANCE;
            }
            default: {
                Iterable sourceMembers = (List) members;
                FilterReportFragment fragment = this.fragment;
                // Same replace-not-append rule for member entries.
                fragment.memberEntries.clear();
                ArrayList<MemberEntry> cache = fragment.memberEntries;
                for (MemberEntry member : (Iterable<MemberEntry>) sourceMembers) {
                    cache.add(member);
                }
                ArrayList nameList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cache, 10));
                for (MemberEntry member : cache) {
                    nameList.add(member.name);
                }
                ArrayList idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cache, 10));
                for (MemberEntry member : cache) {
                    idList.add(member.id);
                }
                ((CommonSpinnerView) binding.memberEntrySpinner).setItems(new ArrayList(nameList), new ArrayList(idList), "All");
                return Unit.INSTANCE;
            }
        }
    }
}
