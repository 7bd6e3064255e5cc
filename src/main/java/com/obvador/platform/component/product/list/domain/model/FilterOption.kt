package com.obvador.platform.component.product.list.domain.model

/**
 * Representation of a Filter Option depending on its type
 *
 * @property id string representing the filter option id
 * @property label string representing the filter option label (for displaying)
 */
sealed class FilterOption(open val id: String, open val label: String) {

    /**
     * Represents a price range filter option
     *
     * @property id string representing the filter option id
     * @property values range that the filter can have
     * @property customData data that can be added to this object
     * @property label string representing the filter option label (for displaying)
     */
    data class PriceFilterOption(override val id: String,
                     override val label: String,
                     val values: IntRange,
                     val customData: Any?) : FilterOption(id, label) {

        /**
         * This empty companion gives extension functions a target, so helpers written elsewhere on
         * FilterOption.PriceFilterOption.Companion can be called through the class name.
         */
        companion object
    }

    /**
     * Represents a filter option that contains two values
     *
     * @property id string representing the filter option id
     * @property label string representing the filter option label (for displaying)
     * @property positiveId string representing the positive value
     * @property negativeId string representing the negative value
     * @property isEnabled boolean that defined if the positive or negative value is selected.
     * Positive -> true, negative -> false
     */
    data class ToggleFilterOption(override val id: String,
                      override val label: String,
                      val positiveId: String,
                      val negativeId: String,
                      val isEnabled: Boolean,
                      val customData: Any?) : FilterOption(id, label) {

        /**
         * isEnabled true selects positiveId and false selects negativeId; both ids are always
         * kept. The empty companion is an extension target, as with Price.
         */
        companion object
    }

    /**
     * Represents a custom filter option
     *
     * @property id string representing the filter option id
     * @property label string representing the filter option label (for displaying)
     * @property customData data that can be added to this object
     */
    data class CustomFilterOption(override val id: String,
                      override val label: String,
                      val customData: Any) : FilterOption(id, label)

    /**
     * Represents a filter option that contains a list of items
     *
     * @property id string representing the filter option id
     * @property label string representing the filter option label (for displaying)
     * @property multiSelectionItemList list of items that this filter option has
     * @property customData data that can be added to this object
     */
    data class MultiSelectionFilterOption(override val id: String,
                              override val label: String,
                              val multiSelectionItemList: List<FilterMultiSelectionItem>,
                              val customData: Any?) : FilterOption(id, label)

    /**
     * Custom and MultiSelection declare no companion, so only this base, Price and Toggle accept
     * companion extensions. customData joins data-class equality in every subtype, so equal ids
     * and labels alone don't make options equal.
     */
    companion object
}
