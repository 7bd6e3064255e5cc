/*
 * Keeps HTML content in LiveData; setContent posts it, so callers on any thread reach observers on
 * the main thread.
 */
package com.obvador.platform.view.htmlcontent.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel

public class HtmlContentViewModel : DisposableViewModel(), HtmlContentHolder {

  override val content: MutableLiveData<String> = MutableLiveData()
  override fun setContent(description: String) {
    content.postValue(description)
  }

}
