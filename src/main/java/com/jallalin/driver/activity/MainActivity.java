/*
 * Activity that only runs the base onCreate, and it sets no content view.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
