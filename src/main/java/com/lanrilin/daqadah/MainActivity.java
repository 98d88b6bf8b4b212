/*
 * Inflates the main layout and, on a click of the open view, starts this package's run activity.
 */
package com.lanrilin.daqadah;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: one button that opens run.
 */
public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Comes after setContentView, because the open view exists only once the layout is
        // inflated.
        findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, run.class));
            }
        });
    }
}
