/*
 * Defines the UI-side filter entries as a sealed hierarchy whose base class stores isSelected
 * once, at construction, as derived by each subclass from its own fields. Every subclass overrides
 * id and label with its constructor properties and passes the same values up, so both sources hold
 * the same strings. The price, multi-selection and toggle items are data classes with short tagged
 * toString output, while the custom item writes equals and hashCode by hand.
 */
package com.obvador.platform.view.product.filters.model

/**
 * isSelected is a stored value fixed by the subclass's super call, so a data class copy()
 * recomputes it from the copied fields.
 */
sealed class FilterItem(
    private val itemId: String,
    private val itemLabel: String,
    val isSelected: Boolean
) {

    open val id: String get() = itemId
    open val label: String get() = itemLabel

    /**
     * Counts as selected when the chosen range differs from the full available one. For example,
     * 0f..100f available with 10f..100f chosen gives true, while choosing 0f..100f gives false.
     */
    data class PriceFilterItem(
        override val id: String,
        override val label: String,
        val availableValues: ClosedFloatingPointRange<Float>,
        val selectedValues: ClosedFloatingPointRange<Float>,
        val customData: Any?
    ) : FilterItem(
        itemId = id,
        itemLabel = label,
        isSelected = availableValues != selectedValues
    ) {
        override fun toString(): String {
            return "Price(id=$id, label=$label, availableValues=$availableValues" +
                ", selectedValues=$selectedValues, customData=$customData)"
        }
    }

    /**
     * Selected when at least one entry is checked, so an empty list gives false.
     */
    data class MultiSelectionFilterItem(
        override val id: String,
        override val label: String,
        val multiSelectionItemList: List<UiFilterMultiSelectionItem>,
        val customData: Any?
    ) : FilterItem(
        itemId = id,
        itemLabel = label,
        isSelected = multiSelectionItemList.any { it.isSelected }
    ) {
        override fun toString(): String {
            return "MultiSelection(id=$id, label=$label" +
                ", multiSelectionItemList=$multiSelectionItemList, customData=$customData)"
        }
    }

    /**
     * Not a data class. Its selection state is taken directly from isSelectedCustom, and its
     * customData is non-null, unlike the other subclasses.
     */
    class CustomFilterItem(
        val itemType: Int,
        override val id: String,
        override val label: String,
        val customData: Any,
        val isSelectedCustom: Boolean
    ) : FilterItem(
        itemId = id,
        itemLabel = label,
        isSelected = isSelectedCustom
    ) {
        /**
         * Compares all five constructor values. isSelected needs no separate check because it
         * always equals isSelectedCustom.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return if (other is CustomFilterItem) {

                itemType == other.itemType &&
                    id == other.id &&
                    label == other.label &&
                    customData == other.customData &&
                    isSelectedCustom == other.isSelectedCustom
            } else false
        }

        /**
         * Folds the same five fields as equals with the multiply-by-31 scheme, so items that are
         * equal also hash equally.
         */
        override fun hashCode(): Int {
            var result = itemType.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + customData.hashCode()
            result = 31 * result + if (isSelectedCustom) 1 else 0
            return result
        }

        override fun toString(): String {
            return "Custom(itemType=$itemType, id=$id, label=$label" +
                ", customData=$customData, isSelectedCustom=$isSelectedCustom)"
        }
    }

    /**
     * Selected when the current state differs from its default. For example, defaultValue false
     * with isEnabled true gives true.
     */
    data class ToggleFilterItem(
        override val id: String,
        override val label: String,
        val positiveId: String,
        val negativeId: String,
        val defaultValue: Boolean,
        val isEnabled: Boolean,
        val customData: Any?
    ) : FilterItem(
        itemId = id,
        itemLabel = label,
        isSelected = defaultValue != isEnabled
    ) {
        override fun toString(): String {
            return "Toggle(id=$id, label=$label, positiveId=$positiveId, negativeId=$negativeId" +
                ", defaultValue=$defaultValue, isEnabled=$isEnabled, customData=$customData)"
        }
    }
}
