/*
 * Runs the shared Jobs checks on this app's two activities.
 */
package com.lanrilin.anayoaoa;

import com.lanrilin.Jobs;

public class JobsTest extends Jobs {
    public JobsTest() {
        super(run.class, MainActivity.class);
    }
}
