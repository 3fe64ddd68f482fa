/*
 * Decides at each launch whether the consent screen must come first, keyed on one stored boolean
 * and a static callback slot on Yssm.
 */
package com.example.carson_ho.webview_demo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.carson_ho.webview_demo.Yssm;
import com.wzso.erxonv.nearme.gamecenter.R;

/**
 * Launcher. Shows the splash; until the "yssm" flag is true in the "person" preferences it starts
 * Yssm, and closes itself when Yssm reports through authCallback that the user agreed.
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A missing key reads as false, so a first launch always goes to Yssm; once the flag is
        // stored this branch is skipped and the splash stays alone.
        if (!getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("yssm", false)) {
            // Set before startActivity so Yssm finds it, replacing any callback the static field
            // held; isAuth is ignored, so the splash finishes whatever value arrives.
            Yssm.authCallback = new Yssm.authCallback() {
                @Override
                public void callback(boolean isAuth) {
                    SplashActivity.this.finish();
                }
            };
            Intent it = new Intent();
            it.setClass(SplashActivity.this, Yssm.class);
            startActivity(it);
        }
    }
}
