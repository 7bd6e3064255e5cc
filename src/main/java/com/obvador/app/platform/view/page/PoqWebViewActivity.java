/*
 * Shows a web URL from the launch intent in a WebView configured by WebViewController, with this
 * activity as its listener. Two asset interactors fetch a script URL and a style URL
 * independently, and each progress callback injects whichever of them has arrived. mailto and tel
 * links go to LinkHandler, geolocation prompts are answered through the permission interactor, and
 * back steps through the web history first. The protected bindViews, initWebView and loadAssets
 * hooks and createIntentForClass let a subclass change the setup.
 */
package com.obvador.app.platform.view.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.domain.interactor.assets.GetUserAssets;
import com.obvador.app.platform.domain.interactor.assets.GetUserAssetsAlternate;
import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermission;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.models.StringUtils;
import com.obvador.app.platform.domain.permission.models.Permission;
import com.obvador.app.platform.util.DialogUtils;
import com.obvador.app.platform.util.WebViewUtils;
import com.obvador.app.platform.util.webview.WebViewController;
import com.obvador.app.platform.view.base.BaseActivity;

import org.koin.java.KoinJavaComponent;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * This activity build an Web View to show the url content
 *
 */
public class PoqWebViewActivity extends BaseActivity implements WebViewController.WebViewListener {

    /**
     * Extra keys written by createIntentForClass and read by readIntentExtras.
     */
    private static final String URL = "url";
    private static final String TITLE = "title";

    protected String url;
    private String title;
    /**
     * styleUrl and scriptUrl stay null until the matching asset fetch succeeds; onProgress skips
     * each while it is empty.
     */
    protected String styleUrl;
    protected String scriptUrl;
    protected WebView webView;
    private ProgressBar progressBar;
    private GetUserAssets assetsInteractor = KoinJavaComponent.get(GetUserAssets.class);
    private GetUserAssetsAlternate assetsRepository = KoinJavaComponent.get(GetUserAssetsAlternate.class);
    /**
     * Package-private so PoqWebViewInjector can assign it.
     */
    @Inject
    RequestLocationPermission permissionInteractor;

    /**
     * Without extras, url and title stay null.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.url = bundle.getString(URL);
            this.title = bundle.getString(TITLE);
        }
    }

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
        return createIntentForClass(PoqWebViewActivity.class, context, title, url);

    }

    /**
     * Lets subclasses launch their own class with the same extras, as PoqWebViewAuthActivity does.
     */
    protected static Intent createIntentForClass(@NonNull Class<?> clazz, @NonNull Context context, String title, @NonNull String url) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the inherited theme flag is already in place when the base
        // onCreate runs.
        this.isLightTheme = true;

        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_web_view);

        readIntentExtras();

        setActionBarTitle(StringUtils.isEmpty(title) ? this.url : title);

        // Views are bound before initWebView uses them. The assets load afterwards, so the page
        // can start before the script and style URLs are known.
        bindViews();
        initWebView();
        loadAssets();
    }

    /**
     * Location is granted only for a Permission.Granted result, and the decision is not retained.
     */
    private static void onPermissionResult(GeolocationPermissions.Callback callback, String origin, Permission permission) throws Exception {
        boolean isAllowed = permission instanceof Permission.Granted;
        callback.invoke(origin, isAllowed, false);
    }

    /**
     * Throws to fit RxJava's Consumer; on failure scriptUrl stays unset, so no script is injected.
     */
    private void onScriptLoaded(Result<String> result) throws Exception {
        if (result.isSuccess()) {
            this.scriptUrl = result.getData();
        } else {
            showError(result.getErrorMessage());
        }
    }

    private void onStyleLoaded(Result<String> result) throws Exception {
        if (result.isSuccess()) {
            this.styleUrl = result.getData();
        } else {
            showError(result.getErrorMessage());
        }
    }

    /**
     * A null message becomes an empty string for the dialog.
     */
    private void showError(String message) {
        DialogUtils.showDialog(this,
                StringIds.error_title,
                StringUtils.orEmpty(message),
                StringIds.dialog_ok);
    }

    protected void bindViews() {
        this.webView = findViewById(ViewIds.web_view_content);
        this.progressBar = findViewById(ViewIds.web_view_progress_bar);
    }

    /**
     * The two fetches are independent and may finish in either order; both subscriptions go into
     * the inherited disposables.
     */
    protected void loadAssets() {
        Disposable scriptDisposable = assetsInteractor.getAssets()
                .subscribe(this::onScriptLoaded);

        Disposable styleDisposable = assetsRepository.getAssets()
                .subscribe(this::onStyleLoaded);

        disposables.addAll(scriptDisposable, styleDisposable);
    }

    protected void initWebView() {
        // This activity is passed as the listener that receives the controller's callbacks.
        WebViewController webViewController = new WebViewController(this, this.url, this.webView, this.progressBar);
        webViewController.configure();
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // Returns false for anything other than mailto and tel, leaving the URL to the
        // WebViewController.
        LinkHandler linkHandler = new LinkHandler(this);
        return linkHandler.handleUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The page's own title is used only when no title came in the intent.
        if (StringUtils.isEmpty(this.title)) {
            setActionBarTitle(title);
        }
    }

    @Override
    public void onProgress(WebView view, int newProgress) {
        // Runs on every progress update, so the script and style are injected again each time, the
        // script before the style.
        if (!StringUtils.isEmpty(scriptUrl)) {
            WebViewUtils.injectScript(this.webView, this.scriptUrl, 0);
        }
        if (!StringUtils.isEmpty(styleUrl)) {
            WebViewUtils.injectStyle(this.webView, this.styleUrl, 0);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onGeolocationPermissionRequest(String origin, GeolocationPermissions.Callback callback) {
        // The geolocation prompt is answered through onPermissionResult once the permission
        // interactor emits.
        disposables.add(permissionInteractor.requestPermission(PoqWebViewActivity.this)
                .subscribe(permission -> onPermissionResult(callback, origin, permission)));
    }

    @Override
    public void onSslErrorCancelled() {
        // When the controller reports a cancelled SSL error, the activity closes.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history before leaving the activity.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reports the menu as shown without calling super, so the inherited menu setup is skipped.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button calls super.onBackPressed directly, so it leaves the activity without
        // stepping back through the web history.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
