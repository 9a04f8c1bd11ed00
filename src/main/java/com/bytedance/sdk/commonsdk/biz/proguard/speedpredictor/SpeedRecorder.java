package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;
import com.bytedance.vcloud.networkpredictor.SpeedPredictorResultCollection;

import java.util.ArrayList;
import java.util.Map;

/**
 * Contract for storing speed records with DNS data per host and answering queries on them. It
 * returns current and past result collections, hosts ordered by a sort key, the speed at a level,
 * and the maximum and average speeds. setRange takes a range and a maximum.
 */
public interface SpeedRecorder {
     void addRecord(ISpeedRecordOld record, Map<String,Integer> dnsMap);

     void saveRecord(String key, Map<String,Integer> dnsMap);

     SpeedPredictorResultCollection getResults();

     SpeedPredictorResultCollection getHistory();

     void setRange(long range, long max);

     ArrayList<String> getHosts(int sortBy);

     float getSpeedAt(int level);

     float getMaxSpeed();

     float getAverageSpeed();
}
