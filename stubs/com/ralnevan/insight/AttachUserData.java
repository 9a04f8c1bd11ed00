package com.ralnevan.insight;

// Stand-in for the crash SDK's AttachUserData (not in the tree): extra data attached to a crash report (only its type is named).
public interface AttachUserData {
}
