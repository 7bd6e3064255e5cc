package com.obvador.app.platform.domain.product.search.models

/**
 * A row of the search screen: a searched keyword (type 1), a saved category prediction (type 2),
 * a category prediction (type 3) or the text typed in the search field ([TYPE_SEARCH]).
 */
class SearchItem private constructor(
    val text: String,
    val categoryId: String?,
    val parentCategories: List<String>?,
    val type: Int,
    val deeplinkUrl: String?
) {

    val title: String get() = text

    val headerTitle: String get() = text

    val categoryName: String get() = text

    val categoryTitle: String get() = text

    class Builder internal constructor(item: SearchItem?) {
        private var text: String = item?.text ?: ""
        private var categoryId: String? = item?.categoryId
        private var parentCategories: List<String>? = item?.parentCategories
        private var type: Int = item?.type ?: TYPE_HEADER
        private var deeplinkUrl: String? = item?.deeplinkUrl

        fun withText(text: String?) = apply { this.text = text ?: "" }
        fun title(title: String?) = withText(title)
        fun setTitle(title: String?) = withText(title)
        fun keyword(keyword: String?) = withText(keyword)
        fun categoryId(categoryId: String?) = apply { this.categoryId = categoryId }
        fun setId(id: String?) = categoryId(id)
        fun parentCategoryTitles(parents: List<String?>?) = apply { parentCategories = parents?.filterNotNull() }
        fun setParents(parents: List<String>?) = parentCategoryTitles(parents)
        fun withType(type: Int) = apply { this.type = type }
        fun type(type: Int) = withType(type)
        fun setType(type: Int) = withType(type)
        fun deeplinkUrl(deeplinkUrl: String?) = apply { this.deeplinkUrl = deeplinkUrl }
        fun setDeeplinkUrl(deeplinkUrl: String?) = deeplinkUrl(deeplinkUrl)

        fun build() = SearchItem(text, categoryId, parentCategories, type, deeplinkUrl)
    }

    companion object {
        /** A keyword searched before, or a suggested keyword. */
        const val TYPE_HEADER = 1

        /** The text typed in the search field, searched on its own. */
        const val TYPE_SEARCH = 4

        @JvmStatic
        fun newBuilder(): Builder = Builder(null)

        @JvmStatic
        fun newBuilder(origin: SearchItem): Builder = Builder(origin)

        @JvmStatic
        fun builder(): Builder = Builder(null)
    }
}
