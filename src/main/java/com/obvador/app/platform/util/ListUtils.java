package com.obvador.app.platform.util;

import androidx.annotation.Nullable;

import java.util.Collection;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * @return true when the list is null or holds no item
     */
    public static boolean isEmpty(@Nullable Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
