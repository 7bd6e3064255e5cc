/*
 * Returns a new list of the input's non-null stores, sorted by ascending distance when the first
 * kept store has a distance and by name otherwise. The input list itself is not reordered, and
 * input that ListUtils reports as empty gives an empty list.
 */
package com.obvador.app.platform.util;

import com.obvador.app.platform.domain.models.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListCopies {

    private static void sortByDistance(List<Store> stores) {
        Collections.sort(stores, new Comparator<Store>() {
            @Override
            public int compare(Store value1, Store value2) {

                return Double.compare(value1.getDistance(), value2.getDistance());
            }

        });
    }

    private static void sortByName(List<Store> stores) {
        Collections.sort(stores, new Comparator<Store>() {
            @Override
            public int compare(Store value1, Store value2) {

                // Case-sensitive String.compareTo, so names starting with an uppercase letter sort
                // before those starting with lowercase.
                return value1.getName().compareTo(value2.getName());
            }

        });
    }

    public static List<Store> filterAndSort(List<Store> original) {
        List<Store> stores = new ArrayList<>();
        if (ListUtils.isEmpty(original)) {
            return stores;
        }
        for (Store store : original) {
            if (store == null) {
                continue;
            }
            stores.add(store);
        }
        // Only the first kept store decides the order. If it has a distance, every store is
        // compared by distance, so each must have one; a first store at 2.5 sorts the whole list
        // by distance.
        if (stores.isEmpty() || stores.get(0)
            .getDistance() == null) {
            ListCopies.sortByName(stores);
        } else {
            ListCopies.sortByDistance(stores);
        }

        return stores;
    }
}
