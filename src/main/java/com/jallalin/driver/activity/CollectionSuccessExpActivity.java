/*
 * When the face-collection success screen's return action runs, the parent behaviour goes first,
 * then the activity named by mDestroyType is destroyed through BaseApp, and finally this screen
 * finishes.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.ui.CollectionSuccessActivity;
import com.jallalin.driver.base.BaseApp;

public class CollectionSuccessExpActivity extends CollectionSuccessActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public void onReturnHome(View view) {
    super.onReturnHome(view);
    // Only these two names are matched. Any other mDestroyType destroys nothing.
    if ("FaceLivenessExpActivity".equals(mDestroyType)) {
      BaseApp.destroyActivity("FaceLivenessExpActivity");
    }

    if ("FaceDetectExpActivity".equals(mDestroyType)) {
      BaseApp.destroyActivity("FaceDetectExpActivity");
    }

    finish();
  }
}
