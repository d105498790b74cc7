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

/**
 * What invoke returns depends on kind; callers must cast the result to the type of their kind.
 */
public final class CachedValueSupplier implements Function0 {

    public final int kind;

    public CachedValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        bg.d0_2 client;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Method method = null;
        switch (kind) {
            case 0:
                return unit;
            case 1:
                return Boolean.TRUE;
            case 2:
                // nextInt(2147418112) yields 0..2147418111; adding 65536 gives 65536..2147483647,
                // so the sum never overflows and never falls below 65536.
                return Integer.valueOf(lf.d_2.r.a().nextInt(2147418112) + 65536);
            case 3:
                return unit;
            case 4:
                try {
                    // getThreadSession is looked up by reflection; any Throwable leaves the result
                    // null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {
                }
                return method;
            case 5:
                try {
                    // Uses the getter held by the Lazy; when it is null, or any lookup step
                    // throws, null is returned.
                    Method threadSessionGetter = (Method) ((Lazy) l2.b_2.u).getValue();
                    if (threadSessionGetter != null) {
                        Class<?> returnType = threadSessionGetter.getReturnType();
                        if (returnType != null) {
                            // The signature must match exactly: int, SQLiteTransactionListener,
                            // int, CancellationSignal.
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return method;
            case 6:
                // LAN base URLs get a simpler client
                if (qf.h.l("https://www.app.example/mRechargeWSA/", "192.168", false)) {
                    bg.c0_2 localBuilder = new bg.c0_2();
                    // Interceptors run in the order they are added to c, so keep this order.
                    localBuilder.c.add(new gg.b_2(2));
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    // Each of the three timeouts is set to one minute.
                    localBuilder.a(1L, timeUnit);
                    localBuilder.b(1L, timeUnit);
                    localBuilder.c(1L, timeUnit);
                    localBuilder.c.add(new gg.b_2(3));
                    client = new bg.d0_2(localBuilder);
                } else {
                    bg.c0_2 builder = new bg.c0_2();
                    builder.c.add(new gg.b_2(1));
                    builder.c.add(new gg.b_2(3));
                    List protocols = te.j_2.f(new bg.o_2[]{bg.o_2.f, bg.o_2.g, bg.o_2.e, bg.o_2.h});
                    // This comparison must come before r is replaced below, or it would compare
                    // the list with itself.
                    if (!protocols.equals(builder.r)) {
                        builder.A = null;
                    }
                    builder.r = cg.b_2.w(protocols);
                    TimeUnit timeUnit2 = TimeUnit.MINUTES;
                    builder.a(1L, timeUnit2);
                    builder.b(1L, timeUnit2);
                    builder.c(1L, timeUnit2);
                    // Kind 6 adds ApiInterceptor(0); the default kind adds ApiInterceptor(1).
                    builder.c.add(new ApiInterceptor(0));
                    client = new bg.d0_2(builder);
                }
                g3.i serviceBuilder = new g3.i(11);
                serviceBuilder.b();
                serviceBuilder.r = client;
                rg.b_2 converterFactory = new rg.b_2(2);
                // Assumes t holds an ArrayList; any other list type throws ClassCastException.
                ArrayList factories = (ArrayList) serviceBuilder.t;
                factories.add(converterFactory);
                // Each call builds a new client and service; nothing is kept between calls.
                return (ApiService) serviceBuilder.c().h();
            default:
                if (qf.h.l("https://www.app.example/mRechargeWSA/", "192.168", false)) {
                    bg.c0_2 localBuilder2 = new bg.c0_2();
                    TimeUnit timeUnit3 = TimeUnit.MINUTES;
                    localBuilder2.a(1L, timeUnit3);
                    localBuilder2.b(1L, timeUnit3);
                    localBuilder2.c(1L, timeUnit3);
                    localBuilder2.c.add(new gg.b_2(3));
                    client = new bg.d0_2(localBuilder2);
                } else {
                    bg.c0_2 builder2 = new bg.c0_2();
                    List protocols2 = te.j_2.f(new bg.o_2[]{bg.o_2.f, bg.o_2.g, bg.o_2.e, bg.o_2.h});
                    if (!protocols2.equals(builder2.r)) {
                        builder2.A = null;
                    }
                    builder2.r = cg.b_2.w(protocols2);
                    TimeUnit timeUnit4 = TimeUnit.MINUTES;
                    builder2.a(1L, timeUnit4);
                    builder2.b(1L, timeUnit4);
                    builder2.c(1L, timeUnit4);
                    builder2.c.add(new gg.b_2(3));
                    builder2.c.add(new ApiInterceptor(1));
                    client = new bg.d0_2(builder2);
                }
                g3.i serviceBuilder2 = new g3.i(11);
                serviceBuilder2.b();
                serviceBuilder2.r = client;
                rg.b_2 converterFactory2 = new rg.b_2(2);
                ArrayList factories2 = (ArrayList) serviceBuilder2.t;
                factories2.add(converterFactory2);
                return (ApiService) serviceBuilder2.c().h();
        }
    }

    /**
     * owner is ignored; kind 0 makes invoke return Unit.
     */
    public CachedValueSupplier(InvalidationClient owner) {
        this.kind = 0;
    }
}
