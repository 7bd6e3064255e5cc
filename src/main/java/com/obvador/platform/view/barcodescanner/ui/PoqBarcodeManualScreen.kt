/*
 * Shows a modal screen where the user types a barcode and submits it, either with the search
 * button or the keyboard's action key. renderManualScreen owns the text and focus state, and it
 * passes them into the same form whether or not a lookup is loading. While loading, it wraps the
 * form in LinearUpdateScreen. It also asks for focus once, on first composition. BarcodeScreen
 * lays out the icon, the input and the button, and turns the current BarcodeState into the field's
 * error message. BarcodeInputForm binds that text and message to a single-line field. Both helpers
 * are open, so subclasses can change them and still get the same shared state.
 */
package com.obvador.platform.view.barcodescanner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.core.ui.compose.paddingVeryBig
import com.obvador.platform.core.ui.compose.bar.toolbar.ModalAppBar
import com.obvador.platform.core.ui.compose.button.PoqPrimaryButton
import com.obvador.platform.core.ui.compose.screen.update.LinearUpdateScreen
import com.obvador.platform.core.ui.compose.textfield.PoqTextField
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.account.inputform.model.resolveText
import com.obvador.platform.view.barcodescanner.R
import com.obvador.platform.view.barcodescanner.model.BarcodeState

/**
 * The default manual screen for barcode Manual fetch interactions.
 *
 * @property errorToErrorStringMapperFactory the mapper turning a [PoqError] into an error message.
 */
public open class PoqBarcodeManualScreen(
    private val errorToErrorStringMapperFactory: Mapper<String, PoqError>
) : BarcodeManualView {

    // region - functions

    @Composable
    override fun renderManualScreen(
        modifier: Modifier,
        barcodeState: BarcodeState,
        searchOnClick: (barcode: String) -> Unit,
        closeScreen: () -> Unit
    ) {
        // Remembered above the Scaffold branches, so the typed text survives recomposition when
        // barcodeState changes between loading and other states. It starts empty, and nothing
        // checks it before it is passed to searchOnClick.
        val barcodeTextState = remember { mutableStateOf("") }
        // One requester is shared by the LaunchedEffect below and the text field's focusRequester
        // modifier. That lets the effect focus the field without a direct reference to it.
        val focusRequester = remember { FocusRequester() }

        // The theme wraps everything, so MaterialTheme.colors.surface in BarcodeScreen resolves to
        // this theme's colours.
        PoqTheme {
            Scaffold(
                topBar = {
                    ModalAppBar(
                        title = stringResource(id = R.string.barcode_scanner_manual_title),
                        onCloseScreen = closeScreen
                    )
                }
            ) { paddingValues ->
                if (barcodeState is BarcodeState.BarcodeLoading) {
                    // While loading, the same form is shown inside LinearUpdateScreen and gets
                    // the same text and focus state, so the input is kept.
                    LinearUpdateScreen {
                        BarcodeScreen(
                            modifier = modifier,
                            paddingValues = paddingValues,
                            barcodeState = barcodeState,
                            barcodeTextState = barcodeTextState,
                            searchOnClick = searchOnClick,
                            focusRequester = focusRequester
                        )
                    }
                } else {
                    BarcodeScreen(
                        modifier = modifier,
                        paddingValues = paddingValues,
                        barcodeState = barcodeState,
                        barcodeTextState = barcodeTextState,
                        searchOnClick = searchOnClick,
                        focusRequester = focusRequester
                    )
                }
            }
        }

        // Keyed on Unit, so the effect runs once when this composable enters composition, not on
        // every barcodeState change. It runs after the first composition has been applied.
        LaunchedEffect(key1 = Unit) {
            try {
                // This throws IllegalStateException if no focusRequester modifier is attached. The
                // catch stops that from crashing the screen, at the cost of the keyboard not
                // opening.
                focusRequester.requestFocus()
            } catch (e: IllegalStateException) {
                // Ignored when the focus requester is not attached yet.
            }
        }
    }

    /**
     * Draws the icon, the input form and the search button in a column, and maps barcodeState to
     * an error message for the form.
     */
    @Composable
    protected open fun BarcodeScreen(
        modifier: Modifier,
        paddingValues: PaddingValues,
        barcodeState: BarcodeState,
        barcodeTextState: MutableState<String>,
        searchOnClick: (barcode: String) -> Unit,
        focusRequester: FocusRequester
    ) {
        // With SpaceBetween and three children, the icon sits at the top, the form in the middle
        // and the button at the bottom. The background is set before the padding, so the surface
        // colour also fills the Scaffold's padding area.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.surface)
                .padding(paddingValues = paddingValues)
                .padding(top = paddingVeryBig()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                modifier = Modifier
                    .width(300.dp)
                    .height(150.dp),
                painter = painterResource(id = R.drawable.poqbarcode_ic_manual),
                contentDescription = stringResource(id = R.string.barcode_scanner_barcode_image_content_description)
            )
            // Read here in composition because the remember lambda below is not composable, so it
            // cannot read LocalContext itself.
            val context = LocalContext.current
            BarcodeInputForm(
                barcodeTextState = barcodeTextState,
                errorMessage = remember(barcodeState) {
                    // Keyed on barcodeState, so a new message is built only when the state
                    // changes, not as the user types. For example, moving from BarcodeNotValid to
                    // BarcodeLoading yields null and clears the old error.
                    mutableStateOf(
                        when (barcodeState) {
                            is BarcodeState.BarcodeNotValid -> barcodeState.errorMessage.resolveText(context)
                            is BarcodeState.BarcodeError -> errorToErrorStringMapperFactory.map(barcodeState.poqError)
                            // Searching again after a lookup that found nothing is matched by
                            // equality, not type. Every state not listed here, including loading,
                            // shows no error message.
                            BarcodeState.BarcodeSearching -> context.getString(R.string.barcode_scanner_barcode_not_found)
                            else -> null
                        }
                    )
                },
                searchOnClick = searchOnClick,
                focusRequester = focusRequester
            )
            // Sends the raw text with no trimming or checks. Validation results come back through
            // a new barcodeState.
            PoqPrimaryButton(
                modifier = Modifier
                    .padding(top = paddingVeryBig()),
                label = stringResource(id = R.string.barcode_scanner_search),
                onClick = { searchOnClick.invoke(barcodeTextState.value) }
            )
        }
    }

    /**
     * Wraps PoqTextField with the hint, the error message, the keyboard setup and the shared focus
     * requester.
     */
    @Composable
    protected open fun BarcodeInputForm(
        barcodeTextState: MutableState<String>,
        errorMessage: MutableState<String?>,
        searchOnClick: (barcode: String) -> Unit,
        focusRequester: FocusRequester
    ) {
        // Capitalisation and autocorrect are turned off so the typed code reaches searchOnClick
        // unchanged. KeyboardActions onAny makes every IME action, including Done, run the same
        // search as the button. The semantics description is a fixed English string, not a
        // resource.
        PoqTextField(
            modifier = Modifier
                .width(300.dp)
                .padding(top = paddingDefault())
                .fillMaxWidth()
                .focusRequester(focusRequester = focusRequester)
                .semantics { contentDescription = "barcode text field" },
            textState = barcodeTextState,
            hint = stringResource(id = R.string.barcode_scanner_manual_hint),
            errorMessage = errorMessage,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = false,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onAny = { searchOnClick.invoke(barcodeTextState.value) }),
            singleLine = true
        )
    }

    // endregion
}
