package com.ralnevan.insight;

// Stand-in for the crash SDK's IOOMCallback (not in the tree): an out-of-memory callback (only its type is named).
public interface IOOMCallback {
}
