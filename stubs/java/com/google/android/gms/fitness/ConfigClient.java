/*
 * Stand-in for Google Fit (play-services-fitness, not served by Maven Central): Fit settings. The stand-in keeps nothing, so turning Fit off for the app is done at once.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigClient {

    ConfigClient() {
    }

    public Task<Void> disableFit() {
        return Tasks.forResult(null);
    }
}
