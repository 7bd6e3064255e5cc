/*
 * Stores two opt-out flags as booleans in a KeyValueStore: a general one under KEY_OPT_OUT and a
 * city/country one under KEY_OPT_OUT_CITY_COUNTRY. Each read or write goes through the store while
 * holding a static lock, so all instances serialize on the same two monitors. Changing the general
 * flag also pushes the new value to every registered listener.
 */
package com.quatato.android.infrastructure.features.optout;

import com.quatato.android.domain.functional.Consumer;
import com.quatato.android.services.features.optout.OptOutService;
import com.quatato.interfaces.KeyValueStore;

import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OptOutManager implements OptOutService
{
    /**
     * Static, so the listeners are shared by every OptOutManager instance rather than owned by
     * one.
     */
    private static final List<Consumer<Boolean>> listeners = new LinkedList<>();
    private static final Object optOutLock = new Object();
    private static final Object cityCountryLock = new Object();
    private final KeyValueStore preferences;


    public OptOutManager(@NotNull final KeyValueStore preferences)
    {
        this.preferences = preferences;
    }


    @Override
    public void setOptOutCityCountry(boolean optedOutCityAndCountry)
    {
        synchronized (cityCountryLock)
        {
            preferences.putBoolean("KEY_OPT_OUT_CITY_COUNTRY", optedOutCityAndCountry);
        }
    }


    @Override
    public boolean isOptedOut()
    {
        synchronized (optOutLock)
        {
            return preferences.getBoolean("KEY_OPT_OUT", false);
        }
    }


    @Override
    public boolean isOptedOutAnywhere()
    {
        synchronized (cityCountryLock)
        {
            // Returns true if either flag is set, and false when neither key has been written yet.
            return preferences.getBoolean("KEY_OPT_OUT", false) ||
                preferences.getBoolean("KEY_OPT_OUT_CITY_COUNTRY", false);
        }
    }


    @Override
    public void setOptedOut(boolean optedOut)
    {
        synchronized (optOutLock)
        {
            preferences.putBoolean("KEY_OPT_OUT", optedOut);

            // Listeners run while optOutLock is held, so they see writes in order; a listener that
            // calls setOptedOut on the same thread re-enters the monitor rather than deadlocking.
            for (Consumer<Boolean> listener : listeners)
            {
                listener.apply(optedOut);
            }
        }
    }
}
