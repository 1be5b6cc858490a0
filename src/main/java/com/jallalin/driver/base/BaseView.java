/*
 * Contract a presenter uses to make its screen navigate, finish, show or hide the soft keyboard,
 * and supply a Context.
 */
package com.jallalin.driver.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface BaseView {
    void startActivity(Class classInfo);

    void startActivity(Class model, Bundle bundle);

    void startActivityForResult(Class classInfo, int requestCode);

    void startActivityForResult(Class classInfo, Bundle bundle, int requestCode);

    void finishActivity();

    void hideSoftMethod(View view);

    void showSoftInput(View view);

    Context getContext();
}
