package com.ralnevan.insight;

import java.util.Map;

// Stand-in for the crash SDK's AttachUserData (not in the tree): extra data attached to a crash report.
public interface AttachUserData {
    Map<? extends String, ? extends String> getUserData(CrashType type);
}
