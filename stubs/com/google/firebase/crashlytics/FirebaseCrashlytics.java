// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (not served): records and sends
// nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() { }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Ignored; Crashlytics attaches it to crash reports.
     */
    public void setCustomKey(String key, String value) { }
}
