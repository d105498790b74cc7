/*
 * Static helpers with no state of their own: view visibility changes, the hash step behind the
 * models' hashCode methods, string building, JSON reads wrapped in non-null checks, one-entry
 * class-keyed maps, request building, null-check failures, resource release, and code-to-name
 * lookups. Each method works only on its arguments. buildRequest also writes into the event passed
 * to it, and the StringBuilder helpers change the builder they receive.
 */
package app.npp.util;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.vallatec.activity.ParentActivity;
import com.nornenix.MainActivity;
import com.nornenix.customEditTextView.NPCustomEditText;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import app.enums.Ordinals;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import app.math.Entry;
import app.math.TopupKey;

import app.dispatch2.ShowTopupAction;

import app.adapter.Adapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.request.Request;

import java.io.Closeable;

public abstract class CommonUtils {
    /**
     * Maps visibility through Ordinals.ordinalOf and acts on the result. 0 detaches the view from
     * its parent; 1, 2 and 3 set Android's VISIBLE (0), GONE (8) and INVISIBLE (4); any other
     * result leaves the view as it is.
     */
    public static final void applyVisibility(View view, int visibility) {
        ViewGroup viewGroup;
        Intrinsics.checkNotNullParameter(view, "view");
        int state = Ordinals.ordinalOf(visibility);
        if (state != 0) {
            if (state == 1) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(0);
                return;
            }
            if (state == 2) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(8);
                return;
            }
            if (state != 3) {
                return;
            }
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
            }
            view.setVisibility(4);
            return;
        }
        // Removal needs a ViewGroup parent. A detached view, or one whose parent is not a
        // ViewGroup, is left untouched.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup);
            }
            viewGroup.removeView(view);
        }
    }

    /**
     * One step of the models' hashes: multiplier * (value's hash + hash). With hash 3007,
     * multiplier 31 and "b" (98): 31 * 3105 = 96255. value must be non-null, and overflow wraps as
     * plain int arithmetic.
     */
    public static int combineHash(int hash, int multiplier, String value) {
        return multiplier * (value.hashCode() + hash);
    }

    /**
     * String.valueOf turns null into "null", so a null value adds 4: offsetByLength(10, null) is
     * 14, while offsetByLength(10, "ab") is 12.
     */
    public static int offsetByLength(int offset, String value) {
        return String.valueOf(value).length() + offset;
    }

    public static int textLength(NPCustomEditText editText) {
        return String.valueOf(editText.getText()).length();
    }

    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Writes into the caller's builder and returns all of its contents, including anything
     * appended before this call.
     */
    public static String appendIntTo(int value, String text, StringBuilder sb) {
        sb.append(text);
        sb.append(value);
        return sb.toString();
    }

    public static String appendUri(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    /**
     * value is only checked, and a null value throws with message before the JSON is read.
     * optString returns a default text instead of throwing when key is missing, so the second
     * check guards the result rather than the key.
     */
    public static String optStringChecked(String value, String message, JSONObject jsonObject, String key, String resultMessage) {
        Intrinsics.checkNotNullExpressionValue(value, message);
        String optString = jsonObject.optString(key);
        Intrinsics.checkNotNullExpressionValue(optString, resultMessage);
        return optString;
    }

    /** {@link #optStringChecked} under the name the report and status callbacks call. */
    public static String checkThenOptString(String value, String message, JSONObject jsonObject, String key, String resultMessage) {
        return optStringChecked(value, message, jsonObject, key, resultMessage);
    }

    /**
     * Appends the four strings in order to the caller's builder and returns its whole contents. A
     * null argument is written as the word null.
     */
    public static String appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /** {@link #appendAll} under the name the KYC upload calls. */
    public static String appendAllToString(StringBuilder sb, String first, String second, String third, String fourth) {
        return appendAll(sb, first, second, third, fourth);
    }

    /** {@link #appendAll} under the name the NPP list screen's charge request calls. */
    public static String appendAndBuild(StringBuilder sb, String first, String second, String third, String fourth) {
        return appendAll(sb, first, second, third, fourth);
    }

    /** {@link #optStringChecked} under the name the NPP list screen calls. */
    public static String checkedOptString(String value, String message, JSONObject jsonObject, String key, String resultMessage) {
        return optStringChecked(value, message, jsonObject, key, resultMessage);
    }

    /**
     * Returns the builder itself, not a String, so the caller can keep appending:
     * buildIntString(3, "(", ")") holds "(3)".
     */
    public static StringBuilder buildIntString(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static HashMap mapOfAdapter(Class cls, Adapter adapter) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, adapter);
        return hashMap;
    }

    public static HashMap mapOfEntry(Class cls, Entry entry) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, entry);
        return hashMap;
    }

    /**
     * The result depends only on value. hashMap must be non-null, because copying a null map
     * throws NullPointerException.
     */
    public static Adapter newAdapter(HashMap hashMap, int value) {
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new Adapter(value);
    }

    public static Entry newEntry(HashMap hashMap, int value) {
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new Entry(value);
    }

    /**
     * get throws JSONException for a missing key. A present value is handed to
     * ParentActivity.toJsonArray for conversion.
     */
    public static JSONArray parseJsonArray(JSONObject jsonObject, String key, String message) throws JSONException {
        Object obj = jsonObject.get(key);
        Intrinsics.checkNotNullExpressionValue(obj, message);
        return ParentActivity.toJsonArray(obj);
    }

    /**
     * The value under key as a JSONArray, like {@link #parseJsonArray}: get throws JSONException
     * when the key is missing.
     */
    public static JSONArray getJsonArray(JSONObject jsonObject, String key, String message) throws JSONException {
        return parseJsonArray(jsonObject, key, message);
    }

    /**
     * Creates the event's attributes map if absent and stores an Entry for value under
     * TopupKey.class, replacing any earlier one. It then gives Request an unmodifiable copy, so
     * later changes to the event's map do not reach the request.
     */
    public static Request buildRequest(int value, ShowTopupAction dispatchEvent) {
        Map map;
        Entry entry = new Entry(value);
        if (((HashMap) dispatchEvent.attributes) == null) {
            dispatchEvent.attributes = new HashMap();
        }
        ((HashMap) dispatchEvent.attributes).put(TopupKey.class, entry);
        String requestName = (String) dispatchEvent.name;
        if (((HashMap) dispatchEvent.attributes) == null) {
            map = Collections.emptyMap();
        } else {
            map = Collections.unmodifiableMap(new HashMap((HashMap) dispatchEvent.attributes));
        }
        return new Request(requestName, map);
    }

    /**
     * Throws NullPointerException when value is zero, and returns otherwise.
     */
    public static void throwIfNull(int value) {
        if (value == 0) {
            NullPointerException e = new NullPointerException();
            i.h(e, Intrinsics.class.getName());
            throw e;
        }
    }

    /**
     * For a zero value, names the calling method in the message. It skips stack frames up to the
     * first Intrinsics frame, then past all consecutive Intrinsics frames, and reports the frame
     * right after them.
     */
    public static void throwIfParamNull(int value, String paramName) {
        if (value != 0) {
            return;
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = Intrinsics.class.getName();
        int index = 0;
        while (!stackTrace[index].getClassName().equals(name)) {
            index++;
        }
        while (stackTrace[index].getClassName().equals(name)) {
            index++;
        }
        StackTraceElement stackTraceElement = stackTrace[index];
        NullPointerException e = new NullPointerException("Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + paramName);
        i.h(e, Intrinsics.class.getName());
        throw e;
    }

    /**
     * Checks types in order and releases by the first match: close for AutoCloseable, shutdown for
     * executors, recycle or release for the Android resource types. A null argument matches no
     * check and ends in IllegalArgumentException.
     */
    public static void closeQuietly(Closeable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        }
        if (!(closeable instanceof ExecutorService)) {
            if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
                return;
            }
            if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
                return;
            } else {
                if (!((Object) closeable instanceof MediaDrm)) {
                    throw new IllegalArgumentException();
                }
                ((MediaDrm) (Object) closeable).release();
                return;
            }
        }
        ExecutorService executorService = (ExecutorService) closeable;
        // The shared common pool is never shut down
        if (executorService == ForkJoinPool.commonPool()) {
            return;
        }
        // Shuts down, then waits in one-day steps until terminated. The first interrupt switches
        // to shutdownNow; later interrupts are ignored and the loop keeps waiting.
        boolean isTerminated = executorService.isTerminated();
        if (!isTerminated) {
            executorService.shutdown();
            boolean interrupted = false;
            while (!isTerminated) {
                try {
                    isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // Restores the interrupt flag that catching InterruptedException cleared, so callers
            // up the stack can still see it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void setTagText(String prefix, int value, TextView holder) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        holder.setTag(sb.toString());
    }

    public static void unmodifiableCopy(HashMap hashMap) {
        Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * Null-safe comparison against the string resource resId. An unknown id makes getString throw
     * Resources.NotFoundException.
     */
    public static boolean matchesResourceName(int resId, MainActivity mainActivity, String value) {
        return Intrinsics.areEqual(value, mainActivity.getResources().getString(resId));
    }

    /**
     * Read the ternary from the right: 1 gives LOCAL and 3 gives DATA_DISK_CACHE. Any other code,
     * 0 included, returns the text "null", not a null reference.
     */
    public static String cacheTypeName(int value) {
        return value != 1 ? value != 2 ? value != 3 ? value != 4 ? value != 5 ? "null" : "MEMORY_CACHE" : "RESOURCE_DISK_CACHE" : "DATA_DISK_CACHE" : "REMOTE" : "LOCAL";
    }

    public static String stateName(int value) {
        return value != 1 ? value != 2 ? value != 3 ? "null" : "REMOVING" : "ADDING" : "NONE";
    }

    /**
     * Numbering starts at REMOVED = 1, so visibilityName(2) is "VISIBLE". Codes outside 1 to 4
     * give the text "null".
     */
    public static String visibilityName(int value) {
        return value != 1 ? value != 2 ? value != 3 ? value != 4 ? "null" : "INVISIBLE" : "GONE" : "VISIBLE" : "REMOVED";
    }

    /**
     * Codes 1 to 6 name the phases in order. Other values, including 0 and negatives, fall to
     * default and return the text "null".
     */
    public static String phaseName(int value) {
        switch (value) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }
}
