package com.ralnevan.applog;

// Stand-in for the crash SDK's view of the analytics SDK (not in the tree): no analytics instance
// runs under an SDK's aid here, so there is no device id from it.
public class AppLog {
    public static AppLog getInstance(String aid) {
        return null;
    }

    public String getDid() {
        return null;
    }
}
