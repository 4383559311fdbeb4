/*
 * Routes the launch after a 100 ms delay. onCreate schedules a runnable that opens HomeActivity
 * when SessionPrefs.isLoggedIn() is true and LoginActivity otherwise, then finishes this activity.
 */
package com.renlavel.gps.tracker.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.login.LoginActivity;

public class SplashActivity extends AppCompatActivity {

    private void openNextScreen() {

        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here because onCreate calls this, so run executes on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent nextScreen;
                if (SessionPrefs.isLoggedIn()) {
                    nextScreen = new Intent(SplashActivity.this, HomeActivity.class);
                } else {
                    nextScreen = new Intent(SplashActivity.this, LoginActivity.class);
                }
                startActivity(nextScreen);
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                SplashActivity.this.finish();
            }
        }, 100L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openNextScreen();
    }
}
