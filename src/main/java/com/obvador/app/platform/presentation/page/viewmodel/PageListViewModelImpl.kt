/*
 * Loads a list of pages each time the screen starts and publishes the outcome to observers. pageId
 * picks the source: 0 fetches the root pages, and any other id fetches that page's subpages. The
 * loading flag is set before the request and cleared when a result arrives on the main thread. A
 * success emits the page list, and a failure emits a dialog built from the result message. Both go
 * through PublishSubjects, so only subscribers present when a value is emitted receive it.
 */
package com.obvador.app.platform.presentation.page.viewmodel

import androidx.databinding.ObservableBoolean
import com.obvador.app.platform.domain.interactor.page.GetRootPages
import com.obvador.app.platform.domain.interactor.page.GetSubPages
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.presentation.system.DialogMessageFactory
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.app.platform.view.base.addDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

class PageListViewModelImpl @Inject constructor(@Named("pageId") private val pageId: Int,
                                                private val getSubPageListUseCase: GetSubPages, private val getPagesForMoreUseCase: GetRootPages,
                                                private val errorDialogMessageFactory: DialogMessageFactory) : BaseViewModel(), PageListScreen {

    override val loading: ObservableBoolean = ObservableBoolean()

    private val showErrorSubject = PublishSubject.create<DialogMessage>()
    /**
     * Hides the subject behind a plain Observable so observers cannot push values into it.
     */
    private val showError = showErrorSubject.hide()

    private val pagesSubject = PublishSubject.create<List<Page>>()
    private val pages = pagesSubject.hide()

    private fun emitPages(pages: List<Page>) {
        pagesSubject.onNext(pages)
    }

    private fun emitError(message: String) {
        showErrorSubject.onNext(errorDialogMessageFactory.createDialogMessage(message))
    }

    /**
     * Each start issues a new request, so coming back to the screen reloads the list.
     */
    override fun onStart() {
        super.onStart()
        loadPages()
    }

    private fun loadPages() {
        loading.set(true)

        // Results switch to the main thread before touching the binding flag and subjects, and the
        // subscription is registered with this view model through addDisposable.
        createPagesRequest()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handlePagesResult(it) }
            .addDisposable(this)
    }

    private fun createPagesRequest(): Observable<Result<List<Page>>> = if (pageId == 0) {
        // a page id of 0 loads the pages for the more screen
        getPagesForMoreUseCase.execute()
    } else {
        getSubPageListUseCase.fetchSubPages(pageId)
    }

    private fun handlePagesResult(result: Result<List<Page>>) {
        // The flag is cleared for both success and failure results before anything is emitted.
        loading.set(false)
        if (result.isSuccess) {
            emitPages(result.data)
        } else {
            emitError(result.message)
        }
    }

    override fun observePages(): Observable<List<Page>> = pages

    override fun observeErrorDialog(): Observable<DialogMessage> = showError

    companion object PageListViewModelCompanion
}
