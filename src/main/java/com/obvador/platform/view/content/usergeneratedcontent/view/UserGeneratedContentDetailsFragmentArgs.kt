/*
 * Wraps a UserGeneratedContentDetailsArgs value for fragment navigation by writing it into a
 * Bundle under the key "args" and reading it back. toBundle and fromBundle must use that same key.
 * Each one checks at runtime whether the args class implements Parcelable or Serializable to
 * decide how to store or accept the value.
 */
package com.obvador.platform.view.content.usergeneratedcontent.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentDetailsArgs
import java.io.Serializable

data class UserGeneratedContentDetailsFragmentArgs(
    val args: UserGeneratedContentDetailsArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserGeneratedContentDetailsArgs::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserGeneratedContentDetailsArgs::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(
                UserGeneratedContentDetailsArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserGeneratedContentDetailsFragmentArgs {
            // This is set before reading so that a Parcelable value can be rebuilt with this app's
            // class loader.
            bundle.classLoader = UserGeneratedContentDetailsFragmentArgs::class.java.classLoader
            val __args: UserGeneratedContentDetailsArgs?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(UserGeneratedContentDetailsArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserGeneratedContentDetailsArgs::class.java)
                ) {
                    // The untyped get returns whichever form was stored, and the cast throws if
                    // the stored value is some other type.
                    __args = bundle.get("args") as UserGeneratedContentDetailsArgs?
                } else {
                    throw UnsupportedOperationException(
                        UserGeneratedContentDetailsArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A null value is rejected here and a missing key is rejected below, so a returned
                // instance always holds non-null args.
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return UserGeneratedContentDetailsFragmentArgs(__args)
        }
    }
}
