/*
 * Stand-in for Google Fit (play-services-fitness, not served by Maven Central): the data sets of one time bucket of an aggregated read. The stand-in history holds no
 * data, so its reads return no buckets.
 */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public class Bucket {

    private final List<DataSet> dataSets = new ArrayList<>();

    private Bucket() {
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
