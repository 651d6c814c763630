/*
 * Static logging facade over android.util.Log for the whole app: configure() stores two tags and
 * two flags in static fields, and every later call reads them. General messages go out under tag,
 * prefixed with the class's simple name. The lifecycle helpers go through logWithName under
 * debugTag, with the callback name. Until configure() runs, both tags are null.
 */
package com.tt.logging;

import android.util.Log;

public class Logger {

    private static String tag;
    private static String debugTag;
    private static boolean quiet = false;
    private static boolean verbose = false;

    /**
     * Silenced by quiet alone; unlike logClassVerbose, verbose does not override it here.
     */
    public static void logClass(Class<?> aClass, String msg) {
        if(!quiet) {
            String message = aClass.getSimpleName() + " | " + msg;
            Log.i(tag, message);
        }
    }

    public static void logOnCreate(Object o) {
        logWithName(o, "onCreate");
    }

    private static void logWithName(Object o, String method) {
        // Verbose wins over quiet: output is skipped only when quiet is true and verbose is false.
        if(!quiet || verbose) {
            String message = o.getClass().getSimpleName() + " | " + method;
            Log.i(debugTag, message);
        }
    }

    public static void configure(String tag,
                                 String appName,
                                 boolean quiet,
                                 boolean verbose) {
        Logger.tag = tag;
        Logger.debugTag = appName;
        Logger.quiet = quiet;
        Logger.verbose = verbose;
    }

    public static void logClassVerbose(Class<?> aClass, String msg) {
        if(!quiet || verbose) {
            String message = aClass.getSimpleName() + " | " + msg;
            Log.i(tag, message);
        }
    }

    public static void logOnStart(Object o) {
        logWithName(o, "onStart");
    }

    public static void logOnRestart(Object o) {
        logWithName(o, "onRestart");
    }
    public static void logOnResume(Object o) {
        logWithName(o, "onResume");
    }
    public static void logOnRestoreInstanceState(Object o){
        logWithName(o,"onRestoreInstanceState");
    }
    public static void logOnPause(Object o) {
        logWithName(o, "onPause");
    }
    public static void logOnStop(Object o) {
        logWithName(o, "onStop");
    }
    public static void logOnDestroy(Object o) {
        logWithName(o, "onDestory");
    }

}
