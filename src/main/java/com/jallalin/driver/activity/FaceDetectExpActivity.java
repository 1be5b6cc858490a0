package com.jallalin.driver.activity;

/**
 * Plain face detection screen (BaseApp.isActionLive false); stands behind the same licence check.
 */
public class FaceDetectExpActivity extends FaceLivenessExpActivity {
}
