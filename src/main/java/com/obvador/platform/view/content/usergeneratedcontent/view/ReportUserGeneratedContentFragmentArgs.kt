/*
 * Typed navigation argument holding one required report id, stored in a Bundle under the key "id".
 * fromBundle rejects a missing key and a null value with IllegalArgumentException.
 */
package com.obvador.platform.view.content.usergeneratedcontent.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReportUserGeneratedContentFragmentArgs(
  val id: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportUserGeneratedContentFragmentArgs {
      bundle.setClassLoader(ReportUserGeneratedContentFragmentArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ReportUserGeneratedContentFragmentArgs(__id)
    }
  }
}
