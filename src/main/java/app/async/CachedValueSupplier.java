/*
 * Produces a value on demand from a switch on kind inside invoke: fixed results, a random integer,
 * reflective lookups of SQLite transaction methods, or a Retrofit ApiService bound to one base
 * URL. Nothing is kept between calls. Each invoke with kind 4 or 5 repeats the reflection, and
 * each invoke with kind 6 or higher builds a new HTTP client and a new service. Kind 5 reads its
 * Method from the Lazy held at l2.b_2.u.
 */
package app.async;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import api.ApiInterceptor;
import api.ApiService;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.random.Random;

public final class CachedValueSupplier implements Function0 {

    /**
     * Chooses the branch in invoke. Values 0 through 6 have their own cases, and any other value,
     * including a negative one, takes the default ApiService branch.
     */
    public final int kind;

    public CachedValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        OkHttpClient client;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Method method = null;
        switch (kind) {
            case 0:
                return unit;
            case 1:
                return Boolean.TRUE;
            case 2:
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives a value from
                // 65536 up to exactly Integer.MAX_VALUE, with no overflow.
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
            case 3:
                return unit;
            case 4:
                try {
                    // Looks up the non-public getThreadSession method on SQLiteDatabase and makes
                    // it callable. Any failure is swallowed, and null is returned instead.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {
                }
                return method;
            case 5:
                try {
                    // Takes the getter's return type and looks for beginTransaction with an int, a
                    // transaction listener, an int and a cancellation signal. A null getter, a
                    // missing method or any thrown error all yield null.
                    Method threadSessionGetter = (Method) ((Lazy) l2.b_2.u).getValue();
                    if (threadSessionGetter != null) {
                        Class<?> returnType = threadSessionGetter.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return method;
            case 6:
                // LAN base URLs get a simpler client
                if (StringsKt.contains("https://www.app.example/mRechargeWSA/", "192.168", false)) {
                    // The condition tests a constant base URL, so that string alone fixes which
                    // branch runs. Unlike the remote branch, the local one sets no protocol list
                    // and adds no ApiInterceptor.
                    OkHttpClient.Builder localBuilder = new OkHttpClient.Builder();
                    // Interceptors run in the order they are added, so keep this order.
                    localBuilder.addInterceptor(new gg.b_2(2));
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    // All three timeouts are one minute in both branches.
                    localBuilder.connectTimeout(1L, timeUnit);
                    localBuilder.readTimeout(1L, timeUnit);
                    localBuilder.writeTimeout(1L, timeUnit);
                    localBuilder.addInterceptor(new gg.b_2(3));
                    client = new OkHttpClient(localBuilder);
                } else {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(new gg.b_2(1));
                    builder.addInterceptor(new gg.b_2(3));
                    List protocols = CollectionsKt.listOf(new Protocol[]{Protocol.SPDY_3, Protocol.HTTP_2, Protocol.HTTP_1_1, Protocol.QUIC});
                    // protocols() drops SPDY_3 and resets the route database when the list changes.
                    builder.protocols(protocols);
                    TimeUnit timeUnit2 = TimeUnit.MINUTES;
                    builder.connectTimeout(1L, timeUnit2);
                    builder.readTimeout(1L, timeUnit2);
                    builder.writeTimeout(1L, timeUnit2);
                    builder.addInterceptor(new ApiInterceptor(0));
                    client = new OkHttpClient(builder);
                }
                // Both branches meet here. The service uses the chosen client and only the scalars
                // converter, so bodies convert through scalar types such as String.
                Retrofit.Builder serviceBuilder = new Retrofit.Builder();
                serviceBuilder.baseUrl("https://www.app.example/mRechargeWSA/");
                serviceBuilder.client(client);
                ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
                serviceBuilder.addConverterFactory(converterFactory);
                return serviceBuilder.build().create(ApiService.class);
            default:
                // Follows the same layout as kind 6, with different additions. The remote branch
                // adds gg.b_2(3) and then ApiInterceptor(1). The local branch adds only gg.b_2(3),
                // after the timeouts.
                if (StringsKt.contains("https://www.app.example/mRechargeWSA/", "192.168", false)) {
                    OkHttpClient.Builder localBuilder2 = new OkHttpClient.Builder();
                    TimeUnit timeUnit3 = TimeUnit.MINUTES;
                    localBuilder2.connectTimeout(1L, timeUnit3);
                    localBuilder2.readTimeout(1L, timeUnit3);
                    localBuilder2.writeTimeout(1L, timeUnit3);
                    localBuilder2.addInterceptor(new gg.b_2(3));
                    client = new OkHttpClient(localBuilder2);
                } else {
                    OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                    List protocols2 = CollectionsKt.listOf(new Protocol[]{Protocol.SPDY_3, Protocol.HTTP_2, Protocol.HTTP_1_1, Protocol.QUIC});
                    builder2.protocols(protocols2);
                    TimeUnit timeUnit4 = TimeUnit.MINUTES;
                    builder2.connectTimeout(1L, timeUnit4);
                    builder2.readTimeout(1L, timeUnit4);
                    builder2.writeTimeout(1L, timeUnit4);
                    builder2.addInterceptor(new gg.b_2(3));
                    builder2.addInterceptor(new ApiInterceptor(1));
                    client = new OkHttpClient(builder2);
                }
                Retrofit.Builder serviceBuilder2 = new Retrofit.Builder();
                serviceBuilder2.baseUrl("https://www.app.example/mRechargeWSA/");
                serviceBuilder2.client(client);
                ScalarsConverterFactory converterFactory2 = ScalarsConverterFactory.create();
                serviceBuilder2.addConverterFactory(converterFactory2);
                return serviceBuilder2.build().create(ApiService.class);
        }
    }

    /**
     * The owner argument is not stored. Instances made this way have kind 0, so invoke returns
     * Unit.
     */
    public CachedValueSupplier(androidx.room.MultiInstanceInvalidationClient owner) {
        this.kind = 0;
    }

    /** The value of invoke, for callers that read it as a supplier (ActionHandler2 kind 10). */
    public final Object get() {
        return invoke();
    }
}
