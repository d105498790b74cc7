/*
 * Turns a JSON service reply into dropdown options for the utility details screen; when mode is
 * not 0, the reply goes to NPUtilityDetails.handleServiceResponse instead. In mode 0 an STCODE of
 * 0 means success. STMSG may then be an array or a single object, and the DF and VF keys of each
 * element become an option's label and value. The options follow a '--- Select ---' entry with an
 * empty value, and the list is then added to optionAdapter and redrawn. Any other code adds only
 * the placeholder and shows STMSG in an error dialog.
 */
package app.ui;

import android.widget.ArrayAdapter;

import com.vallatec.R;
import com.nornenix.MainActivity;
import com.nornenix.NPUtilityDetails;

import java.util.ArrayList;

import oe.JsonCallback;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceResponseHandler implements JsonCallback {
    public final int mode;
    public final NPUtilityDetails details;

    public ServiceResponseHandler(NPUtilityDetails details, int type) {
        this.mode = type;
        this.details = details;
    }

    @Override
    public final void l(JSONObject responseBody) {
        int type = this.mode;
        NPUtilityDetails screen = this.details;
        switch (type) {
            case 0 -> {
                int i = NPUtilityDetails.DISPATCH_ECHO;
                // Any exception while reading keys or types in mode 0, such as a missing STCODE or
                // DF, is printed and reported with a generic 'Exception Generate' dialog instead
                // of reaching the caller.
                try {
                    if (responseBody.getInt("STCODE") == 0) {
                        Object stmsg = responseBody.get("STMSG");
                        new ArrayList();
                        if (stmsg instanceof JSONArray) {
                            JSONArray stmsgJsonArray = responseBody.getJSONArray("STMSG");
                            int index = 0;
                            do {
                                // The placeholder goes in at index 0 on the first pass only, so
                                // each element lands at index + 1. Starting from an empty list,
                                // [{DF:A,VF:1},{DF:B,VF:2}] yields [--- Select ---, A, B].
                                if (index == 0) {
                                    DropdownItem newItem = new DropdownItem();
                                    newItem.label = "--- Select ---";
                                    newItem.value = "";
                                    OptionList itemList1 = screen.optionList;
                                    // On this pass a null optionList throws and is caught below,
                                    // whereas the later inserts are simply skipped when the list
                                    // is null.
                                    Intrinsics.checkNotNull(itemList1);
                                    itemList1.items.add(0, newItem);
                                }
                                DropdownItem newItem = new DropdownItem();
                                JSONObject obj = stmsgJsonArray.getJSONObject(index);
                                newItem.label = obj.getString("DF");
                                newItem.value = obj.getString("VF");
                                OptionList itemList1 = screen.optionList;
                                if (itemList1 != null) {
                                    itemList1.items.add(index + 1, newItem);
                                }
                                index++;
                            } while (index < stmsgJsonArray.length());
                        } else if (stmsg instanceof JSONObject) {
                            JSONObject stmsgJsonArray = responseBody.getJSONObject("STMSG");
                            DropdownItem newItem = new DropdownItem();
                            newItem.label = "--- Select ---";
                            newItem.value = "";
                            OptionList itemList1 = screen.optionList;
                            if (itemList1 != null) {
                                itemList1.items.add(0, newItem);
                            }
                            newItem = new DropdownItem();
                            newItem.label = stmsgJsonArray.getString("DF");
                            newItem.value = stmsgJsonArray.getString("VF");
                            OptionList itemList = screen.optionList;
                            if (itemList != null) {
                                itemList.items.add(1, newItem);
                            }
                        }
                        // If STMSG is neither an array nor an object, no options are added, but
                        // the current list is still pushed to the adapter.
                        ArrayAdapter screenAdapter1 = screen.optionAdapter;
                        if (screenAdapter1 != null) {
                            OptionList itemList = screen.optionList;
                            ArrayList items1;
                            if (itemList != null) {
                                items1 = itemList.items;
                            } else {
                                items1 = null;
                            }
                            Intrinsics.checkNotNull(items1);
                            // ArrayAdapter.addAll appends to what the adapter already holds, and
                            // notifyDataSetChanged then refreshes the bound view.
                            screenAdapter1.addAll(items1);
                        }
                        ArrayAdapter screenAdapter1b = screen.optionAdapter;
                        if (screenAdapter1b != null) {
                            screenAdapter1b.notifyDataSetChanged();
                        }
                    } else {
                        DropdownItem defaultItem = new DropdownItem();
                        defaultItem.label = "--- Select ---";
                        defaultItem.value = "";
                        OptionList itemList = screen.optionList;
                        if (itemList != null) {
                            itemList.items.add(0, defaultItem);
                        }
                        // The failure branch adds the placeholder to the list but does not touch
                        // the adapter. STMSG is read as a string for the dialog text.
                        MainActivity.showAlertDialog(R.drawable.nperror, screen, responseBody.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "Exception Generate");
                }
            }

            default -> {
                // Every mode other than 0 is handled entirely by the screen's static handler.
                NPUtilityDetails.handleServiceResponse(screen, responseBody);
            }
        }
    }
}
