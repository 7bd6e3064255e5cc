package com.obvador.platform.view.formselection.form.picker.view.listtext.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base for the bottom sheet that asks for the form still to be selected.
 */
abstract class FormPickerTextBottomSheetFragment : BottomSheetDialogFragment()
