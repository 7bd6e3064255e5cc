/*
 * Searches stores by a postal code that is typed or spoken and lists the results, switching
 * between loading, empty and content states. searchZip sets the loading state, queries the
 * interactor, hides progress when the query terminates, and onZipResult then chooses the empty or
 * content state. A chosen store arrives through storeSearchPresenter's observable. Depending on
 * the openDetails extra set by createIntent, it either opens the store details or selects the
 * store in the repository and finishes with RESULT_OK. When the field is empty the clear button
 * starts voice search instead, and the recognised text comes back through onActivityResult into
 * searchZip. onCreate binds the views before initView attaches listeners to them.
 */
package com.obvador.app.platform.view.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.platform.DrawableIds;
import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.domain.interactor.store.GetStoresByPostalCodeInteractor;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.models.Store;
import com.obvador.app.platform.domain.models.StringUtils;
import com.obvador.app.platform.domain.repository.StoreRepository;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.store.StoreDispatcher;
import com.obvador.app.platform.presentation.store.StoreSource;
import com.obvador.app.platform.view.base.BaseActivity;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class SearchByZipCodeActivity extends BaseActivity {

    /**
     * Extra key written by createIntent and read by readIntentExtras, which defaults to false when
     * the extra is absent.
     */
    private static final String KEY_OPEN_DETAILS = "keyOpenStoreDetails";
    /**
     * Values accepted by setViewState; any other value changes nothing.
     */
    private static final int VIEW_STATE_LOADING = 0;
    private static final int VIEW_STATE_EMPTY = 1;
    private static final int VIEW_STATE_CONTENT = 2;
    /**
     * When true, a chosen store opens its details screen; when false, the store is selected and
     * the activity returns to its caller.
     */
    private boolean openDetails;

    private Toolbar toolbar;
    private EditText zipEditText;
    private ImageView clearButton;
    protected ProgressBar progressBar;
    private RecyclerView resultsRecycler;
    private TextView emptyView;
    private View rootView;

    /**
     * Replaced by every search that returns a non-empty list.
     */
    private RecyclerView.Adapter resultsAdapter;
    private StoreViewHolderFactory locator =  KoinJavaComponent.get(StoreViewHolderFactory.class);

    @Inject
    AppNavigator navigator;

    @Inject
    StoreDispatcher storePresenter;

    @Inject
    StoreSource storeSearchPresenter;

    private GetStoresByPostalCodeInteractor storeSearchInteractor = KoinJavaComponent.get(GetStoresByPostalCodeInteractor.class);
    private StoreRepository storeRepository = KoinJavaComponent.get(StoreRepository.class);

    /**
     * A failed result and a successful empty list both lead to the empty state; only a non-empty
     * list reaches showResults. For example, a code that matches 0 stores shows emptyView.
     */
    private void onZipResult(Result<List<Store>> result) {
        if (result.isSuccess()) {
            List<Store> stores = result.getData();

            if (stores.isEmpty()) {
                setViewState(VIEW_STATE_EMPTY);
            } else {
                showResults(stores);
            }
        } else {
            setViewState(VIEW_STATE_EMPTY);
        }
    }

    private void readIntentExtras() {
        openDetails = getIntent().getBooleanExtra(KEY_OPEN_DETAILS, false);
    }

    public static Intent createIntent(Context context, boolean openDetails) {
        Intent intent = new Intent(context, SearchByZipCodeActivity.class);
        intent.putExtra(KEY_OPEN_DETAILS, openDetails);
        return intent;
    }

    /**
     * With openDetails false, the selectStore subscription is kept in disposables, and RESULT_OK
     * is set before finish so the caller sees it. With openDetails true, the activity stays open
     * behind the details screen.
     */
    private void onStoreSelected(Store store) {
        if (openDetails) {
            navigator.openStoreDetails(store.getId());
        } else {
            Disposable disposable = storeRepository.selectStore(store.getId()).subscribe();
            disposables.add(disposable);

            setResult(Activity.RESULT_OK);

            finish();
        }
    }

    /**
     * Declared with throws Exception so it fits the action lambda used in doOnTerminate.
     */
    private void hideProgress() throws Exception {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Only the keyboard's search action starts a search. Returning false leaves the event
     * unconsumed, so the editor's default handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchZip(zipEditText.getText().toString());
        }

        return false;
    }

    private void bindEditorAction() {
        zipEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private void bindTextWatcher() {
        zipEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        });
    }

    private void bindClearButton() {
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // With an empty field the button starts voice search; otherwise it clears the
                    // text. The text watcher then switches the icon back to the microphone.
                    if (StringUtils.isEmpty(zipEditText.getText().toString())) {
                        startVoiceSearch();
                    } else {
                        zipEditText.setText("");
                    }
                }
        });
    }

    /**
     * Keeps the icon in step with bindClearButton: MIC when the text is empty, CLEAR otherwise.
     */
    private void updateClearIcon(CharSequence which) {
        if (StringUtils.isEmpty(which)) {
            clearButton.setImageResource(DrawableIds.MIC);
        } else {
            clearButton.setImageResource(DrawableIds.CLEAR);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            setupActionBar();
        }

        bindTextWatcher();
        bindEditorAction();
        bindClearButton();
    }

    private void startVoiceSearch() {
        try {
            // Uses the free-form speech model. Request code 0 is the one onActivityResult checks.
            // If no app can handle the intent, startActivityForResult throws and the snackbar is
            // shown instead.
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            systemNotifier.showShortSnackBar(rootView, getString(StringIds.SPEECH_NOT_AVAILABLE), null);
        }
    }

    private void subscribeStoreSelection() {
        Disposable disposable = storeSearchPresenter.getStoreObservable()
                .subscribe(os -> onStoreSelected(os));

        disposables.add(disposable);
    }

    protected void bindViews() {
        rootView = findViewById(ViewIds.ZIP_CODE_ROOT);
        toolbar = findViewById(ViewIds.ZIP_CODE_TOOLBAR);
        zipEditText = findViewById(ViewIds.ZIP_CODE_EDIT_TEXT);
        clearButton = findViewById(ViewIds.ZIP_CODE_ACTION_BUTTON);
        progressBar = findViewById(ViewIds.ZIP_CODE_PROGRESS_BAR);
        emptyView = findViewById(ViewIds.ZIP_CODE_EMPTY_TEXT);
        resultsRecycler = findViewById(ViewIds.ZIP_CODE_RECYCLER_VIEW);
    }

    protected RecyclerView.Adapter createAdapter(List<Store> stores) {
        return new StoreAdapter(this, stores, true, storePresenter,locator);
    }

    protected void searchZip(String zipCode) {
        setViewState(VIEW_STATE_LOADING);

        // doOnTerminate runs on both success and error, so the progress bar is hidden either way;
        // onZipResult then sets the final state.
        Disposable disposable = storeSearchInteractor.getStoresByPostalCode(zipCode)
                .doOnTerminate(() -> hideProgress())
                .subscribe(m -> onZipResult(m));

        this.disposables.add(disposable);
    }

    protected void setLayout() {
        setContentView(LayoutIds.ACTIVITY_SEARCH_BY_ZIP_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful voice result with request code 0 is handled here. Spaces are removed
        // from the first match, so "12 345" becomes "12345", which is then put in the field and
        // searched.
        if ((requestCode == 0) && (resultCode == RESULT_OK)) {
            String searchText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
            searchText = searchText.replace(" ", "");

            zipEditText.setText(searchText);

            searchZip(searchText);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the layout must be set before bindViews, and the views must be bound
        // before initView attaches listeners.
        setLayout();
        bindViews();
        readIntentExtras();
        initView();
        subscribeStoreSelection();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any menu items.
        return true;
    }

    /**
     * Each call builds a new adapter and layout manager for that result list.
     */
    protected void showResults(List<Store> stores) {
        setViewState(VIEW_STATE_CONTENT);

        resultsAdapter = createAdapter(stores);

        resultsRecycler.setAdapter(resultsAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(resultsRecycler.getContext());
        resultsRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Each known state makes exactly one of the progress bar, empty text and results list visible.
     */
    protected void setViewState(int state) {
        switch (state) {
            case VIEW_STATE_CONTENT:
                progressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                resultsRecycler.setVisibility(View.VISIBLE);
                break;

            case VIEW_STATE_EMPTY:
                progressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                resultsRecycler.setVisibility(View.GONE);
                break;

            case VIEW_STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                resultsRecycler.setVisibility(View.GONE);
                break;

                default:break;
        }
    }

    protected void initView() {
        setupToolbar();
        configureKeyboard();
    }
}
