package app.ui2;

import com.vallatec.customViews.CommonSpinnerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import v5.FilterReportBinding;
import kotlin.coroutines.Continuation;
import app.model.MemberItem;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Fills memberSpinner from a list of MemberItem. Mode 0 and every other mode do exactly the same
 * work.
 */
public final class SpinnerItemsUpdater implements FlowCollector {
    public final int mode;
    public final FilterReportFragment fragment;

    public SpinnerItemsUpdater(FilterReportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object members, Continuation continuation) {
        switch (mode) {
            case 0: {
                Iterable sourceMembers = (List) members;
                ArrayList<MemberItem> cache = new ArrayList<>();
                for (MemberItem member : (Iterable<MemberItem>) sourceMembers) {
                    cache.add(member);
                }
                // Labels read "name (code)", e.g. "North" and "N1" give "North (N1)". Labels and
                // ids are built in the same order, so index i in each refers to the same member.
                ArrayList labelList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cache, 10));
                for (MemberItem member : cache) {
                    labelList.add(member.firmName + " (" + member.memberCode + ")");
                }
                ArrayList idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cache, 10));
                for (MemberItem member : cache) {
                    idList.add(member.memberCode);
                }
                // binding is read from the fragment at emit time, not at construction.
                FilterReportBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Copies are passed, so the spinner does not share lists with this method.
                CommonSpinnerView.setItemsWithDefaults((CommonSpinnerView) binding.memberSpinner, new ArrayList(labelList), new ArrayList(idList), 4);
                return Unit.INSTANCE;
            }
            default: {
                Iterable sourceMembers = (List) members;
                ArrayList<MemberItem> cache = new ArrayList<>();
                for (MemberItem member : (Iterable<MemberItem>) sourceMembers) {
                    cache.add(member);
                }
                ArrayList labelList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cache, 10));
                for (MemberItem member : cache) {
                    labelList.add(member.firmName + " (" + member.memberCode + ")");
                }
                ArrayList idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cache, 10));
                for (MemberItem member : cache) {
                    idList.add(member.memberCode);
                }
                FilterReportBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                CommonSpinnerView.setItemsWithDefaults((CommonSpinnerView) binding.memberSpinner, new ArrayList(labelList), new ArrayList(idList), 4);
                return Unit.INSTANCE;
            }
        }
    }
}
