/*
 * Initializes MDPLocationCollectionManager with a fixed server base address when the application
 * starts, but only in the process whose name equals the package name. Any other process of this
 * app that runs onCreate skips initialization.
 */
package com.example.flutter_proj;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.alct.mdp.MDPLocationCollectionManager;

import java.util.List;

public class LocationApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        // By default the main process is named after the package. If the lookup returns an empty
        // string, initialization is skipped.
        if (context.getPackageName().equals(getCurrentProcessName(context))) {
            MDPLocationCollectionManager.initialize(this, "http://203.0.113.25:31002/freight-tax");
        }
    }

    /**
     * Scans the running app processes for this pid and returns the matching name, or an empty
     * string when none is found.
     */
    private static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if(runningAppProcesses != null && manager.getRunningAppProcesses().size()>0){
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        }
        return processName;
    }
}
