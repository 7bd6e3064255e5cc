/*
 * Records my-account analytics in two ways. Address-book and edit-details events are built here as
 * version 2 AnalyticsEvent objects and passed to AnalyticsRepository.track. The start, stop and
 * flag calls are forwarded unchanged to AccountAnalytics. The class keeps no state beyond its two
 * injected collaborators.
 */
package com.obvador.app.platform.domain.analytics.v2.myAccount;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.models.AnalyticsEvent;
import com.obvador.app.platform.domain.repository.AnalyticsRepository;
import com.obvador.platform.component.account.domain.analytics.AccountAnalytics;

import javax.inject.Inject;

public class MyAccountAnalytics {

    private final AnalyticsRepository repository;
    private final AccountAnalytics accountAnalytics;

    @Inject
    public MyAccountAnalytics(final AnalyticsRepository repository, final AccountAnalytics accountAnalytics) {
        this.repository = repository;
        this.accountAnalytics = accountAnalytics;
    }

    /**
     * The container argument is stored under the "userId" property. Like every property value, it
     * passes through the builder's email masking, so an email-shaped value is sent as "{Email}".
     */
    public void trackAddressBook(@NonNull final String action, @NonNull final String container) {
        final AnalyticsEvent event = AnalyticsEvent.builder(2)
                .name("myAccount")
                .screen("addressBook")
                .property("action",action)
                .property("userId",container)
                .build();
        repository.track(event);
    }

    public void trackEditDetails(@NonNull final String container) {
        final AnalyticsEvent event = AnalyticsEvent.builder(2)
                .name("myAccount")
                .screen("editDetails")
                .property("userId",container)
                .build();
        repository.track(event);
    }

    /**
     * Forwards to AccountAnalytics.trackLogin; sendStop goes to trackLogout, and sendFlag goes to
     * trackSignUp with the subscription flag.
     */
    public void sendStart(@NonNull final String container) {
        accountAnalytics.trackLogin(container);
    }

    public void sendStop(@NonNull String container) {
        accountAnalytics.trackLogout(container);
    }

    public void sendFlag(@NonNull String container, boolean isSubscribed) {
        accountAnalytics.trackSignUp(container, isSubscribed);
    }

}
