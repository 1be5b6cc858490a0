/*
 * Connects AuthenticationShiNeiKuaiCheActivity's layout views to its fields through ButterKnife
 * and undoes that in unbind(). The constructor binds four image views that are both stored on the
 * activity and clickable, four text views that are only stored, and two views that are only
 * clickable. Every click goes through a debouncing listener to the activity's one
 * onClickButton(View) method. The six clickable views are also kept here, so that unbind(), which
 * may run only once, can remove their listeners.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class AuthenticationShiNeiKuaiCheActivity_ViewBinding implements Unbinder {
  private AuthenticationShiNeiKuaiCheActivity target;

  private View shenfenzhengzhengmianView;

  private View shenfenzhengfanmianView;

  private View jiashizhengzhuyeView;

  private View jiashizhengfuyeView;

  private View nextView;

  private View linSuozaichengshiView;

  public AuthenticationShiNeiKuaiCheActivity_ViewBinding(
      AuthenticationShiNeiKuaiCheActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationShiNeiKuaiCheActivity_ViewBinding(
      final AuthenticationShiNeiKuaiCheActivity target, View source) {
    // The listeners capture the final parameter, so they keep reaching the activity after
    // this.target is cleared unless unbind() removes them.
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field or method, when the id is
    // missing; castView fails the same way when the view is not an ImageView.
    View view;
    view = Utils.findRequiredView(source, R.id.img_shenfenzhengzhengmian, "field 'imgShenfenzhengzhengmian' and method 'onClickButton'");
    target.imgShenfenzhengzhengmian = Utils.castView(view, R.id.img_shenfenzhengzhengmian, "field 'imgShenfenzhengzhengmian'", ImageView.class);
    shenfenzhengzhengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shenfenzhengfanmian, "field 'imgShenfenzhengfanmian' and method 'onClickButton'");
    target.imgShenfenzhengfanmian = Utils.castView(view, R.id.img_shenfenzhengfanmian, "field 'imgShenfenzhengfanmian'", ImageView.class);
    shenfenzhengfanmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jiashizhengzhuye, "field 'imgJiashizhengzhuye' and method 'onClickButton'");
    target.imgJiashizhengzhuye = Utils.castView(view, R.id.img_jiashizhengzhuye, "field 'imgJiashizhengzhuye'", ImageView.class);
    jiashizhengzhuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jiashizhengfuye, "field 'imgJiashizhengfuye' and method 'onClickButton'");
    target.imgJiashizhengfuye = Utils.castView(view, R.id.img_jiashizhengfuye, "field 'imgJiashizhengfuye'", ImageView.class);
    jiashizhengfuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    // textChengshi is bound as a plain TextView and the other three as EditText, so the layout
    // must use matching widget types at these ids.
    target.textChengshi = Utils.findRequiredViewAsType(source, R.id.text_chengshi, "field 'textChengshi'", TextView.class);
    target.textXingming = Utils.findRequiredViewAsType(source, R.id.text_xingming, "field 'textXingming'", EditText.class);
    target.textShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.text_shenfenzhenghao, "field 'textShenfenzhenghao'", EditText.class);
    target.textShenlingriqi = Utils.findRequiredViewAsType(source, R.id.text_shenlingriqi, "field 'textShenlingriqi'", EditText.class);
    // next and lin_suozaichengshi have no activity field. The fields in this class are the
    // binding's only reference to them, and unbind() uses those fields to remove their listeners.
    view = Utils.findRequiredView(source, R.id.next, "method 'onClickButton'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_suozaichengshi, "method 'onClickButton'");
    linSuozaichengshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind() stops at the null check with
    // IllegalStateException.
    AuthenticationShiNeiKuaiCheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShenfenzhengzhengmian = null;
    target.imgShenfenzhengfanmian = null;
    target.imgJiashizhengzhuye = null;
    target.imgJiashizhengfuye = null;
    target.textChengshi = null;
    target.textXingming = null;
    target.textShenfenzhenghao = null;
    target.textShenlingriqi = null;

    // Each listener holds the activity, so detaching it drops that reference, and a later click on
    // these views no longer reaches onClickButton.
    shenfenzhengzhengmianView.setOnClickListener(null);
    shenfenzhengzhengmianView = null;
    shenfenzhengfanmianView.setOnClickListener(null);
    shenfenzhengfanmianView = null;
    jiashizhengzhuyeView.setOnClickListener(null);
    jiashizhengzhuyeView = null;
    jiashizhengfuyeView.setOnClickListener(null);
    jiashizhengfuyeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    linSuozaichengshiView.setOnClickListener(null);
    linSuozaichengshiView = null;
  }
}
