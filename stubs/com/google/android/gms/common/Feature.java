// Stand-in for Play services' Feature: a named, versioned capability of a Play services API.
package com.google.android.gms.common;

public class Feature {
    private final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public Feature(String name) {
        this(name, 1L);
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Feature && name.equals(((Feature) o).name) && version == ((Feature) o).version;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + Long.hashCode(version);
    }

    @Override
    public String toString() {
        return "Feature{" + name + ", " + version + "}";
    }
}
