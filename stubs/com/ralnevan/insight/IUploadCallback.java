package com.ralnevan.insight;

// Stand-in for the crash SDK's IUploadCallback (not in the tree): handed through with an event upload.
public interface IUploadCallback {
}
