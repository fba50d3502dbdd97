/*
 * Keeps Robolectric's record of each enqueue by calling super, then runs the work synchronously.
 * By the time enqueue returns, the JobIntentService's work is done, and only callbacks it posted
 * are still waiting on the main looper.
 */
package com.ce.testing;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;

/**
 * The host's job runner under Robolectric: Robolectric's JobScheduler only records enqueued work,
 * so the JobIntentServices that the SDK enqueues would never run. This shadow runs each enqueued
 * work item at once, on the calling thread, through the service's own onHandleWork.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class RunningJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    @Override
    @Implementation
    public int enqueue(JobInfo job, JobWorkItem work) {
        // super runs first so that the job is still recorded and its result code is the one
        // returned.
        int result = super.enqueue(job, work);
        try {
            Class<?> type = Class.forName(job.getService().getClassName());
            @SuppressWarnings("unchecked")
            JobIntentService service = Robolectric.buildService((Class<JobIntentService>) type).create().get();
            Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            onHandleWork.invoke(service, work.getIntent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not run job " + job.getService(), e);
        }
        return result;
    }
}
