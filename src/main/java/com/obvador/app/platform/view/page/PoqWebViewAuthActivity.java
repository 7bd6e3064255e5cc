/*
 * Shows a web URL like its parent, but only after fetching the account profile. The profile's
 * cookies replace those for the URL, and only then is the parent's WebView setup run. A separate
 * progress bar covers the profile fetch, and a failed fetch shows an error dialog and leaves the
 * WebView unconfigured.
 */
package com.obvador.app.platform.view.page;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.domain.account.models.Profile;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.models.StringUtils;
import com.obvador.app.platform.domain.repository.AccountRepository;
import com.obvador.app.platform.util.AccountUtils;
import com.obvador.app.platform.util.DialogUtils;

import org.koin.java.KoinJavaComponent;

import io.reactivex.disposables.Disposable;

/**
 * This activity build a Auth Web View to show the url content
 *
 */
public class PoqWebViewAuthActivity extends PoqWebViewActivity {

    /**
     * Bound in bindViews and shown while the profile is fetched.
     */
    private ProgressBar authProgressBar;

    /**
     * Create an intent to launch the Web View
     *
     * @param context    the context
     * @param title      the title to show
     * @param url        the web page url to show
     *
     * @return the activity intent
     */
    public static Intent createIntent(@NonNull Context context, String title, @NonNull String url) {
        return createIntentForClass(PoqWebViewAuthActivity.class, context, title, url);
    }

    private void showError(String message) {
        DialogUtils.showDialog(this,
                StringIds.error_title,
                StringUtils.nullIfEmpty(message),
                StringIds.dialog_ok);
    }

    /**
     * Throws to fit RxJava's Action used by doOnTerminate.
     */
    private void hideAuthProgress() throws Exception {
        authProgressBar.setVisibility(View.GONE);
    }

    private void onAuthResult(Result<Profile> result) throws Exception {
        if (result.isSuccess()) {
            Profile profile = result.getData();
            // Cookies are replaced before super.initWebView hands url to the WebViewController.
            AccountUtils.replaceCookies(url, profile.getCookies());
            super.initWebView();
        } else {
            showError(result.getErrorMessage());
        }
    }

    /**
     * doOnTerminate hides the progress bar on both success and error.
     */
    private void loadAuthAccount() {
        authProgressBar.setVisibility(View.VISIBLE);

        AccountRepository accountRepository = KoinJavaComponent.get(AccountRepository.class);
        Disposable disposable = accountRepository.getProfile()
                .doOnTerminate(this::hideAuthProgress)
                .subscribe(this::onAuthResult);
        disposables.add(disposable);
    }

    @Override
    protected void bindViews() {
        // The parent binds the WebView and its progress bar first.
        super.bindViews();
        this.authProgressBar = findViewById(ViewIds.web_view_auth_progress_bar);
    }

    /**
     * Replaces the parent's immediate setup; onAuthResult calls the parent version once the
     * profile arrives.
     */
    @Override
    protected void initWebView() {
        loadAuthAccount();
    }
}
