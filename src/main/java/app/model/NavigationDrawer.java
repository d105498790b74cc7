/*
 * Builds a side drawer entirely in code: a full-screen FrameLayout holding a dimming overlay and a
 * white panel 78% of the screen width. Inside the panel a ScrollView hosts itemContainer, which
 * addSectionHeader and addMenuItem fill in the order they are called. closeDrawer slides the panel
 * back off-screen through SlideOutUpdateListener and fades the overlay, and an AnimatorEndListener
 * is attached for the end of the animation. closeDrawer clears isVisible at once but never changes
 * isOpen. The constructor keeps decorView but adds nothing to it, and rootLayout starts GONE.
 */
package app.model;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.actions.DeviceCaptureListener;
import app.callback2.AnimatorEndListener;
import app.lambdas.Consumer;
import app.callback2.ActionClickListener;
import app.text.StringUtils;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.content.res.ResourcesCompat;

public final class NavigationDrawer {
    public final ParentActivity activity;

    /**
     * Set to START in the constructor. closeDrawer reads it to choose which side the panel leaves
     * by.
     */
    public final int gravity;

    public final ViewGroup decorView;
    public final FrameLayout rootLayout;
    public final View overlayView;
    public final LinearLayout drawerPanel;
    public final LinearLayout itemContainer;

    /**
     * Duration in milliseconds for the close animation.
     */
    public final long animationDuration = 280;
    /**
     * Both flags start false, and closeDrawer only runs when both are true.
     */
    public boolean isOpen = false;
    public boolean isVisible = false;

    // Dimensions
    public int drawerWidth = 0;

    // Header settings
    public LinearLayout headerLayout;

    public final ArrayList items = new ArrayList<>();

    public NavigationDrawer(ParentActivity activity) {
        this.activity = activity;
        this.gravity = Gravity.START;
        ParentActivity parentActivity = this.activity;

        // Black at alpha 0x99, about 60% opacity. The overlay's own alpha then scales this from 0
        // to 1.
        int overlayColor = Color.parseColor("#99000000");


        decorView = (ViewGroup) parentActivity.findViewById(android.R.id.content);

        rootLayout = new FrameLayout(parentActivity);
        rootLayout.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        // GONE keeps the whole layer from drawing or receiving touches until it is made visible.
        rootLayout.setVisibility(View.GONE);

        overlayView = new View(parentActivity);
        overlayView.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        overlayView.setBackgroundColor(overlayColor);
        // Starts fully transparent. The slide listeners tie this alpha to animation progress.
        overlayView.setAlpha(0f);
        overlayView.setOnClickListener(new ActionClickListener(15, this));

        // Truncated to whole pixels. For example, a 1080 px wide screen gives 0.78 × 1080 = 842.4,
        // which becomes 842.
        int maxWidth = (int) ((float) 0.78 * parentActivity.getResources().getDisplayMetrics().widthPixels);
        drawerWidth = maxWidth;

        ScrollView scrollView = new ScrollView(parentActivity);
        scrollView.setFillViewport(true);
        scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);


        itemContainer = new LinearLayout(parentActivity);
        itemContainer.setOrientation(LinearLayout.VERTICAL);


        drawerPanel = new LinearLayout(parentActivity);
        drawerPanel.setOrientation(LinearLayout.VERTICAL);

        // The panel has a fixed width and full height, pinned to the start edge of the frame.
        FrameLayout.LayoutParams drawerParams = new FrameLayout.LayoutParams(this.drawerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        drawerParams.gravity = Gravity.START;
        drawerPanel.setLayoutParams(drawerParams);


        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);

        drawerPanel.setBackground(background);
        drawerPanel.setElevation(dpToPx(8));
        // Parked one full width past the start edge, so it begins fully off-screen.
        // SlideInUpdateListener later moves it to 0.
        drawerPanel.setTranslationX((float) -this.drawerWidth);

        // Prevent touch events from going through
        drawerPanel.setClickable(true);
        // This listener returns false, so the panel's own touch handling still runs. Because the
        // panel is clickable it consumes the touch.
        drawerPanel.setOnTouchListener(new PassThroughTouchListener());

        Consumer listener = new Consumer(16);
        ViewCompat.setOnApplyWindowInsetsListener(drawerPanel, listener);
        // Requests an insets pass so the listener set just above runs for this panel.
        drawerPanel.requestApplyInsets();

        scrollView.addView(itemContainer);

        // Height 0 with weight 1 gives the ScrollView all of the panel's remaining vertical space.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f
        );
        drawerPanel.addView(scrollView, scrollParams);

        // Adding order sets drawing order in a FrameLayout, so the overlay goes first and the
        // panel draws above it.
        rootLayout.addView(overlayView);
        rootLayout.addView(drawerPanel);
    }

    /**
     * Truncates toward zero. For example, 20 dp at density 1.5 gives 30 px, and 8 dp at density
     * 2.75 gives 22 px.
     */
    public int dpToPx(int dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density);
    }


    /**
     * Appends one row to itemContainer after anything already there. The row holds a 24 dp icon
     * and a weighted title, both in colorPrimaryApp. A click goes to an ActionClickListener that
     * holds this drawer and the given deviceCaptureListener.
     */
    public void addMenuItem(int iconRes, String title, DeviceCaptureListener deviceCaptureListener) {
        Context context = activity;
        int textColor = context.getColor(R.color.colorPrimaryApp);
        int iconColor = context.getColor(R.color.colorPrimaryApp);
        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setGravity(Gravity.CENTER_VERTICAL);
        itemLayout.setClickable(true);
        itemLayout.setFocusable(true);

        itemLayout.setPadding(
                dpToPx(20),
                dpToPx(16),
                dpToPx(20),
                dpToPx(16)
        );

        // With a null mask the ripple is clipped to the white content layer. The white layer is
        // also the row's resting background. The ripple colour is black at alpha 0x1F, roughly
        // 12%.
        RippleDrawable ripple = new RippleDrawable(
                ColorStateList.valueOf(Color.parseColor("#1F000000")),
                null,
                new ColorDrawable(Color.WHITE)
        );
        itemLayout.setBackground(ripple);

        // Icon
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        icon.setLayoutParams(
                new LinearLayout.LayoutParams(
                        dpToPx(24),
                        dpToPx(24)
                )
        );
        icon.setColorFilter(iconColor);

        // Title
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(15);

        Typeface typeface = ResourcesCompat.getFont(context, R.font.semi_bold);
        titleView.setTypeface(typeface);

        titleView.setTextColor(textColor);



        // Zero width with weight 1 makes the title fill whatever the icon and its 20 dp margin
        // leave, so a long title wraps instead of widening the row.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
        );
        textParams.setMarginStart(dpToPx(20));
        titleView.setLayoutParams(textParams);

        itemLayout.addView(icon);
        itemLayout.addView(titleView);

        itemLayout.setOnClickListener(new app.listeners.ActionClickListener(14, this, deviceCaptureListener));



        itemContainer.addView(itemLayout);
    }


    /**
     * Adds a smaller 13sp label to itemContainer at the current position, so headers sit between
     * menu items in call order.
     */
    public void addSectionHeader(int color, String title) {
        TextView headerView = new TextView(activity);
        headerView.setText(title);
        headerView.setTextSize(13);

        Typeface typeface = ResourcesCompat.getFont(activity, R.font.semi_bold);
        headerView.setTypeface(typeface);

        headerView.setTextColor(color);

        headerView.setPadding(
                dpToPx(20),
                dpToPx(12),
                dpToPx(20),
                dpToPx(8)
        );

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        headerView.setLayoutParams(params);

        itemContainer.addView(headerView);
    }


    public void closeDrawer() {

        // Returns unless the drawer is both visible and open. Because isVisible is cleared right
        // after the animation starts, repeated calls during a close do nothing.
        if (!isVisible || !isOpen) return;

        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(new DecelerateInterpolator());

        // Starting from the current translation rather than 0 keeps a close that begins mid-slide
        // from jumping.
        final float startX = drawerPanel.getTranslationX();
        // For START this is -drawerWidth, off the left edge. Any other gravity gives +drawerWidth.
        final float endX = (this.gravity == Gravity.START)
                ? (float) -this.drawerWidth
                : (float) this.drawerWidth;
        animator.addUpdateListener(new SlideOutUpdateListener(this, startX, endX));
        animator.addListener(new AnimatorEndListener(8, this));
        animator.start();
        // Cleared as soon as the animator starts, not when it ends.
        isVisible = false;
        Iterator iterator = items.iterator();
        if (iterator.hasNext()) {
            throw StringUtils.createException(iterator);
        }
    }
}
