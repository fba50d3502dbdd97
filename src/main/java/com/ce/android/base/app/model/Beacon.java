/*
 * Holds one beacon region's values, which are set once by the constructor and only exposed through
 * getters; nothing here checks the UUID text or the major and minor ranges.
 */
package com.ce.android.base.app.model;

/**
 * A beacon region the brand watches for (IBrandProperties.getBeaconRegions): an identifier for the
 * region and the iBeacon UUID, major and minor it matches (null major/minor match any).
 */
public class Beacon {

    private String identifier;
    private String uuid;
    /**
     * Boxed so that null can stand for "any major"; a caller must check for null before unboxing.
     */
    private Integer major;
    private Integer minor;

    public Beacon(String identifier, String uuid, Integer major, Integer minor) {
        this.identifier = identifier;
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getMajor() {
        return major;
    }

    public Integer getMinor() {
        return minor;
    }
}
