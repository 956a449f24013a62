// Stand-in for the SlidingMenu library's menu view: the activity's content over a left menu, shown or hidden at once (no sliding, no touch).
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int SLIDING_CONTENT = 1;

    // Drawn in this order: the menu, the shadow on its right edge, the content on top.
    private final FrameLayout menu;
    private final View shadow;
    private final FrameLayout content;
    private boolean showing;

    public SlidingMenu(Context context) {
        super(context);
        menu = new FrameLayout(context);
        menu.setVisibility(INVISIBLE);
        addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shadow = new View(context);
        shadow.setVisibility(INVISIBLE);
        addView(shadow, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only LEFT: the menu is always on the left. */
    public void setMode(int mode) {
    }

    /** Nothing is dragged here. */
    public void setTouchModeAbove(int mode) {
    }

    /** The menu is fully open whenever it shows, so it never fades. */
    public void setFadeDegree(float degree) {
    }

    public void setShadowWidthRes(int resId) {
        shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
        shadow.requestLayout();
    }

    public void setShadowDrawable(int resId) {
        shadow.setBackgroundResource(resId);
    }

    /** The menu fills the width but this much, which stays content. */
    public void setBehindOffsetRes(int resId) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.rightMargin = getResources().getDimensionPixelSize(resId);
        menu.setLayoutParams(lp);
    }

    public void setBehindWidth(int width) {
        menu.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));
    }

    /** Moves the activity's content view in here and puts this in its place (SLIDING_CONTENT). */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            content.addView(child);
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Inflates the menu layout, hidden until showMenu(). */
    public void setMenu(int layoutId) {
        menu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, menu, true);
    }

    public void showMenu() {
        showing = true;
        place();
    }

    public void showContent() {
        showContent(true);
    }

    /** Nothing slides here, so animated or not the menu closes at once. */
    public void showContent(boolean animate) {
        showing = false;
        place();
    }

    public boolean isMenuShowing() {
        return showing;
    }

    /** There is no second menu. */
    public boolean isSecondaryMenuShowing() {
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    // The content moves right by the menu's width while the menu shows.
    private void place() {
        int width = showing ? menu.getWidth() : 0;
        menu.setVisibility(showing ? VISIBLE : INVISIBLE);
        shadow.setVisibility(showing ? VISIBLE : INVISIBLE);
        shadow.setTranslationX(width - shadow.getWidth());
        content.setTranslationX(width);
    }
}
