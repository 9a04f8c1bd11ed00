package com.ralnevan.insight.log;

import java.util.List;

// Stand-in for the crash SDK's alog instance (the alog library can't be had): its log files.
public interface ILog {
    void asyncFlush();

    List<String> getFiles(long fromSeconds, long toSeconds);
}
