/*
 * Shows one content page. The page id and an optional title arrive in the launch intent, a page
 * interactor fetches the page, and the result fills a header image, an optional action button and
 * a WebView holding the page's HTML body. Pull-to-refresh fetches the same page again through the
 * same path. Links tapped inside the HTML go to LinkHandler for mailto and tel, and every other
 * link is passed to the app navigator instead of loading in place. The action button turns the
 * page's action type, parameter and title into a URI, resolves it to a deep link and navigates to
 * it.
 */
package com.obvador.app.platform.view.page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.domain.analytics.v1.banners.BannerTracker;
import com.obvador.app.platform.domain.interactor.page.GetPage;
import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermission;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.models.StringUtils;
import com.obvador.app.platform.domain.page.models.Page;
import com.obvador.app.platform.domain.permission.models.Permission;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.util.DialogUtils;
import com.obvador.app.platform.view.base.BaseActivity;
import com.obvador.app.platform.view.common.ProgressImageView;
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink;
import com.obvador.platform.component.links.domain.model.DeepLink;
import com.obvador.platform.component.links.domain.model.UriLink;
import com.obvador.platform.component.links.domain.util.UriFixer;
import com.obvador.platform.poqresult.PoqError;
import com.obvador.platform.poqresult.PoqResult;
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * The page detail activity
 *
 */
public class PageDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = PageDetailActivity.class.getSimpleName();

    /**
     * Extra keys shared by createIntent and the two getters that read the launch intent.
     */
    private static final String KEY_PAGE_ID = "keyPageId";
    private static final String KEY_PAGE_TITLE = "keyPageTitle";

    /**
     * Package-private so PageDetailInjector can assign it; the same holds for
     * permissionInteractor.
     */
    @Inject
    AppNavigator navigator;
    private UriFixer linkUtils;
    private DeepLinkFromUriLink linkInteractor;
    /**
     * Resolved from Koin when the activity object is constructed, before onCreate; the link
     * collaborators are resolved later, in onCreate.
     */
    private GetPage pageInteractor = KoinJavaComponent.get(GetPage.class);
    private BannerTracker bannerAnalytics = KoinJavaComponent.get(BannerTracker.class);
    @Inject
    RequestLocationPermission permissionInteractor;

    private SwipeRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private ProgressImageView imageView;
    private Button linkButton;
    private WebView webView;
    private DeepLinkNavigator contentLinkNavigator;

    /**
     * Null until the first successful fetch; showPage and every setup method it calls read it.
     */
    public Page page;
    private String pageTitle;

    private void bindViews() {
        this.refreshLayout = findViewById(ViewIds.page_detail_refresh_layout);
        this.progressBar = findViewById(ViewIds.page_detail_progress_bar);
        this.imageView = findViewById(ViewIds.page_detail_image);
        this.linkButton = findViewById(ViewIds.page_detail_link_button);
        this.webView = findViewById(ViewIds.page_detail_web_view);
    }

    private String buildPageUrl(Page page) {
        String result = page.getActionType();
        if (!StringUtils.isEmpty(page.getActionParameter())) {
            result += "/" + page.getActionParameter();
        }
        if (!StringUtils.isEmpty(page.getTitle())) {
            result += "?title=" + Uri.encode(page.getTitle());
        }
        return result;
    }

    /**
     * With no stylesheet URL configured, the raw body is returned unchanged. Otherwise the body is
     * wrapped in a full HTML document that links the stylesheet and gives the body the "page"
     * class.
     */
    private String buildHtmlContent() {
        String htmlContent = page.getBody();
        String cssUrl = getString(StringIds.page_stylesheet_url);

        if (!cssUrl.isEmpty()) {
            htmlContent = "<html>";
            htmlContent += "<head>";
            htmlContent += String.format("<link href=\"%s\" rel=\"stylesheet\">", cssUrl);
            htmlContent += "</head>";
            htmlContent += "<body class=\"page\">";
            htmlContent += page.getBody();
            htmlContent += "</body>";
            htmlContent += "</html>";

            Log.d(TAG, "htmlContent: " + htmlContent);
        }

        return htmlContent;
    }

    /**
     * An empty message is turned into null before it reaches the dialog.
     */
    private void showError(String message) {
        DialogUtils.showDialog(this,
                StringIds.error_title,
                StringUtils.nullIfEmpty(message),
                StringIds.dialog_ok);
    }

    /**
     * Falls back to 0 when the launch intent has no page id.
     */
    private int getPageId() {
        return getIntent().getIntExtra(KEY_PAGE_ID, 0);
    }

    private String getPageTitle() {
        return getIntent().getStringExtra(KEY_PAGE_TITLE);
    }

    public static Intent createIntent(Context context, int pageId, String pageTitle) {
        Intent intent = new Intent(context, PageDetailActivity.class);
        intent.putExtra(KEY_PAGE_ID, pageId);
        intent.putExtra(KEY_PAGE_TITLE, pageTitle);
        return intent;
    }

    /**
     * Hands this activity to the Koin definition of DeepLinkNavigator; it is passed as a lambda,
     * so it is built only when the navigator is resolved.
     */
    private ParametersHolder createNavigatorParameters() {
        return ParametersHolderKt.parametersOf(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_page_detail);

        // The intent title is shown first; showPage replaces it with the page's own title only
        // when this one is empty.
        this.pageTitle = getPageTitle();
        setActionBarTitle(pageTitle);

        bannerAnalytics.trackPageScreen(pageTitle);

        // Views must be bound before showLoading, which hides the WebView and shows the progress
        // bar until the page arrives.
        bindViews();
        showLoading();

        loadPage(getPageId(), false);

        // These three are used only by onLinkClicked, which needs a loaded page and a visible link
        // button, so resolving them after the fetch starts is enough.
        contentLinkNavigator = KoinJavaComponent.get(DeepLinkNavigator.class, null, this::createNavigatorParameters);
        linkUtils = KoinJavaComponent.get(UriFixer.class);
        linkInteractor = KoinJavaComponent.get(DeepLinkFromUriLink.class);
    }

    /**
     * Declared to throw so it fits RxJava's Action for doOnTerminate.
     */
    private void hideRefreshing() throws Exception {
        if (refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Throws to fit RxJava's Consumer. On success the page is stored before showPage, which reads
     * it; on failure the progress bar and image are hidden and an error dialog is shown.
     */
    private void onPageLoaded(Result<Page> result) throws Exception {
        if (result.isSuccess()) {
            this.page = result.getData();
            showPage();
        } else {
            hideLoading();
            showError(result.getErrorMessage());
        }
    }

    /**
     * The built URI is normalized by UriFixer and resolved to a deep link; any result other than
     * PoqResult.Success is dropped without feedback.
     */
    private void onLinkClicked(View view) {
        String linkUrl = buildPageUrl(page);
        String link = linkUtils.normalize(linkUrl);
        PoqResult<DeepLink, PoqError> result = linkInteractor.resolve(new UriLink(link, null));

        if (result instanceof PoqResult.Success) {
            contentLinkNavigator.navigate(this, ((PoqResult.Success<DeepLink>) result).getValue());
        }
    }

    /**
     * doOnTerminate fires on both success and error, so the pull-to-refresh spinner stops either
     * way, and the subscription is kept in the inherited disposables. The flag is passed straight
     * to fetchPage: false on the first load, true on refresh.
     */
    private void loadPage(int pageId, boolean showLoading) {
        Disposable disposable = this.pageInteractor.fetchPage(pageId, showLoading)
                .doOnTerminate(this::hideRefreshing)
                .subscribe(this::onPageLoaded);

        disposables.add(disposable);
    }

    private void showLoading() {
        this.webView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    private void setupChromeClient() {
        this.webView.setWebChromeClient(new WebChromeClient() {

            // The site gets the location only when the result is a Permission.Granted. The last
            // argument, false, stops the web view from retaining the decision.
            private void grantGeolocation(GeolocationPermissions.Callback callback, String origin, Permission permission) throws Exception {
                boolean allowed = permission instanceof Permission.Granted;
                callback.invoke(origin, allowed, false);
            }

            // The prompt is answered asynchronously, once the permission interactor emits a result
            // for this activity.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                disposables.add(permissionInteractor.requestPermission(PageDetailActivity.this)
                        .subscribe(permission -> grantGeolocation(callback, origin, permission)));
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Values 0 to 99 show the bar with that progress, so 45 shows 45. A value of 100,
                // or anything out of range, hides it with INVISIBLE, which keeps its layout space,
                // unlike the GONE used elsewhere.
                if (newProgress >= 0 && newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void setupWebViewClient() {
        this.webView.setWebViewClient(new WebViewClient() {

            // The WebView, hidden since showLoading, is revealed only once content finishes
            // loading.
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            // Always returns true, so the WebView never follows a link itself: mailto and tel go
            // to LinkHandler, and every other URL opens through the app navigator.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LinkHandler linkHandler = new LinkHandler(PageDetailActivity.this);
                boolean handled = linkHandler.handleUrl(url);

                if (handled) return true;

                navigator.goToWeb(PageDetailActivity.this, url, null);
                return true;
            }

            // Hides the progress bar and shows a snackbar but leaves the WebView's visibility
            // unchanged.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);

                Log.e(TAG, "onReceivedError: " + description);

                systemNotifier.showShortSnackBar(view, getString(StringIds.web_view_load_error), null);
            }

        });
    }

    private void setupLinkButton() {
        // The button appears only when both the action title and the action type are non-empty;
        // otherwise it stays GONE from showPage.
        boolean showLinkButton = !this.page.getActionTitle().isEmpty();
        boolean hasActionType = !this.page.getActionType().isEmpty();

        if (showLinkButton && hasActionType) {
            linkButton.setVisibility(View.VISIBLE);
            linkButton.setText(this.page.getActionTitle());
            linkButton.setOnClickListener(this::onLinkClicked);
        }
    }

    private void setupImage() {
        // The image is hidden when the thumbnail URL is empty or contains the configured default
        // image string, so placeholder thumbnails are not shown.
        if (StringUtils.isEmpty(this.page.getThumbnailUrl()) ||
                this.page.getThumbnailUrl().contains(getString(StringIds.default_page_image))) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImage(page.getThumbnailUrl());
        }
    }

    private void setupRefresh() {
        // The listener is registered only after a page has loaded, so onRefresh can read page
        // without it being null.
        this.refreshLayout.setOnRefreshListener(this);
    }

    private void showPage() {
        // Hidden first so that a refreshed page without an action also hides a button shown for
        // the earlier one.
        this.linkButton.setVisibility(View.GONE);

        if (StringUtils.isEmpty(pageTitle)) {
            setActionBarTitle(this.page.getTitle());
        }

        setupRefresh();
        setupImage();
        setupLinkButton();
        loadWebContent();
    }

    /**
     * An empty body hides both the WebView and the progress bar. Otherwise JavaScript is enabled
     * and the clients are installed, replacing any from an earlier load, before the HTML is loaded
     * with no base URL.
     */
    private void loadWebContent() {
        if (StringUtils.isEmpty(page.getBody())) {
            this.webView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
        } else {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            setupWebViewClient();
            setupChromeClient();
            this.webView.loadDataWithBaseURL(null, buildHtmlContent(), "text/html; charset=utf-8", "utf-8", null);
        }
    }

    /**
     * Used only on failure; the image is hidden because no page data fills it.
     */
    private void hideLoading() {
        this.progressBar.setVisibility(View.GONE);
        this.imageView.setVisibility(View.GONE);
    }

    /**
     * Refetches the loaded page's id with the refresh flag set to true.
     */
    @Override
    public void onRefresh() {
        loadPage(page.getId(), true);
    }

    /**
     * Builds the inherited menu, then hides the page-detail item; the super result is returned
     * unchanged.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        hideMenuItem(menu, ViewIds.page_detail_menu_item);
        return result;
    }
}
