/*
 * Holds two untyped slots, primary and secondary, plus an int tag. Each constructor fills them
 * with the objects one role needs, and that role's methods later cast them back, so a method
 * called on a holder built for another role can fail at a cast. The largest group works on a ZXing
 * BitMatrix: Bresenham line walks measure runs and count colour changes, estimateModuleSize
 * combines two-way run lengths, and detectFinderPattern scans rows outward from a centre for
 * unset/set/unset run triples. Other roles wrap a Room connection opener in thread and process
 * locks, remove task completion sources once tasks finish, forward Retrofit callbacks to an
 * executor, show a top status dialog, route OTP and paste actions by tag, and guard a counter with
 * an open flag.
 */
package app.scan;

import app.async.h0;
import app.async.v_2;
import androidx.room.DatabaseConfiguration;
import app.async.y_2;

import app.actions.ItemSelectListener;
import viewmodel.ApiRequester;
import app.callback.DispatchFunction2;
import app.model.MenuAction;
import app.network.JsonCallback;
import app.npp.model.NppReport;
import model.ServiceRecord;
import app.service.ServiceType;
import app.ui2.OtpCallback;
import app.text.StringUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.f0_2;

import app.response.e_2;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.ProfileActivity;
import com.vallatec.commonDMR.activities.DMRCMNAddActivity;
import com.vallatec.nppDMR.activities.NPPReportActivity;
import com.google.android.gms.internal.measurement.ua_2;
import com.google.android.material.datepicker.l_2;
import com.nornenix.MainActivity;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import h3.o_2;

import j1.i0;
import j1.t_2;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import app.dispatch4.i;

import n8.n8_2;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import org.json.JSONException;
import org.json.JSONObject;

import ra.k0_2;

import retrofit2.Callback;
import retrofit2.Response;

import s7.h;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import x9.f_2;

import androidx.work.impl.Processor;

/**
 * Implements many callback interfaces at once, so one object can fill any of those listener slots;
 * which overrides make sense depends on the constructor that filled the slots.
 */
public final class VariantHolder implements j2.b_2, OtpCallback, JsonCallback, ItemSelectListener, OnCompleteListener, i, Continuation, Callback {
    /**
     * Shared holder created lazily by getInstance; it is public, so other code can also replace
     * it.
     */
    public static VariantHolder instance;

    /**
     * Fixed at construction. onComplete, onOtpSubmitted and onPasteRequested switch on it, with 12
     * and 3 selecting their special branches, and the single-int constructor uses it to decide
     * whether to create the set and the counter.
     */
    public final int tag;
    /**
     * Its real type is fixed by the constructor: a BitMatrix for tag 17, a CopyOnWriteArrayList
     * for tag 9, a Resources for tag 26 and an int colour array for tag 6.
     */
    public Object primary;
    /**
     * Also fixed by the constructor; showStatusDialog rewrites it after construction to replace
     * the dialog it holds.
     */
    public Object secondary;

    /**
     * Leaves primary null, so the holder suits methods that read secondary alone, such as b.
     */
    public VariantHolder(int tag, Object secondary) {
        this.tag = tag;
        this.secondary = secondary;
    }

    /**
     * The unsynchronized test skips the lock after the first call, and the second test inside the
     * lock stops two racing threads from each building a holder. Tag 0 takes the default branch of
     * the int constructor, so the shared holder starts with an empty concurrent set in primary and
     * an AtomicInteger at zero in secondary.
     */
    public static VariantHolder getInstance() {
        if (instance == null) {
            synchronized (VariantHolder.class) {
                if (instance == null) {
                    instance = new VariantHolder(0);
                }
            }
        }

        return instance;
    }

    /**
     * Pushes the point one pixel further from the reference on each axis; a coordinate equal to
     * the reference moves in the positive direction. Example: point (10, 5) with reference (12, 5)
     * gives x 9 because 10 < 12, and y 6 because 5 is not < 5, so the result is (9, 6).
     */
    public static ResultPoint offsetPointAwayFrom(ResultPoint point, float refX, float refY) {
        float a = point.getX();
        float b = point.getY();
        if (a < refX) {
            a -= 1.0f;
        } else {
            a += 1.0f;
        }
        if (b < refY) {
            b -= 1.0f;
        } else {
            b += 1.0f;
        }
        return new ResultPoint(a, b);
    }

    /**
     * Returns the point one (divisions + 1)-th of the way from `from` toward `to` on each axis.
     * Example: from (0, 0) to (10, 20) with divisions 4 gives f = 5, so the result is (2, 4).
     */
    public static ResultPoint interpolatePoint(ResultPoint from, ResultPoint to, int divisions) {
        float a = to.getX();
        float a2 = from.getX();
        float f = divisions + 1;
        float b = to.getY();
        float b2 = from.getY();
        return new ResultPoint(a2 + ((a - a2) / f), b2 + ((b - b2) / f));
    }

    /**
     * Calls the parent's propagateStateA with true before checking its own list, so the chain is
     * walked upward first and an exception from an ancestor ends the call before the local check.
     * An empty primary list then returns normally.
     */
    public void propagateStateA(boolean z) {
        t_2 parent = ((i0) this.secondary).v;
        if (parent != null) {
            parent.q().l.propagateStateA(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        // Every path inside this branch throws. A non-null first element raises
        // ClassCastException, and a null one reaches throw null, which the language turns into a
        // NullPointerException, for either value of z.
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same flow as propagateStateA: the parent's propagateStateB(true) runs first, and the call
     * returns normally only when primary is empty.
     */
    public void propagateStateB(boolean z) {
        t_2 parent = ((i0) this.secondary).v;
        if (parent != null) {
            parent.q().l.propagateStateB(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same flow as propagateStateA, with the parent's propagateStateC(true) called first.
     */
    public void propagateStateC(boolean z) {
        t_2 parent = ((i0) this.secondary).v;
        if (parent != null) {
            parent.q().l.propagateStateC(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Clips a square with half-width allowanceFactor × moduleSize around the centre to the image
     * and rejects it when either side is under three modules. Example: moduleSize 4 and factor 15
     * give a margin of 60. A centerX of 50 clips the left edge to 0, and in an image at least 111
     * pixels wide the width becomes 110, well above the 12 required. The helper built from the
     * region then supplies the column range and the row count.
     */
    public de.a detectFinderPattern(float moduleSize, int centerX, int centerY, float allowanceFactor) throws NotFoundException {
        int margin = (int) (allowanceFactor * moduleSize);
        int regionLeft = Math.max(0, centerX - margin);
        BitMatrix myMatrix = (BitMatrix) this.primary;
        int regionWidth = Math.min(myMatrix.getWidth() - 1, centerX + margin) - regionLeft;
        // Both size checks throw before any helper is built, so a centre near the corner of a
        // small image fails here rather than during the scan.
        if (((float) regionWidth) < 3.0f * moduleSize) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            int regionTop = Math.max(0, centerY - margin);
            int regionHeight = Math.min(myMatrix.getHeight() - 1, centerY + margin) - regionTop;
            if (((float) regionHeight) < 3.0f * moduleSize) {
                throw NotFoundException.getNotFoundInstance();
            } else {
                de.b_2 faStateMachine = new de.b_2(myMatrix, regionLeft, regionTop, regionWidth, regionHeight, moduleSize, (ResultPointCallback) this.secondary);
                int startX = faStateMachine.c;
                int maxJ = faStateMachine.e + startX;
                int regionMaxY = faStateMachine.f;
                int centery = regionMaxY / 2 + faStateMachine.d;
                int[] stateCount = new int[3];

                // Rows are visited from the region's middle outward, alternating above and below.
                // iIndex 0, 1, 2, 3, 4 give yStep 0, -1, +1, -2, +2, so the rows nearest the
                // expected centre are tried first.
                for (int iIndex = 0; iIndex < regionMaxY; ++iIndex) {
                    int yStep;
                    if ((iIndex & 1) == 0) {
                        yStep = (iIndex + 1) / 2;
                    } else {
                        yStep = -((iIndex + 1) / 2);
                    }

                    int posy = centery + yStep;
                    // The counts are reset for each row. stateCount holds an unset run, a set run
                    // and another unset run, filled while curState is 0, 1 and 2.
                    stateCount[0] = 0;
                    stateCount[1] = 0;
                    stateCount[2] = 0;
                    int xIndex = startX;

                    // Leading unset pixels are skipped, not counted, so on a row's first window
                    // stateCount[0] stays 0 until the window slides.
                    while (xIndex < maxJ && !myMatrix.get(xIndex, posy)) {
                        ++xIndex;
                    }

                    int curState = 0;

                    while (xIndex < maxJ) {
                        if (myMatrix.get(xIndex, posy)) {
                            if (curState == 1) {
                                ++stateCount[1];
                            } else if (curState == 2) {
                                // A full unset, set, unset window has just closed at this set
                                // pixel. The helper's a is consulted, and if it accepts, b gets
                                // the row, the current column and the counts; a non-null result
                                // ends the whole search at once.
                                if (faStateMachine.a(stateCount)) {
                                    de.a aVar = faStateMachine.b(posy, xIndex, stateCount);
                                    if (aVar != null) {
                                        return aVar;
                                    }
                                }

                                // Slides the window: the trailing unset run becomes the leading
                                // one, and this set pixel starts a new set run, so overlapping
                                // candidates on one row are all tried.
                                stateCount[0] = stateCount[2];
                                stateCount[1] = 1;
                                stateCount[2] = 0;
                                curState = 1;
                            } else {
                                // The array index is evaluated before the right-hand side, so
                                // ++curState first moves 0 to 1, and stateCount[1] then goes from
                                // 0 to 1 for this first set pixel.
                                stateCount[++curState] = stateCount[curState] + 1;
                            }
                        } else {
                            // An unset pixel after a set run closes that run and moves to state 2;
                            // in states 0 and 2, unset pixels only lengthen the current unset run.
                            if (curState == 1) {
                                ++curState;
                            }

                            ++stateCount[curState];
                        }

                        ++xIndex;
                    }

                    // A window still open at the region's right edge is checked once more, with
                    // maxJ as the column.
                    if (faStateMachine.a(stateCount)) {
                        de.a aVar = faStateMachine.b(posy, maxJ, stateCount);
                        if (aVar != null) {
                            return aVar;
                        }
                    }
                }

                // No row gave an immediate result. The first entry of the helper's list b is
                // returned instead, or NotFoundException is thrown when that list is empty.
                if (faStateMachine.b.isEmpty()) {
                    throw NotFoundException.getNotFoundInstance();
                } else {
                    return (de.a) faStateMachine.b.get(0);
                }
            }
        }
    }

    /**
     * Looks the name up as a string resource in the package that the Context constructor stored in
     * secondary. getIdentifier returns 0 when no such resource exists, and that case maps to null
     * instead of calling getString.
     */
    public String getStringByName(String name) {
        Resources myResource = (Resources) this.primary;
        int resourceID = myResource.getIdentifier(name, "string", (String) this.secondary);
        return resourceID == 0 ? null : myResource.getString(resourceID);
    }

    /**
     * Accepts x in [0, width - 1] and y in (0, height - 1]; a point exactly on the top row is
     * reported as outside.
     */
    public boolean isInsideImage(ResultPoint point) {
        float xpoint = point.getX();
        BitMatrix myMatrix = (BitMatrix) this.primary;
        if (xpoint >= 0 && xpoint <= myMatrix.getWidth() - 1) {
            float ypoint = point.getY();
            if (ypoint > 0 && ypoint <= myMatrix.getHeight() - 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * A result.b of zero selects the path that posts a task carrying the callback from primary and
     * the typeface; any other value is forwarded as the error code. Both paths hand the work to
     * the executor in secondary rather than calling the callback here.
     */
    public void applyFontResult(n0.g_2 result) {
        e_2 executor = (e_2) this.secondary;
        androidx.core.provider.FontsContractCompat.FontRequestCallback ggCallback = (androidx.core.provider.FontsContractCompat.FontRequestCallback) this.primary;
        if (result.b == 0) {
            Typeface myTypface = result.a;
            executor.execute(new k0_2(11, ggCallback, myTypface));
        } else {
            int error = result.b;
            executor.execute(new l_2(ggCallback, error, 3));
        }
    }

    public void setPaddingInternal(int l, int t, int r, int b) {
        CardView cv = (CardView) this.secondary;
        // CardView keeps the shadow padding itself: setting the content padding again applies both.
        Rect contentPadding = new Rect(cv.getContentPaddingLeft(), cv.getContentPaddingTop(), cv.getContentPaddingRight(), cv.getContentPaddingBottom());
        cv.setContentPadding(contentPadding.left, contentPadding.top, contentPadding.right, contentPadding.bottom);
    }

    public void showStatusDialog(int iconResId, String title, String message) {
        ParentActivity context = (ParentActivity) this.primary;
        Dialog currentDialog = (Dialog) this.secondary;

        // The dialog in secondary, if any, is still on screen. It slides up and is handed to a
        // delayed task 250 ms later; that task captures the old dialog, so replacing secondary
        // below does not change which dialog it acts on.
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            View dialogView = (window != null) ? window.getDecorView() : null;

            Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
            if (dialogView != null) dialogView.startAnimation(slideUp);
            if (dialogView != null) {
                dialogView.postDelayed(new f0_2(27, currentDialog), 250);
            }
        }

        Dialog dialog = new Dialog(context, R.style.TopDialogTheme);
        // The new dialog is stored before it is filled, so the next call treats it as the previous
        // dialog. The null checks below re-read secondary, which this line has just set.
        this.secondary = dialog;

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_status_connectivity, null);

        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogView.findViewById(R.id.txtMessage);
        ImageView imgStatus = dialogView.findViewById(R.id.imgStatus);

        txtTitle.setText(title);
        txtMessage.setText(message);
        imgStatus.setImageResource(iconResId);

        Dialog currentDialog1 = (Dialog) this.secondary;
        if (currentDialog1 != null) {
            currentDialog1.setContentView(dialogView);
        }

        Dialog currentDialog2 = (Dialog) this.secondary;
        if (currentDialog2 != null) {
            Window window = currentDialog2.getWindow();
            if (window != null) {
                // Top gravity, full width, wrap-content height and a y of 0 together place the
                // dialog as a banner across the top of the screen.
                window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                WindowManager.LayoutParams params = window.getAttributes();

                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.y = 0;  // no vertical offset, sits right at top

                window.setAttributes(params);
            }
        }

        Dialog currentDialog3 = (Dialog) this.secondary;
        if (currentDialog3 != null) {
            currentDialog3.show();
        }

        Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        dialogView.startAnimation(slideDown);
    }

    /**
     * Walks a Bresenham line from (fromX, fromY) toward (toX, toY), swapping axes when the line is
     * steep so that x is always the stepping axis. It waits for an unset pixel, then a set pixel,
     * then returns the distance at the next unset pixel. If the walk ends during the second set
     * run, it returns the distance to one step past the end; otherwise it returns NaN.
     */
    public float computeEdgeDistance(int fromX, int fromY, int toX, int toY) {
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // error starts at -dx/2 and gains dy on each x step; y moves one step each time error
        // turns positive, which keeps the walk within half a pixel of the true line.
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int stateCount = 0;
        int end = toX + xstep;
        BitMatrix myMatrix = (BitMatrix) this.primary;

        for (int x = fromX, y = fromY; x != end; x += xstep) {
            int realX = x;
            int realY = y;
            if (steep) {
                realX = y;
                realY = x;
            }
            // Example on a row from (0, 0) to (10, 0), with x 0-2 set, 3-4 unset, 5-7 set and 8
            // unset: x 3 gives state 1, x 5 gives state 2, and x 8 returns distance 8.
            if ((stateCount == 1) == myMatrix.get(realX, realY)) {
                if (stateCount == 2) {
                    return MathUtils.distance(x, y, fromX, fromY);
                }

                ++stateCount;
            }

            error += dy;
            if (error > 0) {
                // The walk stops once y has reached toY and would otherwise step past it.
                if (y == toY) {
                    break;
                }

                y += ystep;
                error -= dx;
            }
        }

        // Distances are taken in the swapped coordinates; swapping both points' axes leaves the
        // Euclidean distance unchanged.
        return stateCount == 2 ? MathUtils.distance(end, toY, fromX, fromY) : Float.NaN;
    }

    /**
     * Adds the run measured toward (toX, toY) to a run measured the opposite way, toward the start
     * point reflected through from. It subtracts 1 because the start pixel is counted in both
     * runs. Example: from (50, 50) toward (80, 60) in a 100×100 image reflects to (20, 40), with
     * no clipping.
     */
    public float computeBidirectionalDistance(int fromX, int fromY, int toX, int toY) {
        BitMatrix myMatrix = (BitMatrix) this.primary;
        float d1 = this.computeEdgeDistance(fromX, fromY, toX, toY);
        int return1X = fromX - (toX - fromX);
        float weight1 = 1.0F;
        // Clipping example: from (10, 50) toward (40, 50) reflects x to -20, so weight1 = 10 / 30
        // ≈ 0.33 and x becomes 0. y is then scaled by the same weight so the point stays on the
        // line.
        if (return1X < 0) {
            weight1 = (float) fromX / (float) (fromX - return1X);
            return1X = 0;
        } else if (return1X >= myMatrix.getWidth()) {
            int rx = myMatrix.getWidth();
            weight1 = (float) (rx - 1 - fromX) / (float) (return1X - fromX);
            return1X = rx - 1;
        }

        int return1Y = (int) ((float) fromY - (float) (toY - fromY) * weight1);
        float weight2 = 1.0F;
        if (return1Y < 0) {
            weight2 = (float) fromY / (float) (fromY - return1Y);
            return1Y = 0;
        } else if (return1Y >= myMatrix.getHeight()) {
            int ry = myMatrix.getHeight();
            weight2 = (float) (ry - 1 - fromY) / (float) (return1Y - fromY);
            return1Y = ry - 1;
        }

        // After y is clipped, x is scaled again by weight2 for the same reason, and the second
        // walk ends at (return1endX, return1Y).
        int return1endX = (int) ((float) fromX + (float) (return1X - fromX) * weight2);
        float d2 = this.computeEdgeDistance(fromX, fromY, return1endX, return1Y);
        // A NaN from either walk makes the sum NaN; estimateModuleSize tests for that.
        return d1 + d2 - 1.0F;
    }

    /**
     * Builds o_2 from the processor in primary, the token, false and the start id, and runs it on
     * the task thread of the executor in secondary.
     */
    public void enqueueWork(androidx.work.impl.StartStopToken workSpecId, int startId) {
        ((androidx.work.impl.utils.taskexecutor.TaskExecutor) this.secondary).executeOnTaskThread(new o_2((Processor) this.primary, workSpecId, false, startId));
    }

    /**
     * Counts changes between set and unset pixels along a Bresenham line. toY is clamped to the
     * last row, the start pixel's colour is the baseline, and the walk stops before sampling toX
     * itself. Example: from x 0 to toX 4, with pixels set, set, unset, set at x 0-3, changes occur
     * at x 2 and x 3, giving 2.
     */
    public int countTransitions(ResultPoint start, ResultPoint end) {
        int fromX = (int) start.getX();
        int fromY = (int) start.getY();
        int toX = (int) end.getX();
        BitMatrix myMatrix = (BitMatrix) this.primary;
        int toY = Math.min(myMatrix.getHeight() - 1, (int) end.getY());
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        boolean lastPixel = myMatrix.get(steep ? fromY : fromX, steep ? fromX : fromY);

        for (int x = fromX, y = fromY; x != toX; x += xstep) {
            boolean centerPixel = myMatrix.get(steep ? y : x, steep ? x : y);
            if (centerPixel != lastPixel) {
                ++transitions;
                lastPixel = centerPixel;
            }

            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }

                y += ystep;
                error -= dx;
            }
        }

        return transitions;
    }

    /**
     * Lowers the counter that acquireIfOpen raises, under the same monitor. A result below zero
     * means more releases than acquisitions; the call then throws and leaves the counter negative.
     */
    public void unblock2() {
        synchronized (this) {
            ((AtomicInteger) this.secondary).decrementAndGet();
            if (((AtomicInteger) this.secondary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    @Override
    public h a() {
        return (h) this.primary;
    }

    /**
     * trySetResult completes the source with null and returns false, rather than throwing, when
     * the source is already complete, so repeated calls are tolerated.
     */
    @Override
    public void b() {
        ((TaskCompletionSource) this.secondary).trySetResult(null);
    }

    /**
     * Any name except ":memory:" is first turned into an absolute path under the context's
     * database directory. The process lock is requested from b2.a only for a file database when
     * neither manager.a nor manager.b is set. On success, the process lock's channel is closed,
     * the thread lock released and the connection returned. On failure, the thread lock is
     * released in the final finally and the error rethrown, wrapped when the process lock could
     * not be taken.
     */
    @Override
    public androidx.sqlite.SQLiteConnection c(String fileName) {
        try {
            v_2 manager = (v_2) this.secondary;
            String resolvedName = fileName;
            if (!resolvedName.equals(":memory:")) {
                resolvedName = ((DatabaseConfiguration) manager.c).context.getDatabasePath(resolvedName).getAbsolutePath();
            }

            // Set to false when the cross-process file lock cannot be taken.
            boolean lockAcquired = true;
            b2.a fileLock = new b2.a(resolvedName, !manager.a && !manager.b && !resolvedName.equals(":memory:"));
            ReentrantLock threadLock = fileLock.a;
            // The thread lock is taken before anything can fail, and every exit below has exactly
            // one matching unlock: at the success return or in the final finally.
            threadLock.lock();
            g3.c_2 processLock = fileLock.b;
            Throwable failure;
            lockBlock: {
                if (processLock != null) {
                    try {
                        processLock.n();
                    } catch (Throwable lockError) {
                        failure = lockError;
                        lockAcquired = false;
                        break lockBlock;
                    }
                }
                openBlock: {
                    androidx.sqlite.SQLiteConnection connection;
                    try {
                        // manager.b is set around v_2.a below, so finding it set here means the
                        // opener was re-entered from inside that step.
                        if (manager.b) {
                            throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                        }
                        connection = ((j2.b_2) this.primary).c(resolvedName);
                        if (!manager.a) {
                            try {
                                // The flag is cleared in finally, so a failing v_2.a does not make
                                // later opens report recursion.
                                manager.b = true;
                                v_2.a(manager, connection);
                            } finally {
                                manager.b = false;
                            }
                        } else {
                            v_2.f(connection);
                            // synchronous is set to NORMAL under write-ahead logging and to FULL
                            // under any other journal mode; the connection then goes to the h0 in
                            // manager.d.
                            if (((DatabaseConfiguration) manager.c).journalMode == androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                                n8_2.a(connection, "PRAGMA synchronous = NORMAL");
                            } else {
                                n8_2.a(connection, "PRAGMA synchronous = FULL");
                            }
                            ((h0) manager.d).s(connection);
                        }
                    } catch (Throwable openError) {
                        try {
                            if (processLock != null) {
                                FileChannel chan = (FileChannel) processLock.t;
                                if (chan != null) {
                                    try {
                                        chan.close();
                                    } finally {
                                        processLock.t = null;
                                    }
                                }
                            }
                            // This throw is caught by the catch just below, so failure becomes
                            // openError itself when the channel closed cleanly, or the close error
                            // when closing threw.
                            throw openError;
                        } catch (Throwable closeError) {
                            failure = closeError;
                            break openBlock;
                        }
                    }
                    // processLock.t is cleared in finally even when close throws, so a later open
                    // does not start with a leftover channel.
                    if (processLock != null) {
                        try {
                            FileChannel chan = (FileChannel) processLock.t;
                            if (chan != null) {
                                try {
                                    chan.close();
                                } finally {
                                    processLock.t = null;
                                }
                            }
                        } catch (Throwable closeError) {
                            failure = closeError;
                            break openBlock;
                        }
                    }
                    threadLock.unlock();
                    return connection;
                }
            }
            try {
                // When the process lock was taken, the original error passes through unchanged;
                // when taking it failed, the error is wrapped with the resolved path.
                if (lockAcquired) {
                    throw failure;
                }
                throw new IllegalStateException("Unable to open database '" + resolvedName
                        + "'. Was a proper path / name used in Room's database builder?", failure);
            } finally {
                threadLock.unlock();
            }
        } catch (Throwable undeclared) {
            // Sends checked throwables through rethrowUnchecked so they can leave c without a
            // throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    /** Opens a connection as c does (the name app.async.ActionRunner uses, for ":memory:"). */
    public androidx.sqlite.SQLiteConnection openDatabase(String fileName) {
        return c(fileName);
    }

    @Override
    public void onComplete(Task task) {
        // Tag 12 removes the completion source in secondary from listeners.e while holding
        // listeners.f. Any other tag removes the source in primary from the map in the owner's t
        // field, as the tag 24 constructor arranges.
        switch (tag) {
            case 12: {
                ka.h listeners = (ka.h) this.primary;
                TaskCompletionSource source = (TaskCompletionSource) this.secondary;
                synchronized (listeners.f) {
                    listeners.e.remove(source);
                    return;
                }
            }
            default: {
                ((Map) ((g3.c_2) this.secondary).t).remove((TaskCompletionSource) this.primary);
                return;
            }
        }
    }

    @Override
    public void e(h value) {
        throw new IllegalStateException();
    }

    /**
     * Failed tasks pass through unchanged. When the result bundle has the "google.messenger" key,
     * the bundle in secondary is issued again through taskWrapper.b, and its success is chained
     * with the shared e5.g_2 executor and f_2 callback; any other result returns the original
     * task.
     */
    @Override
    public Object then(Task task) {
        r7.c_2 taskWrapper = (r7.c_2) this.primary;
        Bundle response = (Bundle) this.secondary;
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle result = (Bundle) task.getResult();
        if (result != null && result.containsKey("google.messenger")) {
            Task retried = taskWrapper.b(response);
            e5.g_2 executor = e5.g_2.t;
            f_2 callback = f_2.t;
            return retried.onSuccessTask(executor, callback);
        }
        return task;
    }

    /**
     * Packs this holder, the wrapped callback in primary and the throwable into e1.l_2 with code
     * 6, and runs it on the executor in field r of secondary.
     */
    @Override
    public void onFailure(retrofit2.Call dBuilder, Throwable dThrowable) {
        Executor executorService = ((rg.k_2) this.secondary).r;
        Callback callback = (Callback) this.primary;
        executorService.execute(new e1.l_2(this, callback, dThrowable, 6));
    }

    /**
     * Under the monitor shared with unblock2, raises the counter and returns true while the
     * AtomicBoolean in primary is false. When the flag is true, the counter is untouched and false
     * is returned, so the check and the increment cannot interleave with a release.
     */
    public boolean acquireIfOpen() {
        synchronized (this) {
            if (!((AtomicBoolean) this.primary).get()) {
                ((AtomicInteger) this.secondary).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    /**
     * Measures the two-way run from start toward end and from end toward start, divides each by 7
     * and averages the two. A NaN on one side falls back to the other side alone, and NaN on both
     * sides gives NaN. Example: t = 28 and b = 30 give 58 / 14 ≈ 4.14; t NaN with b = 30 gives 30
     * / 7 ≈ 4.29.
     */
    public float estimateModuleSize(ResultPoint start, ResultPoint end) {
        int tltrCorners = (int) start.getX();
        int tltrCentersDimension = (int) start.getY();
        int bltlCorners = (int) end.getX();
        int bltlCentersDimension = (int) end.getY();
        float t = this.computeBidirectionalDistance(tltrCorners, tltrCentersDimension, bltlCorners, bltlCentersDimension);
        float b = this.computeBidirectionalDistance((int) end.getX(), bltlCentersDimension, (int) start.getX(), tltrCentersDimension);
        if (Float.isNaN(t)) {
            return b / 7.0F;
        } else if (Float.isNaN(b)) {
            return t / 7.0F;
        } else {
            return (t + b) / 14.0F;
        }
    }

    /**
     * Same flow as propagateStateA; forceReset takes the place of z, and both of its branches
     * throw.
     */
    public void propagateStateJ(boolean forceReset) {
        t_2 parent = ((i0) this.secondary).v;
        if (parent != null) {
            parent.q().l.propagateStateJ(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (forceReset) {
                throw null;
            }
            throw null;
        }
    }

    @Override
    public void onPicked(MenuAction funcType) {
        ParentActivity profileActivity = (ProfileActivity) this.primary;
        com.google.android.material.datepicker.e_2 menuHeaderAdapter = (com.google.android.material.datepicker.e_2) this.secondary;
        // Starts fetchStateList for the activity in primary, with a DispatchFunction2 built from
        // code 6 and the adapter in secondary as its callback.
        app.response.StateListLoaderKt.fetchStateList(profileActivity, new DispatchFunction2(6, menuHeaderAdapter));
    }

    @Override
    public void onLogoResponse(JSONObject jsonObject) throws IOException {
        String nme = ((ServiceRecord) this.secondary).serviceName;
        try {
            // Only an STCODE of 0 leads to a save, with STMSG.LOGO written under the service name
            // plus ".jpg". A JSONException, such as a missing key, is printed and swallowed, so
            // nothing is saved; an IOException is not caught here and reaches the caller.
            if (jsonObject.getInt("STCODE") == 0) {
                JSONObject jSONObject = jsonObject.getJSONObject("STMSG");

                String logo = jSONObject.getString("LOGO");
                MainActivity.saveBase64Image(logo, nme.concat(".jpg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOtpSubmitted(final String getOtp) {
        // Tag 3 submits a refund OTP for the tid of the NppReport in secondary and sets the
        // request type to SUBMIT before the request goes out. Any other tag verifies a beneficiary
        // from the bank, account, ifscInput and name fields, the OTP and the string in secondary.
        switch (tag) {
            case 3:
                NPPReportActivity activity = (NPPReportActivity) this.primary;
                String tidTrans = ((NppReport) this.secondary).tid;
                activity.setRequestType(MenuAction.SUBMIT);
                String xmltrans = "<REQTYPE>NTREFS</REQTYPE><TID>" + tidTrans + "</TID><OTP>" + getOtp + "</OTP>";
                ApiRequester.sendRequest(activity.getViewModel(), activity, xmltrans, "NPP_TransactionRefundSubmit", ServiceType.DMR, false, 48);
                break;
            default:
                DMRCMNAddActivity dmrCmnAddActivity = ((DMRCMNAddActivity) this.primary);
                dmrCmnAddActivity.verifyBeneficiary(
                        dmrCmnAddActivity.getBinding().bankDropdown.getSelectedValue(),
                        dmrCmnAddActivity.getBinding().accountInput.getText(),
                        dmrCmnAddActivity.getBinding().ifscInput.getText(),
                        dmrCmnAddActivity.getBinding().nameInput.getText(),
                        getOtp, (String) this.secondary);
                break;
        }
    }

    @Override
    public void onResponse(retrofit2.Call dBuilder, Response dResponse) {
        // Same hand-off as onFailure, but carries the response and code 5.
        Executor executorService = ((rg.k_2) this.secondary).r;
        Callback callback = (Callback) this.primary;
        executorService.execute(new e1.l_2(this, callback, dResponse, 5));
    }

    @Override
    public boolean o() {
        // Delegates to the wrapped opener in primary.
        return ((j2.b_2) this.primary).o();
    }

    /**
     * Same flow as propagateStateA, with the parent's propagateStateP(true) called first.
     */
    public void propagateStateP(boolean z) {
        i0 manager = (i0) this.secondary;
        androidx.fragment.app.FragmentActivity host = manager.t.s;
        t_2 parent = manager.v;
        if (parent != null) {
            parent.q().l.propagateStateP(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same flow as propagateStateA, with the parent's propagateStateQ(true) called first.
     */
    public void propagateStateQ(boolean z) {
        t_2 parent = ((i0) this.secondary).v;
        if (parent != null) {
            parent.q().l.propagateStateQ(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same flow as propagateStateA, with the parent's propagateStateR(true) called first.
     */
    public void propagateStateR(boolean z) {
        t_2 parent = ((i0) this.secondary).v;
        if (parent != null) {
            parent.q().l.propagateStateR(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same flow as propagateStateA, with the parent's propagateStateS(true) called first.
     */
    public void propagateStateS(boolean z) {
        t_2 parent = ((i0) this.secondary).v;
        if (parent != null) {
            parent.q().l.propagateStateS(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    @Override
    public void onPasteRequested(com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog) {
        // Tag 3 asks for the refund OTP to be resent for the tid in secondary and sets the request
        // type to RESEND before sending. Any other tag dismisses the sheet before calling
        // generateOtp on the activity in primary.
        switch (tag) {
            case 3:
                NPPReportActivity activity = (NPPReportActivity) this.primary;
                String tidTrans = ((NppReport) this.secondary).tid;
                activity.setRequestType(MenuAction.RESEND);
                String xml = StringUtils.concat("<REQTYPE>NRRO</REQTYPE><TID>", tidTrans, "</TID>");
                ApiRequester.sendRequest(activity.getViewModel(), activity, xml, "NPP_ResendRefundOTP", ServiceType.DMR, false, 48);
                break;
            default:
                dialog.dismiss();
                ((DMRCMNAddActivity) this.primary).generateOtp();
                break;
        }
    }

    /**
     * Same flow as propagateStateA, with the parent's propagateStateU(true) called first.
     */
    public void propagateStateU(boolean z) {
        t_2 parent = ((i0) this.secondary).v;
        if (parent != null) {
            parent.q().l.propagateStateU(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same flow as propagateStateA, with the parent's propagateStateV(true) called first.
     */
    public void propagateStateV(boolean z) {
        i0 manager = (i0) this.secondary;
        androidx.fragment.app.FragmentActivity host = manager.t.s;
        t_2 parent = manager.v;
        if (parent != null) {
            parent.q().l.propagateStateV(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same flow as propagateStateA, with the parent's propagateStateW(true) called first.
     */
    public void propagateStateW(boolean z) {
        t_2 parent = ((i0) this.secondary).v;
        if (parent != null) {
            parent.q().l.propagateStateW(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same flow as propagateStateA, with the parent's propagateStateX(true) called first.
     */
    public void propagateStateX(boolean z) {
        t_2 parent = ((i0) this.secondary).v;
        if (parent != null) {
            parent.q().l.propagateStateX(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same flow as propagateStateA, with the parent's propagateStateY(true) called first.
     */
    public void propagateStateY(boolean z) {
        t_2 parent = ((i0) this.secondary).v;
        if (parent != null) {
            parent.q().l.propagateStateY(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same flow as propagateStateA, with the parent's propagateStateZ(true) called first.
     */
    public void propagateStateZ(boolean z) {
        t_2 parent = ((i0) this.secondary).v;
        if (parent != null) {
            parent.q().l.propagateStateZ(true);
        }

        // Any registered callback is rejected.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * General form that sets both slots directly, primary then secondary.
     */
    public VariantHolder(int tag, Object primary, Object secondary) {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Sets only tag and primary; secondary stays null.
     */
    public VariantHolder(int tag, Object primary, boolean isEditable) {
        this.tag = tag;
        this.primary = primary;
    }

    /**
     * Gives the same result as the (tag, primary, secondary) form but takes secondary first and
     * tag third.
     */
    public VariantHolder(Object secondary, Object primary, int tag, boolean isEditable) {
        this.tag = tag;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * secondary becomes the package that owns a known resource, which getStringByName then
     * searches. Preconditions.checkNotNull runs before the resources are read.
     */
    public VariantHolder(Context context) {
        this.tag = 26;
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Tag 24 holder for onComplete's default branch. A null owner throws NullPointerException
     * after primary has already been set.
     */
    public VariantHolder(g3.c_2 owner, TaskCompletionSource source) {
        this.tag = 24;
        this.primary = source;
        Objects.requireNonNull(owner);
        this.secondary = owner;
    }

    /**
     * Tag 21: the status object goes in primary and the reason string in secondary.
     */
    public VariantHolder(String reason, ua_2 googleStatus, com.google.android.gms.common.api.Api.ClientKey gown) {
        this.tag = 21;
        this.secondary = reason;
        this.primary = googleStatus;
    }

    /**
     * Tag 15 leaves both slots null. Any other tag, including 0 from getInstance, gets a set
     * backed by a ConcurrentHashMap and a counter at zero.
     */
    public VariantHolder(int tag) {
        this.tag = tag;
        switch (tag) {
            case 15:
                return;
            default:
                this.primary = Collections.newSetFromMap(new ConcurrentHashMap<>());
                this.secondary = new AtomicInteger();
                return;
        }
    }

    /**
     * Tag 2 pair for acquireIfOpen and unblock2: the counter starts at 0 and the flag at false, so
     * acquisitions succeed until the flag is set.
     */
    public VariantHolder(y_2 state) {
        this.tag = 2;
        this.secondary = new AtomicInteger(0);
        this.primary = new AtomicBoolean(false);
    }

    /**
     * Tag 17 keeps the image for the geometry methods. ZXing's WhiteRectangleDetector constructor
     * throws NotFoundException when its starting window does not fit the image, and that exception
     * escapes here.
     */
    public VariantHolder(BitMatrix image) throws NotFoundException {
        this.tag = 17;
        this.primary = image;
        this.secondary = new WhiteRectangleDetector(image);
    }

    /**
     * Tag 9 holder for the propagateState methods: an empty copy-on-write list in primary and the
     * i0 in secondary.
     */
    public VariantHolder(i0 options) {
        this.tag = 9;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = options;
    }

    /**
     * Tag 28 holder for enqueueWork.
     */
    public VariantHolder(Processor processor, androidx.work.impl.utils.taskexecutor.TaskExecutor workTaskExecutor) {
        this.tag = 28;
        this.primary = processor;
        this.secondary = workTaskExecutor;
    }

    /**
     * Tag 1 holder for c and o.
     */
    public VariantHolder(v_2 manager, j2.b_2 actual) {
        this.tag = 1;
        this.secondary = manager;
        this.primary = actual;
    }

    /**
     * Copies parallel lists into an int colour array and a float position array of the same length
     * n. positions must hold at least n entries, and a null entry fails when it is unboxed.
     */
    public VariantHolder(ArrayList colors, ArrayList positions) {
        this.tag = 6;
        int n = colors.size();
        this.primary = new int[n];
        this.secondary = new float[n];
        for (int i = 0; i < n; i++) {
            ((int[]) this.primary)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) positions.get(i)).floatValue();
        }
    }

    /**
     * Two stops: start at 0 and end at 1.
     */
    public VariantHolder(int start, int end) {
        this.tag = 6;
        this.primary = new int[]{start, end};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three stops, at 0, 0.5 and 1.
     */
    public VariantHolder(int start, int center, int end) {
        this.tag = 6;
        this.primary = new int[]{start, center, end};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Tag 7 attaches a g1.i watcher to the field and keeps it in secondary, then installs a shared
     * editable factory that is created once under the g1.a.a lock.
     */
    public VariantHolder(EditText editText) {
        this.tag = 7;
        this.primary = editText;
        g1.i lVar = new g1.i(editText);
        this.secondary = lVar;
        editText.addTextChangedListener(lVar);
        if (g1.a.b == null) {
            Object lock = g1.a.a;
            synchronized (lock) {
                if (g1.a.b == null) {
                    g1.a aVar = new g1.a();
                    try {
                        // Loads the class by name without initializing it, since the second
                        // argument is false. If the class is absent, g1.a.c stays unset and the
                        // factory is still published.
                        g1.a.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, g1.a.class.getClassLoader());
                    } catch (Throwable unused) {
                        // The watcher class is optional; the factory works without it.
                    }
                    g1.a.b = aVar;
                }
            }
        }
        editText.setEditableFactory(g1.a.b);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
