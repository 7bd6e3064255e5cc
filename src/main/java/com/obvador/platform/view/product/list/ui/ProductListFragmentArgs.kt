/*
 * Holds the seven nullable string arguments of the product list destination and converts them to
 * and from a Bundle. toBundle writes every field under its property name, including nulls, and
 * fromBundle reads the same keys back. A round trip through toBundle and then fromBundle therefore
 * rebuilds an equal object. equals, hashCode and toString are written out by hand over all seven
 * fields in declaration order, which gives the class value semantics.
 */
package com.obvador.platform.view.product.list.ui

import android.os.Bundle
import androidx.navigation.NavArgs

class ProductListFragmentArgs(
    val searchKeyword: String?,
    val searchType: String?,
    val categoryId: String?,
    val parentCategoryId: String?,
    val categoryTitle: String?,
    val categoryTree: String?,
    val productListUrl: String?
) : NavArgs {

    /**
     * Compares the seven fields in declaration order and returns false at the first difference.
     * Two nulls count as equal because Kotlin's != on nullable strings compares by value and
     * handles null.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductListFragmentArgs) return false

        if (searchKeyword != other.searchKeyword) return false
        if (searchType != other.searchType) return false
        if (categoryId != other.categoryId) return false
        if (parentCategoryId != other.parentCategoryId) return false
        if (categoryTitle != other.categoryTitle) return false
        if (categoryTree != other.categoryTree) return false
        if (productListUrl != other.productListUrl) return false

        return true
    }

    /**
     * Folds the fields together with multiplier 31 and uses 0 for a null field. For example, all
     * nulls give 0, and with only productListUrl set the result is just its hash, because the
     * earlier zeros stay zero after each multiplication.
     */
    override fun hashCode(): Int {
        var result = searchKeyword?.hashCode() ?: 0
        result = 31 * result + (searchType?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (parentCategoryId?.hashCode() ?: 0)
        result = 31 * result + (categoryTitle?.hashCode() ?: 0)
        result = 31 * result + (categoryTree?.hashCode() ?: 0)
        result = 31 * result + (productListUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes all seven keys even when a value is null, storing the key with a null value, and this
     * is what lets fromBundle accept this output.
     */
    @Suppress("ComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchKeyword", this.searchKeyword)
        result.putString("searchType", this.searchType)
        result.putString("categoryId", this.categoryId)
        result.putString("parentCategoryId", this.parentCategoryId)
        result.putString("categoryTitle", this.categoryTitle)
        result.putString("categoryTree", this.categoryTree)
        result.putString("productListUrl", this.productListUrl)
        return result
    }

    companion object {

        /**
         * Each of the seven keys must be present, although its value may be null. The first
         * missing key, checked in field order, ends the call with an IllegalArgumentException that
         * names that argument.
         */
        @JvmStatic
        @Suppress("ComplexMethod")
        fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
            // Set before any read, so that the values the bundle unparcels are loaded with this
            // class's class loader.
            bundle.classLoader = ProductListFragmentArgs::class.java.classLoader
            // searchKeyword
            val searchKeyword: String? = if (bundle.containsKey("searchKeyword")) {
                bundle.getString("searchKeyword")
            } else {
                throw IllegalArgumentException("Required argument \"searchKeyword\" is missing and does not have an android:defaultValue")
            }
            // searchType
            val searchType: String? = if (bundle.containsKey("searchType")) {
                bundle.getString("searchType")
            } else {
                throw IllegalArgumentException("Required argument \"searchType\" is missing and does not have an android:defaultValue")
            }
            // categoryId
            val categoryId: String? = if (bundle.containsKey("categoryId")) {
                bundle.getString("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            // parentCategoryId
            val parentCategoryId: String? = if (bundle.containsKey("parentCategoryId")) {
                bundle.getString("parentCategoryId")
            } else {
                throw IllegalArgumentException("Required argument \"parentCategoryId\" is missing and does not have an android:defaultValue")
            }
            // categoryTitle
            val categoryTitle: String? = if (bundle.containsKey("categoryTitle")) {
                bundle.getString("categoryTitle")
            } else {
                throw IllegalArgumentException("Required argument \"categoryTitle\" is missing and does not have an android:defaultValue")
            }
            // categoryTree
            val categoryTree: String? = if (bundle.containsKey("categoryTree")) {
                bundle.getString("categoryTree")
            } else {
                throw IllegalArgumentException("Required argument \"categoryTree\" is missing and does not have an android:defaultValue")
            }
            // productListUrl
            val productListUrl: String? = if (bundle.containsKey("productListUrl")) {
                bundle.getString("productListUrl")
            } else {
                throw IllegalArgumentException("Required argument \"productListUrl\" is missing and does not have an android:defaultValue")
            }
            return ProductListFragmentArgs(
                searchKeyword,
                searchType,
                categoryId,
                parentCategoryId,
                categoryTitle,
                categoryTree,
                productListUrl
            )
        }
    }

    /**
     * Each field appears as name=value separated by commas, and a null field prints as the text
     * null because StringBuilder.append writes "null" for a null String.
     */
    override fun toString(): String {
        return StringBuilder("PoqProductListFragmentArgs(").apply {
            append("searchKeyword=")
            append(searchKeyword)
            append(", ")
            append("searchType=")
            append(searchType)
            append(", ")
            append("categoryId=")
            append(categoryId)
            append(", ")
            append("parentCategoryId=")
            append(parentCategoryId)
            append(", ")
            append("categoryTitle=")
            append(categoryTitle)
            append(", ")
            append("categoryTree=")
            append(categoryTree)
            append(", ")
            append("productListUrl=")
            append(productListUrl)
            append(")")
        }.toString()
    }
}
