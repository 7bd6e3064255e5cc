package com.obvador.platform.view.htmlcontent.viewmodel

import androidx.lifecycle.LiveData

/**
 * Interface that holds the html content of a view model
 */
public interface HtmlContentHolder {

  /**
   * Keeps the description of a component
   *
   * @return LiveData with a string representing the description of a component
   */
  public val content: LiveData<String>

  /**
   * This method sets the content to be shown in the html renderer.
   *
   * @param description html textual content to be rendered on the screen
   */
  public fun setContent(description: String)
}
