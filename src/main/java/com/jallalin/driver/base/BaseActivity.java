/*
 * Subclasses supply a layout id, title and button text, and may supply a presenter; onCreate runs
 * the fixed setup. The BaseView methods wrap Intent building and the input method service, so
 * presenters can navigate and toggle the keyboard through the view.
 */
package com.jallalin.driver.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.services.core.AMapException;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the content view (when it has one), creates and attaches the presenter, binds the views,
 * then runs the init hooks, which may use the bound views.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Null unless createPresenter is overridden; when present it is attached to this activity
     * before any hook runs.
     */
    protected P presenter;
    /**
     * The android.R.id.content frame, not the root of the inflated layout.
     */
    protected View rootView;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    protected abstract String provideButton();

    public P createPresenter() {
        return null;
    }

    protected void initAllMembersView() {
    }

    /**
     * onCreate catches only AMapException, printing it and carrying on; any other exception ends
     * onCreate.
     */
    protected void initThings(Bundle savedInstanceState) throws AMapException {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 means the subclass sets no layout here; provideContentViewId is called twice, so it
        // must return the same value each time.
        if (provideContentViewId() != 0) {
            setContentView(provideContentViewId());
        }
        rootView = findViewById(android.R.id.content);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Binding follows setContentView so the annotated views exist, and precedes the hooks that
        // use them.
        ButterKnife.bind(this);
        initAllMembersView();
        try {
            initThings(savedInstanceState);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivity(Class classInfo) {
        startActivity(new Intent(this, classInfo));
    }

    @Override
    public void startActivity(Class model, Bundle bundle) {
        startActivity(new Intent(this, model).putExtras(bundle));
    }

    @Override
    public void startActivityForResult(Class classInfo, int requestCode) {
        startActivityForResult(new Intent(this, classInfo), requestCode);
    }

    @Override
    public void startActivityForResult(Class classInfo, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, classInfo).putExtras(bundle), requestCode);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void hideSoftMethod(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void showSoftInput(View view) {
        // Focus comes first, since the keyboard is shown for the focused view.
        view.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
