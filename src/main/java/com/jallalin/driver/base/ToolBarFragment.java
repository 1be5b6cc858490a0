/*
 * Mirrors BaseActivity for fragments: onCreateView inflates the layout, optionally attaches a
 * presenter and binds the views. The BaseView methods route navigation and keyboard calls through
 * the fragment and its host.
 */
package com.jallalin.driver.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jallalin.driver.R;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates the content view, creates and attaches the presenter, binds the
 * views, then runs initAllMembersView, which may use them.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P presenter;
    /**
     * The inflated layout, unlike the content frame BaseActivity keeps.
     */
    protected View rootView;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public P createPresenter() {
        return null;
    }

    /**
     * Sets the tv_head text when the layout has that view; overrides must call super to keep the
     * title.
     */
    protected void initAllMembersView(View view) {
        TextView head = view.findViewById(R.id.tv_head);
        if (head != null) {
            head.setText(provideTitle());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        ButterKnife.bind(this, rootView);
        initAllMembersView(rootView);
        return rootView;
    }

    @Override
    public void startActivity(Class classInfo) {
        // getContext() is null while the fragment is detached, so these helpers are for attached
        // fragments only.
        startActivity(new Intent(getContext(), classInfo));
    }

    @Override
    public void startActivity(Class model, Bundle bundle) {
        startActivity(new Intent(getContext(), model).putExtras(bundle));
    }

    @Override
    public void startActivityForResult(Class classInfo, int requestCode) {
        // The fragment's own startActivityForResult, so the result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(new Intent(getContext(), classInfo), requestCode);
    }

    @Override
    public void startActivityForResult(Class classInfo, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(getContext(), classInfo).putExtras(bundle), requestCode);
    }

    @Override
    public void finishActivity() {
        // requireActivity and requireContext below throw IllegalStateException when the fragment
        // is not attached.
        requireActivity().finish();
    }

    @Override
    public void hideSoftMethod(View view) {
        ((InputMethodManager) requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void showSoftInput(View view) {
        view.requestFocus();
        ((InputMethodManager) requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
