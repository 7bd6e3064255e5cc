/*
 * Collects the eleven text styles of a type scale, from the large title down to the second
 * caption, as one value type. It can be built from ready styles or from eleven point sizes alone,
 * in which case the secondary constructor picks each weight itself. Equality and hashing walk all
 * eleven fields in declaration order.
 */
package com.obvador.platform.appstyle.domain.model.text

/**
 * Eleven parameters are needed, one per scale step, so the long-parameter-list check is silenced.
 */
@Suppress("LongParameterList")
class PoqFontStyles(
    val largeTitle: PoqTextStyle,
    val title1: PoqTextStyle,
    val title2: PoqTextStyle,
    val title3: PoqTextStyle,
    val headline: PoqTextStyle,
    val callout: PoqTextStyle,
    val subheading: PoqTextStyle,
    val body: PoqTextStyle,
    val footnote: PoqTextStyle,
    val caption1: PoqTextStyle,
    val caption2: PoqTextStyle
) {

    /**
     * Maps sizes to weights by position: the large title and titles 1 to 3 get HEADER_REGULAR, the
     * headline gets HEADER_SEMI_BOLD, and callout through caption2 get BODY_REGULAR. All arguments
     * are Int, so the compiler cannot catch two sizes passed in the wrong order; passing 17 as
     * bodySize, for example, gives body PoqTextStyle(BODY_REGULAR, 17).
     */
    constructor(
        largeTitleSize: Int,
        title1Size: Int,
        title2Size: Int,
        title3Size: Int,
        headlineSize: Int,
        calloutSize: Int,
        subheadingSize: Int,
        bodySize: Int,
        footnoteSize: Int,
        caption1Size: Int,
        caption2Size: Int
    ) : this(
        largeTitle = PoqTextStyle(PoqFontWeight.HEADER_REGULAR, largeTitleSize),
        title1 = PoqTextStyle(PoqFontWeight.HEADER_REGULAR, title1Size),
        title2 = PoqTextStyle(PoqFontWeight.HEADER_REGULAR, title2Size),
        title3 = PoqTextStyle(PoqFontWeight.HEADER_REGULAR, title3Size),
        headline = PoqTextStyle(PoqFontWeight.HEADER_SEMI_BOLD, headlineSize),
        callout = PoqTextStyle(PoqFontWeight.BODY_REGULAR, calloutSize),
        subheading = PoqTextStyle(PoqFontWeight.BODY_REGULAR, subheadingSize),
        body = PoqTextStyle(PoqFontWeight.BODY_REGULAR, bodySize),
        footnote = PoqTextStyle(PoqFontWeight.BODY_REGULAR, footnoteSize),
        caption1 = PoqTextStyle(PoqFontWeight.BODY_REGULAR, caption1Size),
        caption2 = PoqTextStyle(PoqFontWeight.BODY_REGULAR, caption2Size)
    )

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PoqFontStyles -> false
        largeTitle != other.largeTitle -> false
        title1 != other.title1 -> false
        title2 != other.title2 -> false
        title3 != other.title3 -> false
        headline != other.headline -> false
        callout != other.callout -> false
        subheading != other.subheading -> false
        body != other.body -> false
        footnote != other.footnote -> false
        caption1 != other.caption1 -> false
        caption2 != other.caption2 -> false
        else -> true
    }

    /**
     * Starts from the large title hash, then for each later field multiplies the running result by
     * 31 and adds that field's hash; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = largeTitle.hashCode()
        result = 31 * result + title1.hashCode()
        result = 31 * result + title2.hashCode()
        result = 31 * result + title3.hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + callout.hashCode()
        result = 31 * result + subheading.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + footnote.hashCode()
        result = 31 * result + caption1.hashCode()
        result = 31 * result + caption2.hashCode()
        return result
    }

    override fun toString(): String =
        "PoqFontStyles(largeTitle=$largeTitle, title1=$title1, title2=$title2, title3=$title3, " +
            "headline=$headline, callout=$callout, subheading=$subheading, body=$body, " +
            "footnote=$footnote, caption1=$caption1, caption2=$caption2)"
}
