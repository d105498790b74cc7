/*
 * Implements a one-argument function whose behaviour depends on the variant given at construction,
 * and each branch casts the four untyped fields differently. Variant 0 builds an SmsReceiver from
 * a ShowTopupAction, a ViewActionHandler, a LoginCallback and a HexFormatter. It stores the
 * receiver on the action and registers it with the action's login activity for retrieved-SMS
 * broadcasts. Any other variant takes a PrefsStore argument and records a string in the set stored
 * under a given key. It also keeps a running count and the last recorded string in the same store.
 */
package app.sms;

import app.actions.LoginCallback;
import app.async.HexFormatter;
import app.callback.ViewActionHandler;
import app.dialog.DialogUtils;
import app.dispatch2.ShowTopupAction;
import app.keys.KeyUtils;
import app.math.DataStoreUtils;
import app.store.PrefsStore;
import app.store.StoreKey;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.vallatec.activity.LoginActivity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmsLoginHandler implements Function1 {
    /**
     * Selects the invoke branch: 0 registers the SMS receiver, and any other value updates the
     * store.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SmsLoginHandler(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                ShowTopupAction showTopupAction = (ShowTopupAction) this.first;
                ViewActionHandler viewActionHandler = (ViewActionHandler) this.second;
                LoginCallback loginCallback = (LoginCallback) this.third;
                HexFormatter hexFormatter = (HexFormatter) this.fourth;
                Void unused = (Void) p0;
                Context context = (LoginActivity) showTopupAction.activity;
                // The receiver is kept on the action so that SmsReceiver can later unregister it
                // and clear the field. The function argument is unused in this branch.
                showTopupAction.smsReceiver = new SmsReceiver(showTopupAction, viewActionHandler, hexFormatter, loginCallback);
                IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                // The registerReceiver overload that takes flags exists only from API 33, so older
                // releases register without them. Either way only a sender holding the SMS
                // retriever's SEND permission is heard.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver((SmsReceiver) showTopupAction.smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, 2);
                } else {
                    context.registerReceiver((SmsReceiver) showTopupAction.smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
                }
                return Unit.INSTANCE;
            default:
                // In this branch first is the DialogUtils instance that supplies the key lookup
                // and the lock, second is the string to record, third is a key name to compare
                // against, and fourth is the target key.
                String str = (String) this.second;
                String str2 = (String) this.third;
                StoreKey storeKey = (StoreKey) this.fourth;
                PrefsStore prefsStore = (PrefsStore) p0;
                // When the string equals the last one recorded, it is not counted again, and only
                // the key that holds it may change.
                if (((String) DataStoreUtils.getCopiedOrDefault(prefsStore, DialogUtils.LAST_KEY, "")).equals(str)) {
                    StoreKey storedKey = ((DialogUtils) this.first).findKey(prefsStore, str);
                    // If str is found under a key whose name differs from str2, removeKey is
                    // called for it and str is added to the set under storeKey. Otherwise nothing
                    // is written.
                    if (storedKey != null && !storedKey.name.equals(str2)) {
                        // Locking the shared DialogUtils instance stops this read-modify-write of
                        // the store from interleaving with other code that locks the same
                        // instance.
                        synchronized (((DialogUtils) this.first)) {
                            ((DialogUtils) this.first).removeKey(prefsStore, str);
                            // The stored set is copied into a new HashSet before the add, so
                            // putSet receives a new object rather than a mutated stored one.
                            HashSet hashSetOf = new HashSet((Collection) DataStoreUtils.getCopiedOrDefault(prefsStore, storeKey, new HashSet()));
                            hashSetOf.add(str);
                            prefsStore.putSet(storeKey, hashSetOf);
                        }
                    }
                } else {
                    // A missing count reads as 0.
                    long jLongValue = ((Number) DataStoreUtils.getCopiedOrDefault(prefsStore, DialogUtils.COUNT_KEY, 0L)).longValue();
                    // Trimming runs only when the count is exactly 29, that is, when this addition
                    // would make it 30. A count of 30 or more skips it.
                    if (30 == jLongValue + 1) {
                        synchronized (((DialogUtils) this.first)) {
                            // The count is read again under the lock because it may have changed
                            // since the unlocked read above.
                            long jLongValue2 = ((Number) DataStoreUtils.getCopiedOrDefault(prefsStore, DialogUtils.COUNT_KEY, 0L)).longValue();
                            String ownerKeyName = "";
                            String smallest = null;
                            Set set = new HashSet();
                            // Find the smallest stored value across all set entries
                            for (Map.Entry entry : (Set<Map.Entry>) prefsStore.getAll().entrySet()) {
                                Object value = entry.getValue();
                                if (value instanceof Set) {
                                    Set<String> strSet = (Set) entry.getValue();
                                    for (String candidate : strSet) {
                                        // Strings compare lexicographically, and only a strictly
                                        // smaller one replaces the current pick, so on a tie the
                                        // first one iterated wins. For example, the sets {"b","d"}
                                        // and {"a"} yield "a" and the key of its set.
                                        if (smallest == null || smallest.compareTo(candidate) > 0) {
                                            ownerKeyName = ((StoreKey) entry.getKey()).name;
                                            set = strSet;
                                            smallest = candidate;
                                        }
                                    }
                                }
                            }
                            // The chosen string is removed from a copy of its set, and the copy is
                            // written back under a key rebuilt from the owning entry's name.
                            HashSet hashSet = new HashSet(set);
                            hashSet.remove(smallest);
                            prefsStore.putSet(KeyUtils.of(ownerKeyName), hashSet);
                            // Example: a re-read count of 29 becomes 28 here, and the final write
                            // below stores 29.
                            jLongValue = jLongValue2 - 1;
                            prefsStore.put(DialogUtils.COUNT_KEY, Long.valueOf(jLongValue));
                        }
                    }
                    // Both outcomes of the count check reach this point: str joins the storeKey
                    // set, the count rises by one, and str becomes the last recorded string.
                    HashSet hashSetOf2 = new HashSet((Collection) DataStoreUtils.getCopiedOrDefault(prefsStore, storeKey, new HashSet()));
                    hashSetOf2.add(str);
                    prefsStore.putSet(storeKey, hashSetOf2);
                    prefsStore.put(DialogUtils.COUNT_KEY, Long.valueOf(jLongValue + 1));
                    prefsStore.put(DialogUtils.LAST_KEY, str);
                }
                return null;
        }
    }
}
