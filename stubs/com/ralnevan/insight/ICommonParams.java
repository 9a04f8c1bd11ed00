package com.ralnevan.insight;

import java.util.List;
import java.util.Map;

// Stand-in for the crash SDK's ICommonParams (not in the tree): the host's common report parameters.
public interface ICommonParams {
    Map<String, Object> getCommonParams();

    String getSessionId();

    long getUserId();

    String getDeviceId();

    List<String> getPatchInfo();

    Map<String, Integer> getPluginInfo();
}
