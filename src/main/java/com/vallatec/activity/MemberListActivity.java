/*
 * Shows a searchable member list. onCreate checks the layout, builds a binding from the search
 * field and the list, reads the NavData extra for the toolbar title, installs a ResponseHandler as
 * the menu binding and then asks for the data with the progress flag set. Text typed in the search
 * field goes to a MultiTextWatcher bound to this activity.
 */
package com.vallatec.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.report.adapter2.FilterableList;

import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

import app.dispatch2.ListBinding;

import app.response.ResponseHandler;

import intents.IntentExtras;

import kotlin.jvm.internal.Intrinsics;

import model.NavData;

import app.ui.MultiTextWatcher;

import java.io.Serializable;
import java.util.ArrayList;

public final class MemberListActivity extends ParentActivity {
    public ListBinding binding;
    public final ArrayList members = new ArrayList<>();
    public FilterableList memberAdapter;

    /**
     * Asks the backend for the member list (GetMemberList); with showProgress the reply is tagged
     * MEM_LIST_PROGRESS, otherwise MEM_LIST. The stored list then reaches the menuBinding handler.
     */
    public final void requestData(boolean showProgress) {
        fetchMemberList(showProgress);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_member_list, null, false);
        SmartInputField etSearch = ViewBindings.findChildViewById(view, R.id.etSearch);
        RecyclerView rvReport = ViewBindings.findChildViewById(view, R.id.rvReport);

        // All views are required; the error text is checked but not kept in the binding
        int missingId = 0;
        if (etSearch == null) {
            missingId = R.id.etSearch;
        } else if (rvReport == null) {
            missingId = R.id.rvReport;
        } else if (ViewBindings.findChildViewById(view, R.id.tvError) == null) {
            missingId = R.id.tvError;
        }
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        binding = new ListBinding((LinearLayout) view, etSearch, rvReport);

        // The inflated view itself is set, and it is the same object passed as the binding's root.
        setContentView(view);

        NavData extraData;

        // From API 33 NavData comes through IntentExtras; older versions read the NAV_DATA extra
        // and treat a value of another type as null.
        if (Build.VERSION.SDK_INT >= 33) {
            extraData = (NavData) IntentExtras.getNavData(getIntent());
        } else {
            Serializable serializableExtra = getIntent().getSerializableExtra("NAV_DATA");
            extraData = serializableExtra instanceof NavData ? (NavData) serializableExtra : null;
        }

        // Throws NullPointerException when the extra is missing or of another type, before any
        // request is made.
        Intrinsics.checkNotNull(extraData);

        setToolbarTitle(extraData.title + "");

        // Installed before requestData, so the handler is in place before the first request goes
        // out.
        setMenuBinding(new ResponseHandler(26, this));

        // true selects the progress variant of the request for the first load.
        requestData(true);

        ((SmartInputField) binding.searchField).addTextWatcher(new MultiTextWatcher(this, 5));
    }
}
