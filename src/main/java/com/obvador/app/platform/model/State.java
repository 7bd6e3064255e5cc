/*
 * Fills both tables once in the static initializer, when the class is first used. The class cannot
 * be instantiated.
 */
package com.obvador.app.platform.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The US states an address can name. stateArray lists their names after an empty entry at
 * position 0, which stands for no state; stateHashMap maps each name to its postal code.
 */
public final class State {

    /**
     * LinkedHashMap keeps insertion order, so keySet yields the names in the alphabetical order of
     * the puts below.
     */
    public static final Map<String, String> stateHashMap = new LinkedHashMap<>();

    /**
     * Arrays.asList is copied into an ArrayList so that addAll can grow it, because the fixed-size
     * asList view would throw on add.
     */
    public static final List<String> stateArray = new ArrayList<>(Arrays.asList(""));

    static {
        stateHashMap.put("Alabama", "AL");
        stateHashMap.put("Alaska", "AK");
        stateHashMap.put("Arizona", "AZ");
        stateHashMap.put("Arkansas", "AR");
        stateHashMap.put("California", "CA");
        stateHashMap.put("Colorado", "CO");
        stateHashMap.put("Connecticut", "CT");
        stateHashMap.put("Delaware", "DE");
        // DC is put alongside the 50 states, so the map holds 51 entries and stateArray holds 52.
        stateHashMap.put("District of Columbia", "DC");
        stateHashMap.put("Florida", "FL");
        stateHashMap.put("Georgia", "GA");
        stateHashMap.put("Hawaii", "HI");
        stateHashMap.put("Idaho", "ID");
        stateHashMap.put("Illinois", "IL");
        stateHashMap.put("Indiana", "IN");
        stateHashMap.put("Iowa", "IA");
        stateHashMap.put("Kansas", "KS");
        stateHashMap.put("Kentucky", "KY");
        stateHashMap.put("Louisiana", "LA");
        stateHashMap.put("Maine", "ME");
        stateHashMap.put("Maryland", "MD");
        stateHashMap.put("Massachusetts", "MA");
        stateHashMap.put("Michigan", "MI");
        stateHashMap.put("Minnesota", "MN");
        stateHashMap.put("Mississippi", "MS");
        stateHashMap.put("Missouri", "MO");
        stateHashMap.put("Montana", "MT");
        stateHashMap.put("Nebraska", "NE");
        stateHashMap.put("Nevada", "NV");
        stateHashMap.put("New Hampshire", "NH");
        stateHashMap.put("New Jersey", "NJ");
        stateHashMap.put("New Mexico", "NM");
        stateHashMap.put("New York", "NY");
        stateHashMap.put("North Carolina", "NC");
        stateHashMap.put("North Dakota", "ND");
        stateHashMap.put("Ohio", "OH");
        stateHashMap.put("Oklahoma", "OK");
        stateHashMap.put("Oregon", "OR");
        stateHashMap.put("Pennsylvania", "PA");
        stateHashMap.put("Rhode Island", "RI");
        stateHashMap.put("South Carolina", "SC");
        stateHashMap.put("South Dakota", "SD");
        stateHashMap.put("Tennessee", "TN");
        stateHashMap.put("Texas", "TX");
        stateHashMap.put("Utah", "UT");
        stateHashMap.put("Vermont", "VT");
        stateHashMap.put("Virginia", "VA");
        stateHashMap.put("Washington", "WA");
        stateHashMap.put("West Virginia", "WV");
        stateHashMap.put("Wisconsin", "WI");
        stateHashMap.put("Wyoming", "WY");
        // Must run after every put, because it copies the names present at that moment. For
        // example, Alabama lands at index 1 and Wyoming at index 51.
        stateArray.addAll(stateHashMap.keySet());
    }

    /**
     * Private, so the class serves only as a holder of the static tables.
     */
    private State() {
    }
}
