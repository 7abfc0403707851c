package com.prileno.daygo.onbo.entity;

/**
 * One speed sample in bytes/s: the current speed and the mean of the samples so far.
 */
public class SpeedInfo {
    private double nowSpeed;
    private double aveSpeed;

    public double getNowSpeed() {
        return nowSpeed;
    }

    public void setNowSpeed(double nowSpeed) {
        this.nowSpeed = nowSpeed;
    }

    public double getAveSpeed() {
        return aveSpeed;
    }

    public void setAveSpeed(double aveSpeed) {
        this.aveSpeed = aveSpeed;
    }
}
