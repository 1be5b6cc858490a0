/*
 * Shows a three-image swipeable intro with a row of page dots and leaves it for LoginActivity once
 * the user reaches the last page. Page changes update the dots, set flag and show or hide the
 * lijitiyan button. Both that button and a left swipe on the last page record the intro as seen
 * through BaseApp's model, then start login with a slide animation and finish. onTouch relies on
 * the flag set in onPageSelected to know that the last page is showing.
 */
package com.jallalin.driver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jallalin.driver.R;
import com.jallalin.driver.adapter.BasePagerAdapter;
import com.jallalin.driver.base.BaseApp;

import java.util.ArrayList;

/**
 * 引导页
 */
public class IntroActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    private Context context;
    private int[] images;
    private ImageView[] indicators = null;
    private TextView lijitiyan;
    private boolean flag = false;
    /**
     * The value -1 marks that no touch has been seen yet.
     */
    private float mLastX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_intro);
        context = this;
        images = new int[]{
                R.mipmap.yin1,
                R.mipmap.yin2,
                R.mipmap.yin3
        };
        initView();
    }

    private void initView() {
        ViewPager viewPager = findViewById(R.id.viewpage);
        LinearLayout indictor = findViewById(R.id.indicator);
        lijitiyan = findViewById(R.id.lijitiyan);
        lijitiyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getModel().setIsIntro("ok");
                startActivity(new Intent(context, LoginActivity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                finish();
            }
        });
        ArrayList<View> pages = new ArrayList<View>();
        // One dot is created per image, so indicators and images keep the same length; the first
        // dot starts focused because the pager opens on page 0.
        indicators = new ImageView[images.length];

        for (int i = 0; i < images.length; i++) {
            ImageView guideView = new ImageView(context);
            guideView.setImageResource(images[i]);
            pages.add(guideView);
            indicators[i] = new ImageView(context);
            indicators[i].setBackgroundResource(R.mipmap.ic_page_indicator02);
            if (i == 0)
                indicators[i].setBackgroundResource(R.mipmap.ic_page_indicator_focused02);
            indictor.addView(indicators[i]);
        }

        BasePagerAdapter adapter = new BasePagerAdapter(pages);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // The touch listener only watches swipes; the value onTouch returns decides whether the
        // pager still gets the event.
        viewPager.setOnTouchListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // With three images, flag is true only for index 2.
        flag = arg0 == (indicators.length - 1);
        // Focuses the selected dot, resets every other dot, and shows the button only while flag
        // is set.
        for (int i = 0; i < indicators.length; i++) {
            indicators[arg0].setBackgroundResource(R.mipmap.ic_page_indicator_focused02);
            if (arg0 != i) {
                indicators[i].setBackgroundResource(R.mipmap.ic_page_indicator02);
            }
            if (flag) {
                lijitiyan.setVisibility(View.VISIBLE);
            } else {
                lijitiyan.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Seeds mLastX from the first event if no ACTION_DOWN was seen, so a swipe whose down
        // event never reached this listener still has a start point.
        if (mLastX == -1) {
            mLastX = event.getRawX();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                // The distance is measured leftward in raw screen pixels: a down at 500 and an up
                // at 350 gives 150, which passes, while a rightward swipe gives a negative value
                // and never does.
                if (flag && (mLastX - event.getRawX()) > 120) {

                    // swiping left on the last page leaves the intro for login
                    BaseApp.getModel().setIsIntro("ok");
                    startActivity(new Intent(this, LoginActivity.class));
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    finish();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

}
