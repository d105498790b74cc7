/*
 * Instances differ only by the integer kind given at construction, and two methods switch on it.
 * getFlagValue maps kinds 18 to 28 to one measurement flag each and sends every other kind,
 * including 29 and 11, to the daily DCU realtime events flag. transform treats kind 1 as a
 * text-element parcel and any other kind as a text-line parcel. The remaining interface methods
 * ignore kind: they build stroke paints, point media readers at in-memory buffers, choose between
 * local and remote module versions, rewrap named components and look up message digests.
 */
package app.cropper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.firebase.components.ComponentRegistrar;

import app.animation.KeyframeEntry;
import app.animation.KeyframeSource;

import app.cache.FileCache;

import app.components.RegistrarProcessor;
import app.components.TraceableProvider;

import app.crypto.EngineFactory;

import app.support.TaskDispatcher;

import app.dispatch2.EventRequestBuilder;

import app.geometry.PointUtils;

import app.picker.DatePickerCallback;

import app.items.TransactionItem;

import app.loader.SelectionResult;

import app.mapping.SymbolMapper;

import app.modules.VersionPolicy;
import app.modules.VersionProvider;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.web.ReceiptWebViewClient;

import app.math.Lists;
import app.math.ObjectTransformer;
import app.math.StringChecks;
import app.math.TextElementParcel;
import app.math.TextGeometry;
import app.math.TextLineParcel;

import app.scroll.ScrollFeedbackListener;

import app.image.resource.ByteBufferDataSource;
import app.image.resource.MediaInitializer;

import app.session.SessionConstants;
import app.session.SmsCallbackHandler;

import app.text.RecognizedText;

import net.torranor.ConfigValueProvider;

public final class MultiTypeProvider implements ObjectTransformer, KeyframeSource, VersionPolicy, DatePickerCallback, RegistrarProcessor, EngineFactory, FileCache, ReceiptWebViewClient, ScrollFeedbackListener, MediaInitializer, SmsCallbackHandler {
    public static volatile MultiTypeProvider cachedInstance;
    /**
     * Fixed per instance and read only by the switches in getFlagValue and transform, so one class
     * can serve several callbacks without subclassing.
     */
    public final int kind;
    /**
     * The number passed here is the case label getFlagValue matches; for example, 20 reaches the
     * branch reading measurement.upload.max_conversions_per_day with 10000L.
     */
    public static final MultiTypeProvider ANALYTICS_ENABLED_FLAG = new MultiTypeProvider(18);
    public static final MultiTypeProvider EDPB_EVENTS_CACHED_FLAG = new MultiTypeProvider(19);
    public static final MultiTypeProvider MAX_CONVERSIONS_FLAG = new MultiTypeProvider(20);
    public static final MultiTypeProvider SGTM_BACKOFF_CODES_FLAG = new MultiTypeProvider(21);
    public static final MultiTypeProvider SGTM_RETRY_COUNT_FLAG = new MultiTypeProvider(22);
    public static final MultiTypeProvider SGTM_QUEUING_THRESHOLD_FLAG = new MultiTypeProvider(23);
    public static final MultiTypeProvider DEBUG_UPLOAD_INTERVAL_FLAG = new MultiTypeProvider(24);
    public static final MultiTypeProvider CONFIG_URL_SCHEME_FLAG = new MultiTypeProvider(25);
    public static final MultiTypeProvider FILTER_RESULT_MAX_COUNT_FLAG = new MultiTypeProvider(26);
    public static final MultiTypeProvider TEST_LONG_FLAG = new MultiTypeProvider(27);
    public static final MultiTypeProvider EVENT_PARAM_VALUE_LENGTH_FLAG = new MultiTypeProvider(28);
    public static final MultiTypeProvider DAILY_DCU_EVENTS_FLAG = new MultiTypeProvider(29);
    /**
     * Kind 11 matches no getFlagValue case, so it reaches the default branch that kind 29 also
     * uses; in transform it takes the text-line branch because only kind 1 is special.
     */
    public static final MultiTypeProvider DEFAULT_FLAG = new MultiTypeProvider(11);

    public MultiTypeProvider(int i) {
        this.kind = i;
    }

    // Returns null when the stroke width is not positive.
    public static Paint createStrokePaint(int color, float strokeWidth) {
        // The strict comparison returns null for zero, negative widths and NaN, so callers must
        // check for null before drawing.
        if (strokeWidth > 0.0f) {
            Paint paint = new Paint();
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
            // STROKE draws only outlines, so shapes drawn with this paint show their border and
            // are not filled.
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            return paint;
        }
        return null;
    }

    @Override
    public final void onScrollLimit(int i, int i9, int i10, boolean z) {
    }

    @Override
    public final void onScrollProgress(int i, int i4, int i10, int i11) {
    }

    @Override
    public final void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // The cast throws ClassCastException unless obj is a ByteBuffer; wrapping it lets the
        // extractor read the media straight from memory.
        mediaExtractor.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
    }

    @Override
    public final void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Same wrapping as setExtractorSource, so both readers accept exactly the same kind of
        // source object.
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
    }

    @Override
    public final boolean canScrollTo(float x) {
        return false;
    }

    @Override
    public final File getCacheFile(TransactionItem transactionItem) {
        return null;
    }

    @Override
    public final KeyframeEntry createPlaceholder() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final SelectionResult loadModule(Context context, String str, VersionProvider versionProvider) {
        SelectionResult result = new SelectionResult();
        // The local version is stored even when it is zero; any nonzero local version ends the
        // lookup with selection -1, and getRemoteVersion is never called, so remoteVersion keeps
        // its initial value.
        if ((result.localVersion = versionProvider.getLocalVersion(context, str)) != 0) {
            result.selection = -1;
            return result;
        }
        // Reached only when the local version is 0; a nonzero remote version gives selection 1,
        // while both being zero leaves selection at whatever SelectionResult starts with.
        if ((result.remoteVersion = versionProvider.getRemoteVersion(context, str, true)) != 0) {
            result.selection = 1;
        }
        return result;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean isSupportedScale(float scale) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final float getDefaultScale() {
        return 1.0f;
    }

    @Override
    public final float getMinScale() {
        return 0.0f;
    }

    @Override
    public final Object getFlagValue() {
        switch (this.kind) {
            case 18: {
                m3_2 flagSource = (m3_2) l3_2.s.r.r;
                // The Boolean from o3_2.b is unboxed here, so a null value would throw
                // NullPointerException before the result is boxed again for return.
                boolean enabled = (Boolean) o3_2.b.get();
                return enabled;
            }
            case 19: {
                List flagList = SessionConstants.entries;
                // Each branch reads SessionConstants.entries and calls f3_2.s.get() before the
                // lookup, and neither result is used; keep that order if a branch is added.
                f3_2.s.get();
                return (String) h3_2.a.i(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get();
            }
            case 20: {
                List flagList = SessionConstants.entries;
                f3_2.s.get();
                // The Long is narrowed with an int cast, so a configured value above
                // Integer.MAX_VALUE would wrap to a wrong number; for instance 10000L stays 10000.
                return (int) ((Long) h3_2.a.g(68, 10000L, "measurement.upload.max_conversions_per_day").get()).longValue();
            }
            case 21: {
                List flagList = SessionConstants.entries;
                f3_2.s.get();
                return (String) h3_2.a.i(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
            }
            case 22: {
                List flagList = SessionConstants.entries;
                f3_2.s.get();
                return (int) ((Long) h3_2.a.g(42, 10L, "measurement.sgtm.batch.retry_max_count").get()).longValue();
            }
            case 23: {
                List flagList = SessionConstants.entries;
                f3_2.s.get();
                // This branch and kind 24 return the Long unchanged, unlike the int-narrowed
                // branches, so callers must cast the Object to the matching boxed type per kind.
                return (Long) h3_2.a.g(40, 240000L, "measurement.sgtm.batch.long_queuing_threshold").get();
            }
            case 24: {
                List flagList = SessionConstants.entries;
                f3_2.s.get();
                return (Long) h3_2.a.g(9, 1000L, "measurement.upload.debug_upload_interval").get();
            }
            case 25: {
                List flagList = SessionConstants.entries;
                f3_2.s.get();
                return (String) h3_2.a.i(8, "measurement.config.url_scheme", "https").get();
            }
            case 26: {
                List flagList = SessionConstants.entries;
                f3_2.s.get();
                return (int) ((Long) h3_2.a.g(22, 200L, "measurement.audience.filter_result_max_count").get()).longValue();
            }
            case 27: {
                List flagList = SessionConstants.entries;
                // Only this test-flag branch goes through r4_2 and t4_2 instead of f3_2 and h3_2.
                r4_2.s.get();
                return (Long) t4_2.a.g(4, -1L, "measurement.test.long_flag").get();
            }
            case 28: {
                List flagList = SessionConstants.entries;
                f3_2.s.get();
                return (int) ((Long) h3_2.a.g(19, 500L, "measurement.upload.max_event_parameter_value_length").get()).longValue();
            }
            default: {
                List flagList = SessionConstants.entries;
                f3_2.s.get();
                // Every kind without its own case, 29 and 11 included, ends here and returns an
                // int.
                return (int) ((Long) h3_2.a.g(18, 1L, "measurement.dma_consent.max_daily_dcu_realtime_events").get()).longValue();
            }
        }
    }

    @Override
    public final List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();
        // The list is cast without a check, so a registrar whose list holds other types fails with
        // ClassCastException here; output keeps the input order and size.
        for (TraceableProvider component : (List<TraceableProvider>) componentRegistrar.getComponents()) {
            String str = component.name;
            // Unnamed components pass through unchanged; a named one is rebuilt with every field
            // copied except the factory, which becomes a TaskDispatcher holding the name and the
            // original component.
            if (str != null) {
                TaskDispatcher factory = new TaskDispatcher(7, str, component);
                component = new TraceableProvider(str, component.interfaces, component.dependencies, component.instantiation, component.type, factory, component.events);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public final Object getMessageDigest(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the platform lookup; both paths throw
        // NoSuchAlgorithmException when no provider supplies the named algorithm.
        if (provider == null) {
            return MessageDigest.getInstance(str);
        }
        return MessageDigest.getInstance(str, provider);
    }

    @Override
    public final void configure(TransactionItem transactionItem, EventRequestBuilder task) {
    }

    @Override
    public final void consume(Object t) {
    }

    @Override
    public final Object transform(Object object) {
        switch (this.kind) {
            case 1: {
                TextElementParcel input = (TextElementParcel) object;
                float confidence = input.confidence;
                String scriptCode = input.text;
                Rect frame = input.boundingBox;
                List points = input.cornerPoints;
                String language = input.language;
                // Element fields are copied as they are, with no defaults, and each symbol is
                // converted through SymbolMapper(1) via Lists.transform.
                RecognizedText result = new RecognizedText(scriptCode, frame, points, language, Lists.transform(input.symbols, new SymbolMapper(1)));
                return result;
            }
            default: {
                TextLineParcel line = (TextLineParcel) object;
                TextGeometry geometry = line.geometry;
                String language = line.language;
                // Corner points come from the line geometry, and the bounding rectangle is then
                // derived from those points rather than read from the parcel.
                List points = PointUtils.toPoints(geometry);
                String text = line.text;
                // A null or empty text becomes "" and a null or empty language becomes "und", so
                // the result never carries null for either field.
                String safeText = StringChecks.isNullOrEmpty(text) ? "" : text;
                Rect frame = PointUtils.boundingRect(points);
                String safeLanguage = StringChecks.isNullOrEmpty(language) ? "und" : language;
                // The element array is wrapped as a list, then each entry is converted with
                // ConfigValueProvider(4) via Lists.transform.
                List elements = Lists.transform(Arrays.asList(line.elements), new ConfigValueProvider(4));
                float angle = line.geometry.angle;
                return new RecognizedText(safeText, frame, points, safeLanguage, elements);
            }
        }
    }
}
