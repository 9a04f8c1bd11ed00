package com.ralnevan.insight;

// Stand-in for the crash SDK's Npth facade (not in the tree): uploads are never stopped.
public class Npth {
    public static boolean isStopUpload() {
        return false;
    }
}
