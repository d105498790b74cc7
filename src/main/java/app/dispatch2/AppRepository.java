/*
 * Wraps one target object per instance and lets it stand in for many small callbacks and adapters;
 * the constructor chosen sets both the target and kind, and each method casts target to the type
 * it expects. Most interface methods forward straight to that target: a notification data Bundle
 * read with a fallback from "gcm.n." keys to "gcm.notification." keys, a DAO whose tables are
 * watched as Flows, a ContentInfo.Builder, a DataStore, a keyframe list, a ContentResolver for
 * Glide and a map of Room migrations. The three methods h, l and s switch on kind to send error,
 * JSON and string responses to the matching payment or report screen. Those methods dismiss
 * progress, show dialogs, fill lists and pass them to the next screen through static ApiConfig
 * fields. onApplyWindowInsets fits a window delegate's margins and an added top view to the system
 * insets.
 */
package app.dispatch2;

import app.async.HexFormatter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.WorkDatabase_Impl;

import com.vallatec.R;
import com.vallatec.activity.HomeActivity;
import com.vallatec.activity.SelfBankActivity;
import com.vallatec.nppDMR.activities.NPPBeneListActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.chip.ChipGroup;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.NPReportList;
import com.nornenix.NPSerreport;
import com.nornenix.NPSettlementReport;
import com.nornenix.NPSettlementrptlist;
import com.nornenix.NPUtilitytransactionReport;
import com.nornenix.customEditTextView.NPCustomEditText;

import app.ui.AepsCallback;
import app.ui.AdharPayActionListener;
import app.ui.NpsReportAdapter;
import app.actions.ActionResultListener;
import app.ui2.StatusDialogs;
import app.ui2.StringCallback;
import app.support.TaskDispatcher;
import app.model.MenuAction;
import documents.Attachment;
import app.picker.AttachmentListener;
import documents.DocType;
import model.ServiceRecord;
import app.model.SettlementItem;
import config.ApiConfig;
import dao.AppDao;
import app.db.DaoQuery;
import app.databinding.BeneFormViews;

import androidx.appcompat.view.menu.MenuBuilder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;


import androidx.appcompat.widget.ViewUtils;
import androidx.room.migration.Migration;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import n8.x8_2;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

/**
 * Both fields are final and set once by a constructor, so an instance never switches targets;
 * anything these methods change lives inside the target. Calling a method whose cast does not
 * match the constructed target fails with ClassCastException.
 */
public final class AppRepository implements StringCallback,
		androidx.datastore.core.DataStore,
		androidx.core.view.accessibility.AccessibilityViewCommand,
		androidx.core.view.OnApplyWindowInsetsListener, gb.h,
		oe.JsonCallback,
		d4.a,
		javax.inject.Provider,
		ActionResultListener,
		AttachmentListener,
		k9.h,
		androidx.appcompat.view.menu.MenuBuilder.Callback,
		com.google.android.gms.tasks.OnCompleteListener,
		com.bumptech.glide.load.model.ModelLoaderFactory,
		com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory,
		q0.c_2,
		com.airbnb.lottie.model.animatable.AnimatableValue {

	// Selects which of the merged callback behaviours this instance performs.
	public final int kind;
	/**
	 * The wrapped object. Several constructors build or copy it instead of storing the argument: a
	 * Bundle copy, a new LinkedHashMap, a new ContentInfo.Builder, a read-only map copy.
	 */
	public final Object target;

	/**
	 * General constructor for kinds with no dedicated constructor, such as 11 to 17 routed by h, l
	 * and s. It does not check that target fits kind; the pairing is the caller's duty.
	 */
	public AppRepository(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * True when "gcm.n.e" or its long form "gcm.notification.e" holds exactly "1". Any other
	 * value, including "true" or an absent key, gives false for that form.
	 */
	public static boolean isNotification(Bundle bundle) {
		return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
	}

	/**
	 * Cuts the 6 characters of "gcm.n.", so "gcm.n.event_time" becomes "event_time"; a long-form
	 * key such as "gcm.notification.tag" is returned unchanged. In this class its result only
	 * feeds log messages.
	 */
	public static String stripGcmPrefix(String str) {
		return str.startsWith("gcm.n.") ? str.substring(6) : str;
	}

	/**
	 * Example: "42" gives 42, while "4x" logs a warning and gives null. An absent or empty value
	 * gives null without logging, so callers cannot tell missing from malformed.
	 */
	public Integer getIntValue(String str) {
		String string = getString(str);
		if (!TextUtils.isEmpty(string)) {
			try {
				return Integer.parseInt(string);
			} catch (NumberFormatException unused) {
				Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + string + ") into an int");
			}
		}
		return null;
	}

	/**
	 * A malformed value is logged and read as null, the same as an absent one, so callers fall
	 * back to their default in both cases.
	 */
	public JSONArray getJsonArray(String str) {
		String string = getString(str);
		if (!TextUtils.isEmpty(string)) {
			try {
				return new JSONArray(string);
			} catch (JSONException unused) {
				Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + string + ", falling back to default");
				return null;
			}
		}
		return null;
	}

	/**
	 * Needs exactly three elements: ["#00FF00", 1000, 500] yields {parsed color, 1000, 500}. A
	 * two-element array goes to the JSONException branch. An unknown color name makes
	 * Color.parseColor throw IllegalArgumentException, which is logged with its message; every
	 * failure returns null.
	 */
	public int[] getLightSettings() {
		JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
		if (jsonArray == null) {
			return null;
		}
		int[] iArr = new int[3];
		try {
			if (jsonArray.length() != 3) {
				throw new JSONException("lightSettings don't have all three fields");
			}
			int parseColor = Color.parseColor(jsonArray.optString(0));
			// A parsed color equal to this constant is refused through the
			// IllegalArgumentException branch, the same path as an unparsable name.
			if (parseColor != -16777216) {
				iArr[0] = parseColor;
				// optInt yields 0 for a non-numeric element instead of failing, so only the color
				// can make the array invalid.
				iArr[1] = jsonArray.optInt(1);
				iArr[2] = jsonArray.optInt(2);
				return iArr;
			}
			throw new IllegalArgumentException("Transparent color is invalid");
		} catch (IllegalArgumentException e) {
			Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
			return null;
		} catch (JSONException unused) {
			Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
			return null;
		}
	}

	/**
	 * For key "gcm.n.body" this reads "gcm.n.body_loc_args", with the long-form fallback of
	 * getString. Each element becomes a string through optString, so numbers reach the format as
	 * text; the array is returned as Object[] for use as format arguments.
	 */
	public Object[] getLocalizationArgs(String str) {
		JSONArray jsonArray = getJsonArray(str.concat("_loc_args"));
		if (jsonArray == null) {
			return null;
		}
		String[] strArr = new String[jsonArray.length()];
		for (int i = 0; i < strArr.length; i++) {
			strArr[i] = jsonArray.optString(i);
		}
		return strArr;
	}

	public String getLocalizationKey(String str) {
		return getString(str.concat("_loc_key"));
	}

	/**
	 * Same contract as getIntValue but parsed as a long: "1234" gives 1234L, and unparsable text
	 * logs and gives null.
	 */
	public Long getEventTime() {
		String string = getString("gcm.n.event_time");
		if (!TextUtils.isEmpty(string)) {
			try {
				return Long.parseLong(string);
			} catch (NumberFormatException unused) {
				Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + string + ") into a long");
			}
		}
		return null;
	}

	/**
	 * Needs the AppDao constructor. The returned Flow re-runs DaoQuery(1, memCode) whenever the
	 * MemberModel table changes, so collectors receive fresh results after writes.
	 */
	public Flow queryMember(String memCode) {
		AppDao dao = (AppDao) this.target;
		return FlowUtil.createFlow(dao.db, false, new String[]{"MemberModel"}, new DaoQuery(1, memCode));
	}

	/**
	 * Same pattern as queryMember but filtered by serType and tied to the "operators" table.
	 */
	public Flow<List<app.data.CustomerInfo>> queryOperators(String serType) {
		AppDao dao = (AppDao) this.target;
		return FlowUtil.createFlow(dao.db, false, new String[]{"operators"}, new DaoQuery(0, serType));
	}

	/**
	 * Lookup order: a literal value under the key, then a string resource named by "<key>_loc_key"
	 * in package packageName. Returns null when the resource is not found or the format arguments do not
	 * fit.
	 */
	public String getLocalizedString(Resources resources, String packageName, String key) {
		// A non-empty literal wins: with "Hi" stored under "gcm.n.title", "Hi" is returned and
		// resources are never consulted.
		String string = getString(key);
		if (!TextUtils.isEmpty(string)) {
			return string;
		}
		String localizationKey = getLocalizationKey(key);
		if (TextUtils.isEmpty(localizationKey)) {
			return null;
		}
		// getIdentifier returns 0 when no string resource of that name exists in packageName.
		int identifier = resources.getIdentifier(localizationKey, "string", packageName);
		if (identifier == 0) {
			Log.w("NotificationParams", stripGcmPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
			return null;
		}
		// Without arguments the resource text is returned as stored. With arguments, a format such
		// as "%1$s %2$s" given only one argument throws MissingFormatArgumentException, which is
		// caught below.
		Object[] localizationArgs = getLocalizationArgs(key);
		if (localizationArgs == null) {
			return resources.getString(identifier);
		}
		try {
			return resources.getString(identifier, localizationArgs);
		} catch (MissingFormatArgumentException e) {
			Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", e);
			return null;
		}
	}

	/**
	 * Needs the Bundle constructor. The short key wins when both forms exist. Example:
	 * "gcm.n.title" absent and "gcm.notification.title" present returns the latter's value. When
	 * neither form exists, Bundle.getString returns null.
	 */
	public String getString(String str) {
		Bundle bundle = (Bundle) this.target;
		// Falls back to the long "gcm.notification." form of a "gcm.n." key.
		if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
			String alternateKey = str.startsWith("gcm.n.") ? str.replace("gcm.n.", "gcm.notification.") : str;
			if (bundle.containsKey(alternateKey)) {
				str = alternateKey;
			}
		}
		return bundle.getString(str);
	}

	/**
	 * Needs at least two entries: [0, 300, 200, 300] is returned as a long array of the same
	 * values, while [500] is rejected, logged and read as null. optLong turns non-numeric entries
	 * into 0 instead of failing.
	 */
	public long[] getVibrateTimings() {
		JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
		if (jsonArray == null) {
			return null;
		}
		try {
			if (jsonArray.length() <= 1) {
				throw new JSONException("vibrateTimings have invalid length");
			}
			int length = jsonArray.length();
			long[] jArr = new long[length];
			for (int i = 0; i < length; i++) {
				jArr[i] = jsonArray.optLong(i);
			}
			return jArr;
		} catch (JSONException | NumberFormatException unused) {
			Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
			return null;
		}
	}

	/**
	 * Keeps only "from" and keys starting "google.c.a.". Example: {from, google.c.a.e,
	 * gcm.n.title} keeps the first two. Keys are read from the original while removals hit the
	 * copy, so the key set being iterated is never modified.
	 */
	public Bundle filterBundle() {
		Bundle bundle = new Bundle((Bundle) this.target);
		for (String str : ((Bundle) this.target).keySet()) {
			if (!str.startsWith("google.c.a.") && !str.equals("from")) {
				bundle.remove(str);
			}
		}
		return bundle;
	}

	@Override
	public void a(ChipGroup chipGroup, ArrayList arrayList) {
		ChipGroup group = (ChipGroup) this.target;
		if (group.isSingleSelection()) {
			group.getCheckedChipId();
			throw null;
		}
	}

	/**
	 * Forwards the name to the wrapped EngineWrapper's getInstance with null as its second
	 * argument; any GeneralSecurityException passes through unchanged.
	 */
	@Override
	public Object b(String str) throws java.security.GeneralSecurityException {
		return ((com.google.crypto.tink.subtle.EngineWrapper) this.target).getInstance(str, null);
	}

	/**
	 * Builds from the ContentInfo.Builder made by the (ClipData, int) constructor. Link URI,
	 * extras and flags set through m, setExtras and v are included only if those calls come first.
	 */
	@Override
	public ContentInfo build() {
		return ((ContentInfo.Builder) this.target).build();
	}

	/**
	 * Slides the view one full width off screen and hides it. Example: width 300, direction value
	 * 1, left-to-right layout gives -300, so it moves left; direction 0 in right-to-left also
	 * moves left, and other cases move right. Returning false reports the action as not handled
	 * when the behavior refuses the view.
	 */
	@Override
	public boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments arguments) {
		SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
		if (behavior.canSwipeDismissView(view)) {
			boolean isRtl = view.getLayoutDirection() == 1;
			int i = com.google.android.material.behavior.SwipeDirections.of(behavior);
			int width = (i == 0 && isRtl) || (i == 1 && !isRtl) ? -view.getWidth() : view.getWidth();
			// ViewCompat.offsetLeftAndRight is this plain offset since API 23.
			view.offsetLeftAndRight(width);
			view.setAlpha(0.0f);
			return true;
		}
		return false;
	}

	/**
	 * Only failure is forwarded, so a successful task leaves the TaskCompletionSource untouched. A
	 * failed task with no exception makes requireNonNull throw NullPointerException rather than
	 * pass null on.
	 */
	@Override
	public void onComplete(com.google.android.gms.tasks.Task task) {
		if (!task.isSuccessful()) {
			com.google.android.gms.tasks.TaskCompletionSource hVar = (com.google.android.gms.tasks.TaskCompletionSource) this.target;
			Exception h = task.getException();
			Objects.requireNonNull(h);
			hVar.trySetException(h);
		}
	}

	/**
	 * Each URI gets its own file-descriptor fetcher built on the wrapped ContentResolver. Glide
	 * reaches this through the UriLoader created in build(MultiModelLoaderFactory).
	 */
	@Override
	public DataFetcher build(Uri uri) {
		return new FileDescriptorLocalUriFetcher((ContentResolver) this.target, uri);
	}

	/**
	 * Only MenuAction.NEWS changes the screen; other actions are ignored. Selected and single-line
	 * are what a TextView needs for marquee scrolling when its ellipsize is set to marquee.
	 */
	@Override
	public void onResult(MenuAction menuAction, String data) {
		HomeActivity activity = (HomeActivity) this.target;
		Intrinsics.checkNotNullParameter(data, "data");
		if (menuAction == MenuAction.NEWS) {
			((TextView) activity.getActivityHomeBinding().newsTicker).setVisibility(View.VISIBLE);
			((TextView) activity.getActivityHomeBinding().newsTicker).setSelected(true);
			((TextView) activity.getActivityHomeBinding().newsTicker).setSingleLine(true);
			((TextView) activity.getActivityHomeBinding().newsTicker).setText(data);
		}
	}

	/**
	 * Shows the error first, then clears the document slot for that type by passing null, so a
	 * failed pick leaves no earlier image behind.
	 */
	@Override
	public void onPickError(String message, DocType documentType) {
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(documentType, "type");
		SelfBankActivity activity = (SelfBankActivity) this.target;

		StatusDialogs.showStatusDialog(2, activity, "Error!", message);

		activity.setDocumentImage(documentType, null);
	}

	@Override
	public Object get() {
		Context context = (Context) ((javax.inject.Provider) this.target).get();
		String packageName = context.getPackageName();

		if (packageName == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return packageName;
	}

	@Override
	public Flow getData() {
		return ((androidx.datastore.core.DataStore) this.target).getData();
	}

	/**
	 * kind 12 and 13 handle NPAdharpay and NPAeps; every other kind casts to NPAepsFundsettlemnt.
	 * Each path dismisses the progress dialog before the alert, so the spinner never stays behind
	 * an error.
	 */
	@Override
	public void h(c4.a error) {
		switch (this.kind) {
			case 12: {
				Intrinsics.checkNotNullParameter(error, "error");
				NPAdharpay activity = (NPAdharpay) this.target;
				activity.dismissProgressDialog();
				// The error's t field is joined to "Anerror" with no separator.
				MainActivity.showAlertDialog(R.drawable.nperror, activity, "Anerror" + error.t);
				return;
			}
			case 13: {
				Intrinsics.checkNotNullParameter(error, "error");
				NPAeps activity = (NPAeps) this.target;
				activity.dismissProgressDialog();
				MainActivity.showAlertDialog(R.drawable.nperror, activity, error.toString());
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(error, "error");
				MainActivity activity = (NPAepsFundsettlemnt) this.target;
				activity.dismissProgressDialog();
				MainActivity.showAlertDialog(R.drawable.nperror, activity, "Anerror" + error.t);
				return;
			}
		}
	}

	@Override
	public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
		((Toolbar) this.target).getClass();
		return false;
	}

	/**
	 * A picked attachment must carry a type; checkNotNull throws before setDocumentImage if it
	 * does not.
	 */
	@Override
	public void onPicked(Attachment attachment) {
		SelfBankActivity activity = (SelfBankActivity) this.target;
		DocType documentType = attachment.type;
		Intrinsics.checkNotNull(documentType);

		activity.setDocumentImage(documentType, attachment);
	}

	/**
	 * Passes this instance as the UriLoader's fetcher factory, so every URI load calls build(Uri)
	 * above. That path only works when target is a ContentResolver.
	 */
	@Override
	public ModelLoader build(MultiModelLoaderFactory loaderRegistry) {
		return new UriLoader(this);
	}

	/** The loader holds nothing that needs releasing. */
	@Override
	public void teardown() {
	}

	/**
	 * kind selects the screen: 11 complaint result, 15 and 16 return to the calling screen, 17
	 * settlement search, and any other kind the utility transaction search.
	 */
	@Override
	public void l(JSONObject response) {
		switch (this.kind) {
			case 11: {
				NpsReportAdapter npsReportAdapter = (NpsReportAdapter) this.target;
				NPSerreport reportActivity = npsReportAdapter.getContext();
				try {
					// STCODE 0 means success; any other code shows STMSG as an error text. A
					// missing key throws JSONException, which is only printed, so nothing is
					// shown.
					if (response.getInt("STCODE") == 0) {
						Object stmsg = response.get("STMSG");
						Intrinsics.checkNotNullExpressionValue(stmsg, "`object`[\"STMSG\"]");
						String str = "";
						String str2 = "";
						String str3 = "";
						// Every array entry overwrites the three strings, so only the last entry
						// reaches the dialog. When STMSG is neither an array nor an object, all
						// three stay empty.
						if (stmsg instanceof JSONArray) {
							JSONArray jsonArray2 = response.getJSONArray("STMSG");
							for (int i = 0, length = jsonArray2.length(); i < length; i++) {
								JSONObject jsonObject = jsonArray2.getJSONObject(i);
								str = jsonObject.getString("MSG");
								Intrinsics.checkNotNullExpressionValue(str, "detail.getString(\"MSG\")");
								str2 = jsonObject.getString("CMPID");
								Intrinsics.checkNotNullExpressionValue(str2, "detail.getString(\"CMPID\")");
								str3 = jsonObject.getString("CASS");
								Intrinsics.checkNotNullExpressionValue(str3, "detail.getString(\"CASS\")");
							}
						} else if (stmsg instanceof JSONObject) {
							JSONObject jsonObject2 = response.getJSONObject("STMSG");
							str = jsonObject2.getString("MSG");
							Intrinsics.checkNotNullExpressionValue(str, "detail.getString(\"MSG\")");
							str2 = jsonObject2.getString("CMPID");
							Intrinsics.checkNotNullExpressionValue(str2, "detail.getString(\"CMPID\")");
							str3 = jsonObject2.getString("CASS");
							Intrinsics.checkNotNullExpressionValue(str3, "detail.getString(\"CASS\")");
						}

						Intrinsics.checkNotNull(reportActivity);
						// Example: STMSG {"MSG":"Registered","CMPID":"77","CASS":"Desk"} shows
						// "Registered", then "Complaint Id : 77" and "Complaint Assigned : Desk"
						// on separate lines.
						MainActivity.showAlertDialog(R.drawable.npsuccess, reportActivity, str + "\nComplaint Id : " + str2 + "\nComplaint Assigned : " + str3);
						TextView textView = npsReportAdapter.getToDateInput();
						Intrinsics.checkNotNull(textView);
						textView.setText("");
						Dialog dialog = npsReportAdapter.getProgressDialog();
						Intrinsics.checkNotNull(dialog);
						dialog.dismiss();
					} else {
						Intrinsics.checkNotNull(reportActivity);
						MainActivity.showAlertDialog(R.drawable.nperror, reportActivity, response.getString("STMSG"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return;
			}
			// The response is ignored: the screen returns RESULT_OK with its stored message and
			// the current ApiConfig.serviceType, then closes.
			case 15: {
				NPOtherUtilityService service = (NPOtherUtilityService) this.target;
				Intent intent2 = new Intent();
				intent2.putExtra("msg", service.pendingValue1);
				intent2.putExtra("Sertype", ApiConfig.serviceType);
				service.setResult(-1, intent2);
				service.finish();
				return;
			}
			// Like kind 15 but returns only Sertype.
			case 16: {
				NPReportList reportList = (NPReportList) this.target;
				Intent intent3 = new Intent();
				intent3.putExtra("Sertype", ApiConfig.serviceType);
				reportList.setResult(-1, intent3);
				reportList.finish();
				return;
			}
			case 17: {
				NPSettlementReport settlementReport = (NPSettlementReport) this.target;
				// Results are appended to the activity's own searchResults list. A single-object
				// STMSG becomes a one-item list, so callers need not care which shape the server
				// sends.
				ArrayList<SettlementItem> arrayList = settlementReport.searchResults;
				try {
					if (response.getInt("STCODE") == 0) {
						Object obj = response.get("STMSG");
						Intrinsics.checkNotNullExpressionValue(obj, "`object`[\"STMSG\"]");
						if (obj instanceof JSONArray) {
							JSONArray jsonArray = response.getJSONArray("STMSG");
							for (int i2 = 0, length = jsonArray.length(); i2 < length; i2++) {
								JSONObject jsonObject = jsonArray.getJSONObject(i2);
								SettlementItem settlementItem = new SettlementItem();
								settlementItem.settlementId = jsonObject.getString("STLID");
								settlementItem.transactionDate = jsonObject.getString("TRNDATE");
								settlementItem.accountNo = jsonObject.getString("ACNO");
								settlementItem.amount = jsonObject.getString("AMT");
								settlementItem.bankName = jsonObject.getString("BKNM");
								settlementItem.status = jsonObject.getString("STATUS");
								settlementItem.statusMessage = jsonObject.getString("STATUSMSG");
								settlementItem.transactionMode = jsonObject.getString("TRNMODE");
								settlementItem.charge = jsonObject.getString("CHG");
								settlementItem.ifsc = jsonObject.getString("IFSC");
								jsonObject.getString("BRNO");
								arrayList.add(settlementItem);
							}
						} else {
							JSONObject jsonObject2 = response.getJSONObject("STMSG");
							SettlementItem settlementItem2 = new SettlementItem();
							settlementItem2.settlementId = jsonObject2.getString("STLID");
							settlementItem2.transactionDate = jsonObject2.getString("TRNDATE");
							settlementItem2.accountNo = jsonObject2.getString("ACNO");
							settlementItem2.amount = jsonObject2.getString("AMT");
							settlementItem2.bankName = jsonObject2.getString("BKNM");
							settlementItem2.status = jsonObject2.getString("STATUS");
							settlementItem2.statusMessage = jsonObject2.getString("STATUSMSG");
							settlementItem2.transactionMode = jsonObject2.getString("TRNMODE");
							settlementItem2.charge = jsonObject2.getString("CHG");
							settlementItem2.ifsc = jsonObject2.getString("IFSC");
							jsonObject2.getString("BRNO");
							arrayList.add(settlementItem2);
						}
						// The list goes into the static ApiConfig.settlementList before the next
						// screen starts, so NPSettlementrptlist finds it there; this screen then
						// finishes.
						if (arrayList.size() > 0) {
							ApiConfig.settlementList = arrayList;
							settlementReport.startActivity(new Intent(settlementReport, NPSettlementrptlist.class));
							settlementReport.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
							settlementReport.finish();
						}
					} else {
						MainActivity.showAlertDialog(R.drawable.nperror, settlementReport, response.getString("STMSG"));
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				return;
			}
			default: {
				NPUtilitytransactionReport transactionReport = (NPUtilitytransactionReport) this.target;
				ArrayList<ServiceRecord> reportList = transactionReport.reportList;
				try {
					if (response.getInt("STCODE") == 0) {
						// Cleared first so a repeated search does not append to earlier results.
						if (reportList.size() > 0) {
							reportList.clear();
						}
						Object stmsg = response.get("STMSG");
						Intrinsics.checkNotNullExpressionValue(stmsg, "`object`[\"STMSG\"]");
						if (stmsg instanceof JSONArray) {
							JSONArray jsonArray = response.getJSONArray("STMSG");
							for (int i3 = 0, length = jsonArray.length(); i3 < length; i3++) {
								JSONObject jsonObject3 = jsonArray.getJSONObject(i3);
								ServiceRecord serviceRecord = new ServiceRecord();
								serviceRecord.transactionNo = jsonObject3.getString("TRNNO");
								serviceRecord.transactionDate = jsonObject3.getString("TRNDATE");
								serviceRecord.serviceId = jsonObject3.getString("SERID");
								serviceRecord.providerId = jsonObject3.getString("PROID");
								serviceRecord.serviceName = jsonObject3.getString("SERNAME");
								serviceRecord.serviceType = jsonObject3.getString("SERTYPE");
								serviceRecord.customerNo = jsonObject3.getString("CUSTNO");
								serviceRecord.amount = jsonObject3.getString("AMT");
								serviceRecord.operatorId = jsonObject3.getString("OPRID");
								serviceRecord.statusDescription = jsonObject3.getString("STTDSC");
								serviceRecord.statusMessage = jsonObject3.getString("STTMSG");
								reportList.add(serviceRecord);
							}
						} else {
							JSONObject jsonObject4 = response.getJSONObject("STMSG");
							ServiceRecord serviceRecord2 = new ServiceRecord();
							serviceRecord2.transactionNo = jsonObject4.getString("TRNNO");
							serviceRecord2.transactionDate = jsonObject4.getString("TRNDATE");
							serviceRecord2.serviceId = jsonObject4.getString("SERID");
							serviceRecord2.providerId = jsonObject4.getString("PROID");
							serviceRecord2.serviceName = jsonObject4.getString("SERNAME");
							serviceRecord2.serviceType = jsonObject4.getString("SERTYPE");
							serviceRecord2.customerNo = jsonObject4.getString("CUSTNO");
							serviceRecord2.amount = jsonObject4.getString("AMT");
							serviceRecord2.operatorId = jsonObject4.getString("OPRID");
							serviceRecord2.statusDescription = jsonObject4.getString("STTDSC");
							serviceRecord2.statusMessage = jsonObject4.getString("STTMSG");
							reportList.add(serviceRecord2);
						}
						// The same static hand-off as kind 17, plus a page_type extra taken from
						// the current screen's pageName.
						if (reportList.size() > 0) {
							ApiConfig.serviceReportList = reportList;
							Intent intent = new Intent(transactionReport, NPSerreport.class);
							intent.putExtra("page_type", transactionReport.pageName);
							transactionReport.startActivity(intent);
							transactionReport.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
							transactionReport.finish();
						}
					} else {
						MainActivity.showAlertDialog(R.drawable.nperror, transactionReport, response.getString("STMSG"));
					}
				} catch (Exception exception2) {
					exception2.printStackTrace();
				}
				return;
			}
		}
	}

	@Override
	public void m(Uri uri) {
		((ContentInfo.Builder) this.target).setLinkUri(uri);
	}

	@Override
	public Object updateData(Function2 transform, Continuation continuation) {
		// The transform is wrapped before reaching the delegate DataStore; the Continuation passes
		// straight through, so suspension follows the delegate.
		return ((androidx.datastore.core.DataStore) this.target).updateData(new c1.c_2(transform, null, 0), continuation);
	}

	/**
	 * Only the first element's isStatic() is checked to choose the result type.
	 */
	@Override
	public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation createAnimation() {
		// An empty list makes get(0) throw IndexOutOfBoundsException.
		ArrayList list = (ArrayList) this.target;
		if (((com.airbnb.lottie.value.Keyframe) list.get(0)).isStatic()) {
			return new com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation(list);
		}
		return new com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation(list);
	}

	/**
	 * The callback string is ignored; the charge is rechecked from the activity's current
	 * amountText and modeText. Any exception becomes an error dialog, and a null message shows as
	 * "null".
	 */
	@Override
	public void onResult(String str) {
		NPPBeneListActivity activity = (NPPBeneListActivity) this.target;
		try {
			activity.checkCharge(activity.amountText, activity.modeText);
		} catch (Exception exception) {
			StatusDialogs.showStatusDialog(2, activity, "Exception!", String.valueOf(exception.getMessage()));
		}
	}

	@Override
	public void onMenuModeChange(MenuBuilder menuBuilder) {
		Toolbar toolbar = (Toolbar) this.target;
		if (!toolbar.isOverflowMenuShowing()) {
			// Menu providers on the toolbar (MenuHostHelper) came with appcompat 1.4; this build
			// uses 1.3.1, whose toolbar has none to prepare.
		}
	}

	@Override
	public List getKeyframes() {
		// Returns the wrapped list itself, not a copy, so changes through it affect
		// createAnimation and isStatic.
		return (ArrayList) this.target;
	}

	/**
	 * kind 12 handles NPAdharpay, 13 NPAeps, and any other kind NPAepsFundsettlemnt. A checked
	 * JSONException from parsing is rethrown unchanged through sneakyThrow, even though the method
	 * declares no checked exceptions.
	 */
	@Override
	public void s(String str) {
		try {
			switch (this.kind) {
				case 12: {
					NPAdharpay activity = (NPAdharpay) this.target;
					Intrinsics.checkNotNullParameter(str, "sRresponse");
					// Only text starting with "{" is parsed as JSON; any other text is shown as-is
					// in an info dialog in the final else branch.
					if (StringsKt.startsWith(str, "{", false)) {
						activity.dismissProgressDialog();
						JSONObject response = new JSONObject(str);
						// A "Success" value of the text "null" counts as absent, and the Error
						// branch is tried. If Error is also missing or "null", nothing is shown,
						// although the progress dialog is already gone.
						if (response.has("Success")) {
							if (!Intrinsics.areEqual(response.getString("Success"), "null")) {
								i7.j_2 dialog = new i7.j_2(activity);
								dialog.m(ApiConfig.dialogTitle);

								// Final message from API
								String successMsg = response.getString("Success");

								// Ask whether a receipt is wanted
								String finalMessage = successMsg + "\n DO you want receipt ?";

								// Set final message
								dialog.d(finalMessage);
								dialog.b(R.color.dialogSuccessBackgroundColor);
								dialog.c(R.drawable.succes);
								((androidx.appcompat.app.AlertDialog) dialog.b).setCancelable(true);

								// Buttons from string resources
								dialog.j(activity.getString(R.string.dialog_yes_button));
								dialog.f(activity.getString(R.string.dialog_no_button));
								dialog.h();
								// Colors and behavior
								dialog.l(R.color.dialogInfoBackgroundColor);
								dialog.k();
								dialog.g();

								// Listeners
								dialog.i(new TaskDispatcher(3, response, activity));
								dialog.e(new AdharPayActionListener(activity, 2));

								// Show dialog
								dialog.n();
							} else if (response.has("Error") && !Intrinsics.areEqual(response.getString("Error"), "null")) {
								i7.j_2 dialog = new i7.j_2(activity);
								dialog.m(ApiConfig.dialogTitle);
								dialog.d(response.getString("Error"));
								dialog.b(R.color.dialogErrorBackgroundColor);
								dialog.c(R.drawable.ic_dialog_error);
								((androidx.appcompat.app.AlertDialog) dialog.b).setCancelable(true);
								dialog.j(activity.getString(R.string.dialog_ok_button));
								dialog.l(R.color.dialogErrorBackgroundColor);
								dialog.k();
								dialog.i(new AdharPayActionListener(activity, 3));
								dialog.n();
							}
						} else if (response.has("Error")) {
							if (!Intrinsics.areEqual(response.getString("Error"), "null")) {
								i7.j_2 dialog = new i7.j_2(activity);
								dialog.m(ApiConfig.dialogTitle);
								dialog.d(response.getString("Error"));
								dialog.b(R.color.dialogErrorBackgroundColor);
								dialog.c(R.drawable.ic_dialog_error);
								((androidx.appcompat.app.AlertDialog) dialog.b).setCancelable(true);
								dialog.j(activity.getString(R.string.dialog_ok_button));
								dialog.l(R.color.dialogErrorBackgroundColor);
								dialog.k();
								dialog.i(new AdharPayActionListener(activity, 4));
								dialog.n();
							}
						} else {
							// JSON with neither key is shown with its braces removed:
							// {"Message":"Done"} becomes "Message":"Done", quotes kept.
							String message = StringsKt.replace(StringsKt.replace(str, "{", "", false), "}", "", false);
							i7.j_2 dialog = new i7.j_2(activity);
							dialog.m(ApiConfig.dialogTitle);
							dialog.d(message);
							dialog.b(R.color.dialogInfoBackgroundColor);
							dialog.c(R.drawable.ic_dialog_info);
							((androidx.appcompat.app.AlertDialog) dialog.b).setCancelable(true);
							dialog.j(activity.getString(R.string.dialog_ok_button));
							dialog.l(R.color.dialogInfoBackgroundColor);
							dialog.k();
							dialog.i(new AdharPayActionListener(activity, 5));
							dialog.n();
						}
					} else {
						activity.dismissProgressDialog();
						i7.j_2 dialog = new i7.j_2(activity);
						dialog.m(ApiConfig.dialogTitle);
						dialog.d(str);
						dialog.b(R.color.dialogInfoBackgroundColor);
						dialog.c(R.drawable.ic_dialog_info);
						((androidx.appcompat.app.AlertDialog) dialog.b).setCancelable(true);
						dialog.j(activity.getString(R.string.dialog_ok_button));
						dialog.l(R.color.dialogInfoBackgroundColor);
						dialog.k();
						dialog.i(new AdharPayActionListener(activity, 6));
						dialog.n();
					}
					return;
				}
				case 13: {
					NPAeps activity = (NPAeps) this.target;
					Intrinsics.checkNotNullParameter(str, "sRresponse");
					if (StringsKt.startsWith(str, "{", false)) {
						activity.dismissProgressDialog();
						JSONObject response = new JSONObject(str);
						if (response.has("Success")) {
							if (!Intrinsics.areEqual(response.getString("Success"), "null")) {
								// TrnID and CTRNO are read only to require them: if either is
								// missing, JSONException aborts before any field is stored or a
								// dialog shows.
								Intrinsics.checkNotNullExpressionValue(response.getString("TrnID"), "response.getString(\"TrnID\")");
								String string = response.getString("TxnID");
								Intrinsics.checkNotNullExpressionValue(string, "response.getString(\"TxnID\")");
								// TxnID, UTRNO and UIDAITxnID are stored on the activity's pending
								// fields before the success dialog appears.
								activity.pendingAgentData = string;
								String string2 = response.getString("UTRNO");
								Intrinsics.checkNotNullExpressionValue(string2, "response.getString(\"UTRNO\")");
								activity.pendingCustomerData = string2;
								Intrinsics.checkNotNullExpressionValue(response.getString("CTRNO"), "response.getString(\"CTRNO\")");
								String string4 = response.getString("UIDAITxnID");
								Intrinsics.checkNotNullExpressionValue(string4, "response.getString(\"UIDAITxnID\")");
								activity.pendingResponse = string4;
								i7.j_2 dialog = new i7.j_2(activity);
								dialog.m(ApiConfig.dialogTitle);
								dialog.d(response.getString("Success"));
								dialog.b(R.color.dialogSuccessBackgroundColor);
								dialog.c(R.drawable.succes);
								((androidx.appcompat.app.AlertDialog) dialog.b).setCancelable(false);
								dialog.j(activity.getString(R.string.dialog_yes_button));
								dialog.l(R.color.dialogInfoBackgroundColor);
								dialog.k();
								dialog.i(new AepsCallback(activity, 1));
								dialog.n();
							} else if (response.has("Error") && !Intrinsics.areEqual(response.getString("Error"), "null")) {
								i7.j_2 dialog = new i7.j_2(activity);
								dialog.m(ApiConfig.dialogTitle);
								dialog.d(response.getString("Error"));
								dialog.b(R.color.dialogErrorBackgroundColor);
								dialog.c(R.drawable.ic_dialog_error);
								((androidx.appcompat.app.AlertDialog) dialog.b).setCancelable(false);
								dialog.j(activity.getString(R.string.dialog_ok_button));
								dialog.l(R.color.dialogErrorBackgroundColor);
								dialog.k();
								dialog.i(new AepsCallback(activity, 2));
								dialog.n();
							}
						} else if (response.has("Error")) {
							if (!Intrinsics.areEqual(response.getString("Error"), "null")) {
								i7.j_2 dialog = new i7.j_2(activity);
								dialog.m(ApiConfig.dialogTitle);
								dialog.d(response.getString("Error"));
								dialog.b(R.color.dialogErrorBackgroundColor);
								dialog.c(R.drawable.ic_dialog_error);
								((androidx.appcompat.app.AlertDialog) dialog.b).setCancelable(false);
								dialog.j(activity.getString(R.string.dialog_ok_button));
								dialog.l(R.color.dialogErrorBackgroundColor);
								dialog.k();
								dialog.i(new AepsCallback(activity, 3));
								dialog.n();
							}
						} else {
							String message = StringsKt.replace(StringsKt.replace(str, "{", "", false), "}", "", false);
							i7.j_2 dialog = new i7.j_2(activity);
							dialog.m(ApiConfig.dialogTitle);
							dialog.d(message);
							dialog.b(R.color.dialogInfoBackgroundColor);
							dialog.c(R.drawable.ic_dialog_info);
							((androidx.appcompat.app.AlertDialog) dialog.b).setCancelable(false);
							dialog.j(activity.getString(R.string.dialog_ok_button));
							dialog.l(R.color.dialogInfoBackgroundColor);
							dialog.k();
							dialog.i(new AepsCallback(activity, 4));
							dialog.n();
						}
					} else {
						activity.dismissProgressDialog();
						i7.j_2 dialog = new i7.j_2(activity);
						dialog.m(ApiConfig.dialogTitle);
						dialog.d(str);
						dialog.b(R.color.dialogInfoBackgroundColor);
						dialog.c(R.drawable.ic_dialog_info);
						((androidx.appcompat.app.AlertDialog) dialog.b).setCancelable(false);
						dialog.j(activity.getString(R.string.dialog_ok_button));
						dialog.l(R.color.dialogInfoBackgroundColor);
						dialog.k();
						dialog.i(new AepsCallback(activity, 5));
						dialog.n();
					}
					return;
				}
				default: {
					NPAepsFundsettlemnt activity = (NPAepsFundsettlemnt) this.target;
					Intrinsics.checkNotNullParameter(str, "sRresponse");
					if (StringsKt.startsWith(str, "{", false)) {
						activity.dismissProgressDialog();
						JSONObject response = new JSONObject(str);
						if (response.has("Success")) {
							// Fields are cleared only in settlement mode "9" with a non-"null"
							// Success. Otherwise the Error value is read, and if the key is absent
							// that read throws JSONException out through the catch below.
							if (activity.settlementMode.equals("9") && !Intrinsics.areEqual(response.getString("Success"), "null")) {
								activity.settlementMode = "9";
								((NPCustomEditText) activity.findCachedViewById(R.id.edt_npsettamt)).setText("");
								((NPCustomEditText) activity.findCachedViewById(R.id.edt_npaccountno)).setText("");
								((Spinner) activity.findCachedViewById(R.id.sp_nppaymentmode)).setSelection(0);
							} else if (!Intrinsics.areEqual(response.getString("Error"), "null")) {
								MainActivity.showAlertDialog(R.drawable.nperror, activity, response.getString("Error"));
							}
						}
					} else {
						activity.dismissProgressDialog();
						MainActivity.showAlertDialog(R.drawable.nperror, activity, str);
					}
					return;
				}
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public void setExtras(Bundle bundle) {
		((ContentInfo.Builder) this.target).setExtras(bundle);
	}

	/**
	 * True only for a list of exactly one element whose isStatic() is true.
	 */
	@Override
	public boolean isStatic() {
		// An empty list returns false without reaching get(0), because the size check
		// short-circuits.
		List list = (ArrayList) this.target;
		return list.size() == 1 && ((com.airbnb.lottie.value.Keyframe) list.get(0)).isStatic();
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		// Fits a view of the delegate (M) to the system window insets and manages an extra top
		// view (T) sized to the top margin. Example: top inset 63, M shown, fitted rect top 63:
		// M's top margin becomes 63, T is created with height 63 and shown, and when Y is false
		// the insets passed on get top 0. Children then do not pad for the same space again.
		int originalTop = insets.getSystemWindowInsetTop();
		g.z_2 delegate = (g.z_2) this.target;
		Context context = delegate.B;
		int insetTop = insets.getSystemWindowInsetTop();
		boolean showStatusGuard;
		// Without margin layout params nothing can be adjusted; T, if it exists, is simply hidden
		// below.
		if (delegate.M != null && delegate.M.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.M.getLayoutParams();
			boolean marginsChanged;
			if (delegate.M.isShown()) {
				// The two Rects are allocated on first use and reused on later passes.
				if (delegate.t0 == null) {
					delegate.t0 = new Rect();
					delegate.u0 = new Rect();
				}
				Rect rect = delegate.t0;
				Rect rect2 = delegate.u0;
				rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
				ViewGroup viewGroup = delegate.R;

				// API 29 and up use the library helper; older levels call the hidden View method
				// through reflection.
				if (Build.VERSION.SDK_INT >= 29) {
					ViewUtils.computeFitSystemWindows(viewGroup, rect, rect2);
				} else {
					// x8_2.a is set before the lookup, so a missing method is looked up only once;
					// x8_2.b stays null afterwards and the call is skipped without error.
					if (!x8_2.a) {
						x8_2.a = true;
						try {
							Class<?>[] clsArr = {Rect.class, Rect.class};
							Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", clsArr);
							x8_2.b = declaredMethod;
							if (!declaredMethod.isAccessible()) {
								x8_2.b.setAccessible(true);
							}
						} catch (NoSuchMethodException unused) {
							Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
						}
					}
					Method method = x8_2.b;
					if (method != null) {
						try {
							method.invoke(viewGroup, rect, rect2);
						} catch (Exception e) {
							Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
						}
					}
				}
				int top = rect.top;
				int left = rect.left;
				int right = rect.right;
				ViewGroup viewGroup2 = delegate.R;
				// The root insets give the guard its side margins.

				WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(viewGroup2);
				// With no root insets available, the side margins fall back to 0.
				int rootLeft = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetLeft();
				int rootRight = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetRight();

				// The margins are written only when they differ, so setLayoutParams, and the
				// layout pass it triggers, happen only on a real change.
				if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left && marginLayoutParams.rightMargin == right) {
					marginsChanged = false;
				} else {
					marginLayoutParams.topMargin = top;
					marginLayoutParams.leftMargin = left;
					marginLayoutParams.rightMargin = right;
					marginsChanged = true;
				}
				// T is created only once the top margin is positive. It starts GONE and is added
				// full-width, with height equal to the top margin and side margins from the root
				// insets.
				if (top > 0 && delegate.T == null) {
					delegate.T = new View(context);
					delegate.T.setVisibility(View.GONE);
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
					layoutParams.leftMargin = rootLeft;
					layoutParams.rightMargin = rootRight;
					delegate.R.addView(delegate.T, -1, layoutParams);
				} else if (delegate.T != null) {
					ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) delegate.T.getLayoutParams();
					// An existing T is resized only when its height or side margins differ, for
					// the same reason as above.
					if (marginLayoutParams2.height != marginLayoutParams.topMargin || marginLayoutParams2.leftMargin != rootLeft || marginLayoutParams2.rightMargin != rootRight) {
						marginLayoutParams2.height = marginLayoutParams.topMargin;
						marginLayoutParams2.leftMargin = rootLeft;
						marginLayoutParams2.rightMargin = rootRight;
						delegate.T.setLayoutParams(marginLayoutParams2);
					}
				}
				showStatusGuard = delegate.T != null;
				// Coloring happens only while T is not yet visible. Bit 8192 of the window's
				// system UI visibility picks the light color resource instead of the default one.
				if (showStatusGuard && delegate.T.getVisibility() != View.VISIBLE) {
					View view2 = delegate.T;
					view2.setBackgroundColor((view2.getWindowSystemUiVisibility() & 8192) != 0
							? context.getColor(R.color.abc_decor_view_status_guard_light)
							: context.getColor(R.color.abc_decor_view_status_guard));
				}
				if (!delegate.Y && showStatusGuard) {
					insetTop = 0;
				}
			} else if (marginLayoutParams.topMargin != 0) {
				marginLayoutParams.topMargin = 0;
				showStatusGuard = false;
				marginsChanged = true;
			} else {
				showStatusGuard = false;
				marginsChanged = false;
			}
			if (marginsChanged) {
				delegate.M.setLayoutParams(marginLayoutParams);
			}
		} else {
			showStatusGuard = false;
		}
		if (delegate.T != null) {
			delegate.T.setVisibility(showStatusGuard ? 0 : 8);
		}
		// New insets are built only when the top value changed; otherwise the incoming object is
		// passed on as-is.
		return ViewCompat.onApplyWindowInsets(view, originalTop != insetTop ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), insetTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()) : insets);
	}

	@Override
	public void v(int i) {
		((ContentInfo.Builder) this.target).setFlags(i);
	}

	/**
	 * Needs the no-argument constructor. Migrations are grouped by start version, each with a
	 * TreeMap keyed by end version. Example: 1→2 and 1→3 both sit under key 1, ordered {2, 3}.
	 * Adding another 1→2 logs a warning and replaces the earlier one.
	 */
	public void addMigration(Migration migration) {
		Intrinsics.checkNotNullParameter(migration, "migration");
		int startVersion = migration.startVersion;
		int endVersion = migration.endVersion;
		Object obj = ((LinkedHashMap) this.target).get(Integer.valueOf(startVersion));
		if (obj == null) {
			obj = new TreeMap();
			((LinkedHashMap) this.target).put(Integer.valueOf(startVersion), obj);
		}
		TreeMap treeMap = (TreeMap) obj;
		if (treeMap.containsKey(Integer.valueOf(endVersion))) {
			Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(endVersion)) + " with " + migration);
		}
		treeMap.put(Integer.valueOf(endVersion), migration);
	}

	/**
	 * When the block suspends, the COROUTINE_SUSPENDED marker is returned so the coroutine resumes
	 * later; otherwise the block's result is dropped and Unit is returned.
	 */
	public Object runTransaction(Continuation continuation) {
		Object c = DBUtil.performSuspending(((AppDao) this.target).db, false, true, new HexFormatter(7), continuation);
		if (c == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return c;
		}
		return Unit.INSTANCE;
	}

	/**
	 * Every MemberModel row, re-read on each change of that table.
	 */
	public Flow queryAllMembers() {
		return FlowUtil.createFlow(((AppDao) this.target).db, false, new String[]{"MemberModel"}, new HexFormatter(5));
	}

	/** Every operator of the "operators" table, all service types, re-read on each change. */
	public Flow<List<app.data.CustomerInfo>> queryAllUsers() {
		return FlowUtil.createFlow(((AppDao) this.target).db, false, new String[]{"operators"}, new DaoQuery(2, null));
	}

	/** Every row of the "PaymentMode" table, re-read on each change. */
	public Flow<List<app.data.MemberEntry>> queryPaymentModes() {
		return FlowUtil.createFlow(((AppDao) this.target).db, false, new String[]{"PaymentMode"}, new DaoQuery(3, null));
	}

	/**
	 * "1" or any casing of "true" gives true. Absent values and other text, "0" and "yes"
	 * included, give false.
	 */
	public boolean getBooleanValue(String str) {
		String string = getString(str);
		return "1".equals(string) || Boolean.parseBoolean(string);
	}

	/**
	 * Target for queryMember, queryOperators, queryAllMembers, queryAllUsers, queryPaymentModes
	 * and runTransaction; a null DAO throws before anything is stored.
	 */
	public AppRepository(AppDao dbDaoObj) {
		this.kind = 6;
		Intrinsics.checkNotNullParameter(dbDaoObj, "dbDaoObj");
		this.target = dbDaoObj;
	}

	/**
	 * The options map is copied and then wrapped read-only, so later changes to the source map are
	 * not seen through this instance.
	 */
	public AppRepository(com.bumptech.glide.f_2 glideOptions) {
		this.kind = 4;
		this.target = Collections.unmodifiableMap(new HashMap(glideOptions.a));
	}

	public AppRepository(WorkDatabase_Impl workdatabase_impl) {
		this.kind = 0;
		this.target = workdatabase_impl;
		int i = 3;
	}

	/**
	 * Copied so later changes to the caller's Bundle do not affect what getString and the other
	 * readers return; null is refused with NullPointerException.
	 */
	public AppRepository(Bundle bundle) {
		this.kind = 7;
		if (bundle == null) {
			throw new NullPointerException("data");
		}
		this.target = new Bundle(bundle);
	}

	public AppRepository(EditText editText) {
		this.kind = 9;
		this.target = editText;
	}

	/**
	 * ContentInfo.Builder exists from API 31, so this constructor may only run there. m, setExtras
	 * and v configure the builder, and build() produces the result.
	 */
	public AppRepository(ClipData clipData, int i) {
		this.kind = 28;
		this.target = new ContentInfo.Builder(clipData, i);
	}

	/**
	 * Stores only the activity; onResult(String) reads its amountText and modeText later.
	 */
	public AppRepository(NPPBeneListActivity nPPBeneListActivity, BeneFormViews beneFormViews) {
		this.kind = 2;
		this.target = nPPBeneListActivity;
	}

	/**
	 * Starts the empty migration map filled by addMigration; the LinkedHashMap keeps start
	 * versions in the order they were first added.
	 */
	public AppRepository() {
		this.kind = 1;
		this.target = new LinkedHashMap();
	}

	// Rethrows any throwable without declaring checked exceptions.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any Throwable, checked ones included, leaves
		// unchanged. Callers write "throw sneakyThrow(x)" so the compiler treats the path as
		// ended; the method never actually returns.
		throw (T) thrown;
	}
}
