/*
 * Adapts ConnectivityManager.NetworkCallback so subclasses override protected hooks instead of the
 * platform callbacks. Each platform callback is final: it first calls the superclass
 * implementation, then forwards the same arguments to its matching hook. The hooks default to
 * doing nothing, so a subclass overrides only the events it cares about.
 */
package com.quatato.android.infrastructure.network;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

public abstract class NetworkChangeAdapter extends ConnectivityManager.NetworkCallback
{
    /**
     * Empty defaults let subclasses implement just the hooks they need.
     */
    protected void onNetworkAvailable(final Network network) { }
    protected void onNetworkBlockedChanged(@NonNull final Network network, final boolean isBlocked) { }
    protected void onNetworkCapabilitiesUpdated(final Network network, final NetworkCapabilities networkCapabilities) { }
    protected void onNetworkLinkPropertyChanged(@NonNull final Network network, @NonNull final LinkProperties updatedProperties) { }
    /**
     * maxMsToLive is passed through unchanged from the platform's onLosing callback.
     */
    protected void onNetworkLosing(@NonNull final Network network, final int maxMsToLive) { }
    protected void onNetworkLost(final Network network) { }


    /**
     * Marked final so no subclass can skip the super call; the hook always runs after the
     * superclass handler.
     */
    @Override
    public final void onAvailable(@NonNull final Network network)
    {
        super.onAvailable(network);
        onNetworkAvailable(network);
    }


    @Override
    public final void onBlockedStatusChanged(@NonNull final Network network, final boolean isBlocked)
    {
        super.onBlockedStatusChanged(network, isBlocked);
        onNetworkBlockedChanged(network, isBlocked);
    }


    /**
     * Forwards to onNetworkCapabilitiesUpdated, whose name differs from the platform method it
     * follows.
     */
    @Override
    public final void onCapabilitiesChanged(@NonNull final Network network, @NonNull final NetworkCapabilities networkCapabilities)
    {
        super.onCapabilitiesChanged(network, networkCapabilities);
        onNetworkCapabilitiesUpdated(network, networkCapabilities);
    }


    @Override
    public final void onLinkPropertiesChanged(@NonNull final Network network, @NonNull final LinkProperties updatedProperties)
    {
        super.onLinkPropertiesChanged(network, updatedProperties);
        onNetworkLinkPropertyChanged(network, updatedProperties);
    }


    @Override
    public final void onLosing(@NonNull final Network network, final int maxMsToLive)
    {
        super.onLosing(network, maxMsToLive);
        onNetworkLosing(network, maxMsToLive);
    }


    /**
     * The superclass handler runs before onNetworkLost, as with every other forwarded callback.
     */
    @Override
    public final void onLost(@NonNull final Network network)
    {
        super.onLost(network);
        onNetworkLost(network);
    }
}
