package com.store.liverpoolfc.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvador.core.presentation.PresentationStrings
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.reviews.R
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailArgs
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem
import com.obvador.platform.view.reviews.reviewdetail.ui.ReviewDetailActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.time.Duration

/**
 * Read and write reviews as the booted app joins them: the review list's header counts the reviews and shows
 * the sort, its rows show their reviews, a sort picked in its sort dialog has the server sort them, its button opens the
 * write review form, and a filled-in form posts the review and closes; the list opened again shows it.
 */
@RunWith(PhoneStartRunner::class)
class WriteReviewScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        StubServer.shared().reset()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `Lowest rated picked in the review list's sort dialog has the server sort the rows by rating`() {
        val list = reviewList().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("the header counts the reviews and shows the sort", listOf("3 reviews", "Sort: Newest"), texts(list.getChildAt(0)))
        val reviews = (list.adapter as ConcatAdapter).adapters.first() as PagingDataAdapter<*, *>
        // the list opens its sort dialog by itself once the server's sort options come
        click(sortDialog("Lowest rated"), "Lowest rated")
        click(sortDialog("Lowest rated", selected = true), app.getString(PresentationStrings.confirm))

        // the server's rating-asc order (the list opened newest first: Jo, Max, Sam)
        awaitUntil("the list shows the lowest rated first") {
            reviews.snapshot().items.filterIsInstance<ReviewDetailUiItem.Review>().map { it.username } == listOf("Sam", "Max", "Jo")
        }
    }

    @Test
    fun `the review list's button opens the form, and a filled-in review is posted and listed`() {
        val (form, navController) = writeReviewForm()
        fill(form)
        click(form, app.getString(R.string.reviews_write_rating_star, 4))
        click(form, app.getString(R.string.reviews_write_submit))

        awaitUntil("the form closes back to the review list") { navController.currentDestination?.id == R.id.newReviewFragment }
        reviewList(listOf("Great shirt")) // the list opened again shows the new review
    }

    @Test
    fun `a form without a rating shows the rating's error and posts nothing`() {
        val (form, navController) = writeReviewForm()
        fill(form)
        click(form, app.getString(R.string.reviews_write_submit))

        awaitUntil("the rating's error shows") { node(form, app.getString(R.string.f_error_reviews_write_rating)) != null }
        assertEquals(R.id.write_review_destination, navController.currentDestination?.id)
        assertFalse(reviews().contains("Great shirt"))
    }

    /** The review list of product 1004, once its rows show [shown]. */
    private fun reviewList(shown: List<String> = listOf("Sam", "Nice", "Good quality for the price.")): ReviewDetailActivity {
        val screen = Robolectric.buildActivity(
            ReviewDetailActivity::class.java,
            ReviewDetailActivity.createIntent(app, ReviewDetailArgs("1004"))
        ).setup().visible().get()
        awaitUntil("the rows show $shown") {
            frames()
            // laid out as a phone's screen, which shows the three reviews above the write review button
            screen.window.decorView.layOut()
            texts(screen.findViewById(R.id.recyclerView)).containsAll(shown)
        }
        assertEquals("the listed reviews show no empty or error panel", emptyList<View>(), shownPanels(screen.window.decorView))
        return screen
    }

    /** The write review form (the list screen's window) that the list's button opens. */
    private fun writeReviewForm(): Pair<View, NavController> {
        val screen = reviewList()
        val navController = Navigation.findNavController(screen, R.id.review_detail_nav_host)
        screen.findViewById<View>(R.id.write_review_button).performClick()
        awaitUntil("the form shows") { node(screen.window.decorView, app.getString(R.string.reviews_write_submit)) != null }
        assertEquals(R.id.write_review_destination, navController.currentDestination?.id)
        return screen.window.decorView to navController
    }

    /** The window of the sort dialog showing now (the list opens one again on each load of its sort options), once it shows [label]. */
    private fun sortDialog(label: String, selected: Boolean = false): View {
        var dialog: View? = null
        awaitUntil("the sort dialog shows $label") {
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView
            dialog?.let { node(it, label) }?.let { n -> !selected || nodes(n).any { it.config.getOrNull(SemanticsProperties.Selected) == true } } == true
        }
        return dialog!!
    }

    private fun fill(form: View) {
        type(form, app.getString(R.string.reviews_write_review_title), "Great shirt")
        type(form, app.getString(R.string.reviews_write_review_text), "Fits well.")
        type(form, app.getString(R.string.reviews_write_username), "fan")
        type(form, app.getString(R.string.reviews_write_email), "fan@example.com")
    }

    private fun type(root: View, label: String, text: String) {
        action(root, label, SemanticsActions.SetText).invoke(AnnotatedString(text))
        frames()
    }

    private fun click(root: View, label: String) {
        action(root, label, SemanticsActions.OnClick).invoke()
        frames()
    }

    /** The [key] action of the node that shows [label], or of the nearest node around it that has one. */
    private fun <T : Function<Boolean>> action(root: View, label: String, key: SemanticsPropertyKey<AccessibilityAction<T>>): T {
        var node = node(root, label)
        while (node != null && node.config.getOrNull(key) == null) node = node.parent
        return node!!.config[key].action!!
    }

    /** The node in [root]'s window that shows [label] (as its text or its description), as a reader of the screen finds it. */
    private fun node(root: View, label: String): SemanticsNode? {
        frames()
        return composeRoots(root).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.firstOrNull { node ->
            // buttons show their labels in capitals
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it.equals(label, ignoreCase = true) }
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun frames() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun reviews(): String = OkHttpClient().newCall(
        Request.Builder().url(StubServer.shared().baseUrl() + "reviews?productId=1004").build()
    ).execute().use { it.body!!.string() }
}
