/*
 * Sets the activity_main layout when the activity is created and then configures the bottom_bar
 * view as a four-tab bar. Each tab pairs a fragment class with a title and two drawables, and
 * fl_content is passed as the bar's container.
 */
package com.jallalin.driver;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jallalin.driver.R;
import com.jallalin.driver.fragment.Home2Fragment;
import com.jallalin.driver.fragment.Home3Fragment;
import com.jallalin.driver.fragment.Home4Fragment;
import com.jallalin.driver.fragment.HomeFragment;
import com.jallalin.driver.widget.BottomBar;

/**
 * 主界面
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView runs after setContentView because its findViewById call needs the inflated
        // layout, and bottom_bar would not be found before then.
        initView();
    }

    public void initView() {
        BottomBar bottombar = findViewById(R.id.bottom_bar);
        // Each setter returns the bar, so the calls chain. build() comes last, after all four
        // addItem calls have registered their fragment class, title and two icons. Index 0 passed
        // to setFirstChecked refers to the first item added.
        bottombar.setContainer(R.id.fl_content).setTitleBeforeAndAfterColor("#000000", "#db2323")//tab文字选中与非选中颜色
                .setTitleSize(12)//tab文字大小
                .setIconWidth(25).setIconHeight(25)
                .setFirstChecked(0)//默认选中下标
                .addItem(HomeFragment.class, "首页", R.drawable.one_shouye, R.drawable.one_shouye1)
                .addItem(Home2Fragment.class, "订单", R.drawable.one_dingdan, R.drawable.one_dingdan1)
                .addItem(Home3Fragment.class, "消息", R.drawable.one_shouye, R.drawable.one_shouye1)
                .addItem(Home4Fragment.class, "我的", R.drawable.one_wode, R.drawable.one_wode1)
                .build();
    }

}
