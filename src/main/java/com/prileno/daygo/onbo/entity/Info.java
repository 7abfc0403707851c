package com.prileno.daygo.onbo.entity;

/**
 * Progress of one speed-test download: bytes read so far, the full length (-1 when unknown) and
 * the speed in bytes/s.
 */
public class Info {
    public long hadfinishByte;
    public long totalByte;
    public double speed;
}
