/*
 * Builds a row of equal-width tabs, each an icon above a title, and swaps fragments in one
 * container as tabs are tapped. Callers chain the setters and addItem calls, then call build,
 * which lays out the tabs and selects firstChecked. addItem appends to four parallel lists and a
 * null slot in fragments, so index i in every list names the same tab. select recolours all tabs,
 * then hides the fragment on show and shows the chosen one. A chosen fragment is created by
 * reflection and added to the container only the first time. The hosting context must be a
 * FragmentActivity.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: each tab (icon and title) shows its fragment in the container; the fragments are
 * made on first selection and then hidden and shown.
 */
public class BottomBar extends LinearLayout {
    /**
     * View id that fragments are added into; it stays 0 until setContainer runs, so setContainer
     * must be called before build.
     */
    private int containerId;
    /**
     * Colours come from Color.parseColor; if setTitleBeforeAndAfterColor is never called, both
     * stay 0, which is fully transparent.
     */
    private int titleColorBefore;
    private int titleColorAfter;
    /**
     * Title size is in sp; icon sizes are in dp and are turned into pixels in build.
     */
    private int titleSize = 12;
    private int iconWidth = 20;
    private int iconHeight = 20;
    /**
     * Defaults to 0, so build selects the first tab unless told otherwise.
     */
    private int firstChecked;
    private final List<Class<?>> fragmentClasses = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> iconsBefore = new ArrayList<>();
    private final List<Integer> iconsAfter = new ArrayList<>();
    /**
     * One slot per tab, null until that tab is first selected, so a fragment is only made when it
     * is first needed.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    /**
     * -1 means no fragment is shown yet, so the first select has nothing to hide.
     */
    private int current = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public BottomBar setTitleBeforeAndAfterColor(String before, String after) {
        titleColorBefore = Color.parseColor(before);
        titleColorAfter = Color.parseColor(after);
        return this;
    }

    public BottomBar setTitleSize(int sp) {
        titleSize = sp;
        return this;
    }

    public BottomBar setIconWidth(int dp) {
        iconWidth = dp;
        return this;
    }

    public BottomBar setIconHeight(int dp) {
        iconHeight = dp;
        return this;
    }

    public BottomBar setFirstChecked(int index) {
        firstChecked = index;
        return this;
    }

    /**
     * The order of calls fixes the tab order. The class must be a Fragment with a public
     * no-argument constructor, or select fails when it first creates it.
     */
    public BottomBar addItem(Class<?> fragmentClass, String title, int iconBefore, int iconAfter) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        iconsBefore.add(iconBefore);
        iconsAfter.add(iconAfter);
        fragments.add(null);
        return this;
    }

    /**
     * Can run again: the views are rebuilt, but fragments and current are kept, so a fragment
     * already added is shown again rather than added twice.
     */
    public void build() {
        removeAllViews();
        icons.clear();
        titleViews.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            // dp times screen density gives pixels, truncated: 20 dp at density 2.75 is 55 px.
            tab.addView(icon, new LayoutParams((int) (iconWidth * density), (int) (iconHeight * density)));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            tab.addView(title);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            // Width 0 with weight 1 splits the bar evenly; three tabs each get a third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            titleViews.add(title);
        }
        select(firstChecked);
    }

    /**
     * Colours run first, so a tap on the current tab still repaints the tabs even though no
     * transaction follows.
     */
    private void select(int index) {
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setImageResource(i == index ? iconsAfter.get(i) : iconsBefore.get(i));
            titleViews.get(i).setTextColor(i == index ? titleColorAfter : titleColorBefore);
        }
        if (index == current) return;
        // Throws ClassCastException if the bar sits in a context that is not a FragmentActivity.
        FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
        }
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            try {
                // A reflection failure surfaces as IllegalStateException and leaves the slot null.
                fragment = (Fragment) fragmentClasses.get(index).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            fragments.set(index, fragment);
            transaction.add(containerId, fragment);
        } else {
            transaction.show(fragment);
        }
        // commit is asynchronous; current is updated at once, so a quick second tap compares
        // against the new index.
        transaction.commit();
        current = index;
    }
}
