package com.sdk.statistic;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Runs the scheduled statistics job.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class StatisticsJobService extends JobService {
    public StatisticsJobService() {
    }

    @Override
    public boolean onStartJob(JobParameters params) {

        // Only job id 0 schedules the upload check; any other id finishes at once without work.
        if (params.getJobId() == 0) {
            StatisticsManager.Companion.getInstance().scheduleUploadCheck();
        }
        return false; // Answers the question: "Is there still work going on?"
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false; // Answers the question: "Should this job be retried?"
    }
}
