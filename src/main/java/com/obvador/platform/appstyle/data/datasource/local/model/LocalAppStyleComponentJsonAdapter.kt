/*
 * Converts LocalAppStyleComponent to and from a five-key JSON object, handing each key's value to
 * a nested Moshi adapter for that type. The nested adapters are looked up once, at construction,
 * and reused on every read and write. Reading fills five nullable locals as keys arrive in any
 * order, then builds the object only if all five were seen. Writing emits the keys in a fixed
 * order.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocalAppStyleComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalAppStyleComponent>() {
  /**
   * The order of these keys sets the indices selectName returns, so button is 0 and promoBanner is
   * 4; reordering this list means changing the when branches below to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("button", "bar", "pageControl",
      "pricing", "promoBanner")

  /**
   * An empty annotation set asks for the plain adapter of the type, and the last argument names
   * the field in error messages.
   */
  private val buttonAdapter: JsonAdapter<LocalAppStylePoqButtons> =
      moshi.adapter(LocalAppStylePoqButtons::class.java, emptySet(), "button")

  private val barAdapter: JsonAdapter<LocalAppStylePoqBar> =
      moshi.adapter(LocalAppStylePoqBar::class.java, emptySet(), "bar")

  private val pageControlAdapter: JsonAdapter<LocalAppStylePageControl> =
      moshi.adapter(LocalAppStylePageControl::class.java, emptySet(), "pageControl")

  private val pricingAdapter: JsonAdapter<LocalAppStylePricing> =
      moshi.adapter(LocalAppStylePricing::class.java, emptySet(), "pricing")

  private val promoBannerAdapter: JsonAdapter<LocalAppStylePromotionBars> =
      moshi.adapter(LocalAppStylePromotionBars::class.java, emptySet(), "promoBanner")

  public override fun fromJson(reader: JsonReader): LocalAppStyleComponent {
    var button: LocalAppStylePoqButtons? = null
    var bar: LocalAppStylePoqBar? = null
    var pageControl: LocalAppStylePageControl? = null
    var pricing: LocalAppStylePricing? = null
    var promoBanner: LocalAppStylePromotionBars? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice and the later value wins; an explicit JSON null for
      // a known key throws at once.
      when (reader.selectName(options)) {
        0 -> button = buttonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
            "button", reader)

        1 -> bar = barAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bar", "bar", reader)

        2 -> pageControl = pageControlAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pageControl", "pageControl", reader)

        3 -> pricing = pricingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricing",
            "pricing", reader)

        4 -> promoBanner = promoBannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoBanner", "promoBanner", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader in step, so extra keys are
          // ignored rather than failing the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null and fails here; JSON holding only button and bar
    // throws for pageControl first, since arguments are checked in written order.
    return LocalAppStyleComponent(
        button = button ?: throw Util.missingProperty("button", "button", reader),
        bar = bar ?: throw Util.missingProperty("bar", "bar", reader),
        pageControl = pageControl ?: throw Util.missingProperty("pageControl", "pageControl",
            reader),
        pricing = pricing ?: throw Util.missingProperty("pricing", "pricing", reader),
        promoBanner = promoBanner ?: throw Util.missingProperty("promoBanner", "promoBanner",
            reader)
    )
  }

  /**
   * A null value throws instead of writing a JSON null; callers that need nulls must use the
   * nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: LocalAppStyleComponent?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("button")
    buttonAdapter.toJson(writer, value_.button)
    writer.name("bar")
    barAdapter.toJson(writer, value_.bar)
    writer.name("pageControl")
    pageControlAdapter.toJson(writer, value_.pageControl)
    writer.name("pricing")
    pricingAdapter.toJson(writer, value_.pricing)
    writer.name("promoBanner")
    promoBannerAdapter.toJson(writer, value_.promoBanner)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("LocalAppStyleComponent").append(')') }
}
