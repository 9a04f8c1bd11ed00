package com.ralnevan.insight;

import java.util.Map;

// Stand-in for the crash SDK's AttachUserData (not in the tree): extra data a host attaches to a crash report.
public interface AttachUserData {
    Map<? extends String, ? extends String> getUserData(CrashType type);
}
