package com.obvador.app.platform.util;

public final class DistanceFormatter {

    private static final double METERS_PER_MILE = 1609.344;

    private DistanceFormatter() {
    }

    /**
     * @return the distance in miles, as the store views show it
     */
    public static double fromMeters(float meters) {
        return meters / METERS_PER_MILE;
    }
}
