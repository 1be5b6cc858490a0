// Stand-in for the AMap search SDK (it needs AMap's cloud): a drive path made of straight steps between its corner points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrivePath {
    private final List<DriveStep> steps = new ArrayList<>();

    DrivePath(List<LatLonPoint> corners) {
        for (int i = 1; i < corners.size(); i++) {
            steps.add(new DriveStep(Arrays.asList(corners.get(i - 1), corners.get(i))));
        }
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
