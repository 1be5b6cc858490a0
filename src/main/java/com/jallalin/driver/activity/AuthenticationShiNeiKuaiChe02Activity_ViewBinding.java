/*
 * Connects the views of AuthenticationShiNeiKuaiChe02Activity's layout to that activity's fields
 * through ButterKnife, and disconnects them again. The constructor looks up each required view by
 * resource id, checks it against the declared widget class and stores it on the activity. For
 * clickable views it also installs a DebouncingOnClickListener that forwards every click to the
 * activity's single onClickButton(View) method. Every view that gets a listener is also kept in
 * this object's own fields, so that unbind() can detach it later. unbind() can follow construction
 * only once; it clears the activity's fields and every listener set here.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class AuthenticationShiNeiKuaiChe02Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind(), and that null is how a second unbind() call is
   * detected.
   */
  private AuthenticationShiNeiKuaiChe02Activity target;

  /**
   * Clickable views are held here as well as on the activity, because the lin_ rows and the three
   * tijiaoshenhe views have no activity field, and unbind() needs every clickable view to remove
   * its listener.
   */
  private View xingshizhengzhuyeView;

  private View xingshizhengfuyeView;

  private View baoxiandanView;

  private View jiashiyuanzigezhengView;

  private View yunyingxukezhengView;

  private View cheshenzhaoView;

  private View cheliangyunshuzhengView;

  private View linCheliangyanseView;

  private View linKuaidaxingView;

  private View linShushixingView;

  private View linFenlusijiView;

  private View linHuoyunsijiView;

  private View linKuaichesiji03View;

  private View linHuoyunsiji03View;

  private View tijiaoshenheView;

  private View huoyunTijiaoshenhe02View;

  private View fenliuTijiaoshenhe03View;

  private View linHuoyunchexing02View;

  private View linFukuanfangshiView;

  public AuthenticationShiNeiKuaiChe02Activity_ViewBinding(
      AuthenticationShiNeiKuaiChe02Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationShiNeiKuaiChe02Activity_ViewBinding(
      final AuthenticationShiNeiKuaiChe02Activity target, View source) {
    // The listeners below capture the final parameter rather than this.target, so they keep
    // calling the activity even after unbind() nulls this.target; that is why unbind() also
    // removes every listener.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent under source or the view is not of the given class, so every id bound here must exist
    // in the layout with a matching widget type.
    target.textWuliaojiage = Utils.findRequiredViewAsType(source, R.id.text_wuliaojiage, "field 'textWuliaojiage'", TextView.class);
    target.imgWuliao01 = Utils.findRequiredViewAsType(source, R.id.img_wuliao01, "field 'imgWuliao01'", ImageView.class);
    target.imgWuliao02 = Utils.findRequiredViewAsType(source, R.id.img_wuliao02, "field 'imgWuliao02'", ImageView.class);
    target.imgWuliao03 = Utils.findRequiredViewAsType(source, R.id.img_wuliao03, "field 'imgWuliao03'", ImageView.class);
    // One local is reused for each view that needs a listener, whether or not it also fills an
    // activity field.
    View view;
    // A view that needs both a field and a click handler is looked up once, and castView then
    // checks its type; the description names both the field and the method so a failure message
    // shows both uses.
    view = Utils.findRequiredView(source, R.id.img_xingshizhengzhuye, "field 'imgXingshizhengzhuye' and method 'onClickButton'");
    target.imgXingshizhengzhuye = Utils.castView(view, R.id.img_xingshizhengzhuye, "field 'imgXingshizhengzhuye'", ImageView.class);
    xingshizhengzhuyeView = view;
    // The debouncing listener drops a click that arrives before the main thread runs the re-enable
    // step posted by the previous click; ButterKnife shares that flag across all such listeners,
    // so a fast second tap on any bound view is ignored. Every listener here calls the same
    // onClickButton, which has to tell views apart by the View it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xingshizhengfuye, "field 'imgXingshizhengfuye' and method 'onClickButton'");
    target.imgXingshizhengfuye = Utils.castView(view, R.id.img_xingshizhengfuye, "field 'imgXingshizhengfuye'", ImageView.class);
    xingshizhengfuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    // These five inputs are bound as EditText, whereas textWuliaojiage, textCheliangyanse and the
    // other text views are bound as TextView; changing a widget type in the layout requires
    // changing both the class passed here and the activity field.
    target.textChepaihao = Utils.findRequiredViewAsType(source, R.id.text_chepaihao, "field 'textChepaihao'", EditText.class);
    target.textCheliangsuoyouren = Utils.findRequiredViewAsType(source, R.id.text_cheliangsuoyouren, "field 'textCheliangsuoyouren'", EditText.class);
    target.textXingshizhengzhuceriqi = Utils.findRequiredViewAsType(source, R.id.text_xingshizhengzhuceriqi, "field 'textXingshizhengzhuceriqi'", EditText.class);
    target.textFadongjihao = Utils.findRequiredViewAsType(source, R.id.text_fadongjihao, "field 'textFadongjihao'", EditText.class);
    target.textChejiahao = Utils.findRequiredViewAsType(source, R.id.text_chejiahao, "field 'textChejiahao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_baoxiandan, "field 'imgBaoxiandan' and method 'onClickButton'");
    target.imgBaoxiandan = Utils.castView(view, R.id.img_baoxiandan, "field 'imgBaoxiandan'", ImageView.class);
    baoxiandanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jiashiyuanzigezheng, "field 'imgJiashiyuanzigezheng' and method 'onClickButton'");
    target.imgJiashiyuanzigezheng = Utils.castView(view, R.id.img_jiashiyuanzigezheng, "field 'imgJiashiyuanzigezheng'", ImageView.class);
    jiashiyuanzigezhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_yunyingxukezheng, "field 'imgYunyingxukezheng' and method 'onClickButton'");
    target.imgYunyingxukezheng = Utils.castView(view, R.id.img_yunyingxukezheng, "field 'imgYunyingxukezheng'", ImageView.class);
    yunyingxukezhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cheshenzhao, "field 'imgCheshenzhao' and method 'onClickButton'");
    target.imgCheshenzhao = Utils.castView(view, R.id.img_cheshenzhao, "field 'imgCheshenzhao'", ImageView.class);
    cheshenzhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cheliangyunshuzheng, "field 'imgCheliangyunshuzheng' and method 'onClickButton'");
    target.imgCheliangyunshuzheng = Utils.castView(view, R.id.img_cheliangyunshuzheng, "field 'imgCheliangyunshuzheng'", ImageView.class);
    cheliangyunshuzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.textCheliangyanse = Utils.findRequiredViewAsType(source, R.id.text_cheliangyanse, "field 'textCheliangyanse'", TextView.class);
    target.imgKuaidaxing = Utils.findRequiredViewAsType(source, R.id.img_kuaidaxing, "field 'imgKuaidaxing'", ImageView.class);
    target.textKuaidaxing = Utils.findRequiredViewAsType(source, R.id.text_kuaidaxing, "field 'textKuaidaxing'", TextView.class);
    target.imgShushixing = Utils.findRequiredViewAsType(source, R.id.img_shushixing, "field 'imgShushixing'", ImageView.class);
    target.textShushixing = Utils.findRequiredViewAsType(source, R.id.text_shushixing, "field 'textShushixing'", TextView.class);
    target.imgFenliusiji = Utils.findRequiredViewAsType(source, R.id.img_fenliusiji, "field 'imgFenliusiji'", ImageView.class);
    target.imgHuoyunsiji = Utils.findRequiredViewAsType(source, R.id.img_huoyunsiji, "field 'imgHuoyunsiji'", ImageView.class);
    // kuaiche01, huoyun02, fenliu03 and llWuliaoFee are bound as LinearLayout, so the layout must
    // use LinearLayout or a subclass at these ids.
    target.kuaiche01 = Utils.findRequiredViewAsType(source, R.id.kuaiche01, "field 'kuaiche01'", LinearLayout.class);
    target.huoyun02 = Utils.findRequiredViewAsType(source, R.id.huoyun02, "field 'huoyun02'", LinearLayout.class);
    target.fenliu03 = Utils.findRequiredViewAsType(source, R.id.fenliu03, "field 'fenliu03'", LinearLayout.class);
    target.imgKuaichesiji03 = Utils.findRequiredViewAsType(source, R.id.img_kuaichesiji03, "field 'imgKuaichesiji03'", ImageView.class);
    target.imgHuoyunsiji03 = Utils.findRequiredViewAsType(source, R.id.img_huoyunsiji03, "field 'imgHuoyunsiji03'", ImageView.class);
    target.textHuoyunchexing02 = Utils.findRequiredViewAsType(source, R.id.text_huoyunchexing02, "field 'textHuoyunchexing02'", TextView.class);
    target.textFukuanfangshi = Utils.findRequiredViewAsType(source, R.id.text_fukuanfangshi, "field 'textFukuanfangshi'", TextView.class);
    target.llWuliaoFee = Utils.findRequiredViewAsType(source, R.id.ll_wuliao_fee, "field 'llWuliaoFee'", LinearLayout.class);
    // From here on, views get only a listener. The description names just the method, no activity
    // field is set, and the field in this class is the only reference the binding keeps.
    view = Utils.findRequiredView(source, R.id.lin_cheliangyanse, "method 'onClickButton'");
    linCheliangyanseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kuaidaxing, "method 'onClickButton'");
    linKuaidaxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shushixing, "method 'onClickButton'");
    linShushixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_fenliusiji, "method 'onClickButton'");
    linFenlusijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_huoyunsiji, "method 'onClickButton'");
    linHuoyunsijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kuaichesiji03, "method 'onClickButton'");
    linKuaichesiji03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_huoyunsiji03, "method 'onClickButton'");
    linHuoyunsiji03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    // These three views are wired the same way as the rows above. Any difference in what a click
    // does comes only from how onClickButton handles the view it receives.
    view = Utils.findRequiredView(source, R.id.tijiaoshenhe, "method 'onClickButton'");
    tijiaoshenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoyun_tijiaoshenhe02, "method 'onClickButton'");
    huoyunTijiaoshenhe02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenliu_tijiaoshenhe03, "method 'onClickButton'");
    fenliuTijiaoshenhe03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_huoyunchexing02, "method 'onClickButton'");
    linHuoyunchexing02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_fukuanfangshi, "method 'onClickButton'");
    linFukuanfangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding; it undoes everything the two-argument constructor set
   * up.
   */
  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below. Nulling this.target
    // first marks the binding as spent, so any later call fails at the check with
    // IllegalStateException.
    AuthenticationShiNeiKuaiChe02Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set. Activity code that touches these views after
    // unbind() would get a NullPointerException.
    target.textWuliaojiage = null;
    target.imgWuliao01 = null;
    target.imgWuliao02 = null;
    target.imgWuliao03 = null;
    target.imgXingshizhengzhuye = null;
    target.imgXingshizhengfuye = null;
    target.textChepaihao = null;
    target.textCheliangsuoyouren = null;
    target.textXingshizhengzhuceriqi = null;
    target.textFadongjihao = null;
    target.textChejiahao = null;
    target.imgBaoxiandan = null;
    target.imgJiashiyuanzigezheng = null;
    target.imgYunyingxukezheng = null;
    target.imgCheshenzhao = null;
    target.imgCheliangyunshuzheng = null;
    target.textCheliangyanse = null;
    target.imgKuaidaxing = null;
    target.textKuaidaxing = null;
    target.imgShushixing = null;
    target.textShushixing = null;
    target.imgFenliusiji = null;
    target.imgHuoyunsiji = null;
    target.kuaiche01 = null;
    target.huoyun02 = null;
    target.fenliu03 = null;
    target.imgKuaichesiji03 = null;
    target.imgHuoyunsiji03 = null;
    target.textHuoyunchexing02 = null;
    target.textFukuanfangshi = null;
    target.llWuliaoFee = null;

    // Listeners are detached as well as dropped, because each anonymous listener holds the
    // activity. A view that outlived the activity would otherwise keep it reachable and still
    // forward clicks to onClickButton.
    xingshizhengzhuyeView.setOnClickListener(null);
    xingshizhengzhuyeView = null;
    xingshizhengfuyeView.setOnClickListener(null);
    xingshizhengfuyeView = null;
    baoxiandanView.setOnClickListener(null);
    baoxiandanView = null;
    jiashiyuanzigezhengView.setOnClickListener(null);
    jiashiyuanzigezhengView = null;
    yunyingxukezhengView.setOnClickListener(null);
    yunyingxukezhengView = null;
    cheshenzhaoView.setOnClickListener(null);
    cheshenzhaoView = null;
    cheliangyunshuzhengView.setOnClickListener(null);
    cheliangyunshuzhengView = null;
    linCheliangyanseView.setOnClickListener(null);
    linCheliangyanseView = null;
    linKuaidaxingView.setOnClickListener(null);
    linKuaidaxingView = null;
    linShushixingView.setOnClickListener(null);
    linShushixingView = null;
    linFenlusijiView.setOnClickListener(null);
    linFenlusijiView = null;
    linHuoyunsijiView.setOnClickListener(null);
    linHuoyunsijiView = null;
    linKuaichesiji03View.setOnClickListener(null);
    linKuaichesiji03View = null;
    linHuoyunsiji03View.setOnClickListener(null);
    linHuoyunsiji03View = null;
    tijiaoshenheView.setOnClickListener(null);
    tijiaoshenheView = null;
    huoyunTijiaoshenhe02View.setOnClickListener(null);
    huoyunTijiaoshenhe02View = null;
    fenliuTijiaoshenhe03View.setOnClickListener(null);
    fenliuTijiaoshenhe03View = null;
    linHuoyunchexing02View.setOnClickListener(null);
    linHuoyunchexing02View = null;
    linFukuanfangshiView.setOnClickListener(null);
    linFukuanfangshiView = null;
  }
}
