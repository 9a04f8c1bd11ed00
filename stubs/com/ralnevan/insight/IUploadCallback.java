package com.ralnevan.insight;

// Stand-in for the crash SDK's IUploadCallback (not in the tree): an upload's callback (only its type is named).
public interface IUploadCallback {
}
