/*
 * Main activity that sets the home layout and needs two Back presses within two seconds before it
 * exits.
 */
package com.renteria.livematch21;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.MainActivityResetRunnable;

/**
 * The main screen; its layout holds HomeFragment.
 */
public class MainActivity2 extends AppCompatActivity {

    /**
     * Set by the first Back and cleared by MainActivityResetRunnable 2 s later.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onBackPressed() {
        // A second press while the flag is still set exits through the normal superclass path.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // Posted on the main looper so the reset runs on the UI thread. Once 2000 ms have passed,
        // the next Back shows the toast again.
        new Handler(Looper.getMainLooper()).postDelayed(new MainActivityResetRunnable(this), 2000);
    }
}
