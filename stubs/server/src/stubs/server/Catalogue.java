// Stand-in for the app's backend: the catalogue part of the stub server (products, categories,
// search with filters, sorting and paging, suggestions, reviews, stores, content), read from the
// data files in stubs/server/data.
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

import static stubs.server.Json.obj;

@SuppressWarnings("unchecked")
final class Catalogue {

    static final int DEFAULT_PAGE_SIZE = 12;

    final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    final Map<String, Object> colours;
    final List<Object> categories;
    final List<Map<String, Object>> reviews = new ArrayList<>();
    final List<Object> countries;
    private final String base;

    Catalogue(Map<String, Object> productData, List<Object> categories, List<Object> reviews,
              List<Object> countries, String base) {
        this.colours = (Map<String, Object>) productData.get("colours");
        for (Object o : (List<Object>) productData.get("products")) {
            Map<String, Object> p = (Map<String, Object>) o;
            products.put(str(p.get("id")), p);
        }
        this.categories = categories;
        for (Object r : reviews) this.reviews.add((Map<String, Object>) r);
        this.countries = countries;
        this.base = base;
    }

    // ---- plain accessors over the data ----

    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o.toString();
    }

    static double num(Object o) {
        return o == null ? 0 : o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(o.toString());
    }

    static List<String> strings(Object o) {
        List<String> l = new ArrayList<>();
        if (o != null) for (Object x : (List<Object>) o) l.add(str(x));
        return l;
    }

    Map<String, Object> product(String id) {
        return products.get(id);
    }

    static double price(Map<String, Object> p) {
        return num(p.get("price"));
    }

    static Double wasPrice(Map<String, Object> p) {
        return p.get("wasPrice") == null ? null : num(p.get("wasPrice"));
    }

    static int stock(Map<String, Object> p, String size) {
        Object s = ((Map<String, Object>) p.get("stock")).get(size);
        return s == null ? 0 : (int) num(s);
    }

    static int totalStock(Map<String, Object> p) {
        int t = 0;
        for (String s : strings(p.get("sizes"))) t += stock(p, s);
        return t;
    }

    String colourName(String c) {
        Map<String, Object> m = (Map<String, Object>) colours.get(c);
        return m == null ? c : str(m.get("name"));
    }

    String colourHex(String c) {
        Map<String, Object> m = (Map<String, Object>) colours.get(c);
        return m == null ? "#888888" : str(m.get("hex"));
    }

    String image(Map<String, Object> p, String colour) {
        return base + "images/p" + p.get("id") + "-" + colour + ".png";
    }

    String thumbnail(Map<String, Object> p) {
        return image(p, strings(p.get("colours")).get(0));
    }

    /** Variant ids are productId-colour-size; the listing (colour group) id is productId-colour. */
    static String variantId(Map<String, Object> p, String colour, String size) {
        return p.get("id") + "-" + colour + "-" + size;
    }

    /** Finds product, colour and size for a variant id, or null. */
    Object[] variant(String variantId) {
        if (variantId == null) return null;
        String[] parts = variantId.split("-", 3);
        Map<String, Object> p = products.get(parts[0]);
        if (p == null) return null;
        List<String> cs = strings(p.get("colours"));
        List<String> ss = strings(p.get("sizes"));
        String c = parts.length > 1 ? parts[1] : cs.get(0);
        String s = parts.length > 2 ? parts[2] : ss.get(0);
        if (!cs.contains(c) || !ss.contains(s)) return null;
        return new Object[]{p, c, s};
    }

    // ---- reviews ----

    List<Map<String, Object>> reviewsOf(String productId) {
        return reviews.stream().filter(r -> productId.equals(str(r.get("productId")))).collect(Collectors.toList());
    }

    double rating(Map<String, Object> p) {
        List<Map<String, Object>> rs = reviewsOf(str(p.get("id")));
        if (rs.isEmpty()) return 0;
        double sum = 0;
        for (Map<String, Object> r : rs) sum += num(r.get("rating"));
        return Math.round(sum / rs.size() * 10) / 10.0;
    }

    // ---- countries and currency ----

    Map<String, Object> country(String currencyOrCountry) {
        for (Object o : countries) {
            Map<String, Object> c = (Map<String, Object>) o;
            if (currencyOrCountry != null && (currencyOrCountry.equalsIgnoreCase(str(c.get("currencyCode")))
                || currencyOrCountry.equalsIgnoreCase(str(c.get("countryCode"))))) return c;
        }
        return (Map<String, Object>) countries.get(0);
    }

    static double convert(double amount, Map<String, Object> country) {
        return Math.round(amount * num(country.get("rate")) * 100) / 100.0;
    }

    // ---- search: filter, facet, sort, page ----

    /** The ids the list filters answer to, with their labels. */
    private static final String[][] LIST_FILTERS = {{"brands", "Brand"}, {"colours", "Colour"}, {"sizes", "Size"}};

    static final String[][] SORTS = {
        {"relevance", "Relevance"}, {"newest", "Newest"}, {"price-asc", "Price: low to high"},
        {"price-desc", "Price: high to low"}, {"rating", "Top rated"}, {"popular", "Most popular"}, {"name", "Name A-Z"}};

    private List<String> facetValues(Map<String, Object> p, String facet) {
        switch (facet) {
            case "brands": return List.of(str(p.get("brand")));
            case "colours": return strings(p.get("colours"));
            case "sizes": return strings(p.get("sizes"));
            default: return List.of();
        }
    }

    private static Set<String> csv(String v) {
        Set<String> s = new LinkedHashSet<>();
        if (v != null) for (String x : v.split(",")) if (!x.trim().isEmpty()) s.add(x.trim());
        return s;
    }

    private boolean matchesText(Map<String, Object> p, String q) {
        if (q == null || q.trim().isEmpty()) return true;
        String hay = (p.get("title") + " " + p.get("brand") + " " + p.get("description") + " "
            + String.join(" ", strings(p.get("colours")))).toLowerCase(Locale.ROOT);
        for (Map<String, Object> c : categoriesOf(p)) hay += " " + str(c.get("title")).toLowerCase(Locale.ROOT);
        for (String word : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!hay.contains(word)) return false;
        return true;
    }

    /** Relevance: title hits count more than other hits. */
    private int relevance(Map<String, Object> p, String q) {
        if (q == null) return 0;
        int score = 0;
        String title = str(p.get("title")).toLowerCase(Locale.ROOT);
        for (String word : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (title.startsWith(word)) score += 3;
            else if (title.contains(word)) score += 2;
        }
        return score;
    }

    /** True when the product passes every filter in the query except the one named skip. */
    private boolean passes(Map<String, Object> p, Map<String, String> q, String skip) {
        if (q.containsKey("barcode") && !q.get("barcode").equals(str(p.get("barcode")))) return false;
        if (!matchesText(p, q.get("q"))) return false;
        Set<String> cats = csv(q.get("categories"));
        if (!cats.isEmpty() && strings(p.get("categoryIds")).stream().noneMatch(cats::contains)) return false;
        Set<String> ids = csv(q.get("ids"));
        if (!ids.isEmpty() && !ids.contains(str(p.get("id")))) return false;
        for (String[] f : LIST_FILTERS) {
            if (f[0].equals(skip)) continue;
            Set<String> wanted = csv(q.get(f[0]));
            if (!wanted.isEmpty() && facetValues(p, f[0]).stream().noneMatch(wanted::contains)) return false;
        }
        if (!"price".equals(skip)) {
            double price = price(p);
            if (q.containsKey("minPrice") && price < num(q.get("minPrice"))) return false;
            if (q.containsKey("maxPrice") && price > num(q.get("maxPrice"))) return false;
        }
        if ("true".equals(q.get("inStock")) && totalStock(p) == 0) return false;
        return true;
    }

    Comparator<Map<String, Object>> sorter(String sort, String query) {
        Comparator<Map<String, Object>> byId = Comparator.comparing(p -> str(p.get("id")));
        switch (sort == null ? "relevance" : sort) {
            case "newest": return Comparator.<Map<String, Object>, String>comparing(p -> str(p.get("added"))).reversed().thenComparing(byId);
            case "price-asc": return Comparator.<Map<String, Object>>comparingDouble(Catalogue::price).thenComparing(byId);
            case "price-desc": return Comparator.<Map<String, Object>>comparingDouble(Catalogue::price).reversed().thenComparing(byId);
            case "rating": return Comparator.<Map<String, Object>>comparingDouble(this::rating).reversed().thenComparing(byId);
            case "popular": return Comparator.<Map<String, Object>>comparingDouble(p -> num(p.get("popularity"))).reversed().thenComparing(byId);
            case "name": return Comparator.<Map<String, Object>, String>comparing(p -> str(p.get("title"))).thenComparing(byId);
            default: return Comparator.<Map<String, Object>>comparingInt(p -> -relevance(p, query)).thenComparing(byId);
        }
    }

    /** All products matching the query, sorted. */
    List<Map<String, Object>> find(Map<String, String> q) {
        return products.values().stream().filter(p -> passes(p, q, null))
            .sorted(sorter(q.get("sort"), q.get("q"))).collect(Collectors.toList());
    }

    static int intParam(Map<String, String> q, String key, int dflt) {
        try {
            return q.containsKey(key) ? Integer.parseInt(q.get(key)) : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** GET search: one page of listings with paging links, facets with counts and sort options. */
    Map<String, Object> search(Map<String, String> q, Map<String, Object> country) {
        List<Map<String, Object>> all = find(q);
        int skip = Math.max(0, intParam(q, "skip", 0));
        int take = Math.max(1, intParam(q, "take", intParam(q, "limit", DEFAULT_PAGE_SIZE)));
        List<Object> listings = new ArrayList<>();
        for (Map<String, Object> p : all.subList(Math.min(skip, all.size()), Math.min(skip + take, all.size()))) {
            listings.add(listing(p, country));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("listings", listings);
        out.put("pagination", obj("numberOfItems", all.size(),
            "next", skip + take < all.size() ? pageUrl("search", q, skip + take, take) : null,
            "previous", skip > 0 ? pageUrl("search", q, Math.max(0, skip - take), take) : null));
        out.put("filters", facets(q));
        out.put("sortOptions", sortOptions(q.get("sort")));
        out.put("customData", obj());
        return out;
    }

    String pageUrl(String path, Map<String, String> q, int skip, int take) {
        Map<String, String> next = new TreeMap<>(q);
        next.put("skip", String.valueOf(skip));
        next.put("take", String.valueOf(take));
        return base + path + "?" + StubServer.queryString(next);
    }

    List<Object> sortOptions(String selected) {
        List<Object> l = new ArrayList<>();
        for (String[] s : SORTS) {
            l.add(obj("id", s[0], "title", s[1], "default", selected == null ? s[0].equals("relevance") : s[0].equals(selected), "customData", obj()));
        }
        return l;
    }

    /** Each facet counts the products that pass every other filter, so choices stay combinable. */
    List<Object> facets(Map<String, String> q) {
        List<Object> filters = new ArrayList<>();
        for (String[] f : LIST_FILTERS) {
            Map<String, Integer> counts = new TreeMap<>();
            for (Map<String, Object> p : products.values()) {
                if (!passes(p, q, f[0])) continue;
                for (String v : facetValues(p, f[0])) counts.merge(v, 1, Integer::sum);
            }
            List<Object> values = new ArrayList<>();
            Set<String> selected = csv(q.get(f[0]));
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                String label = f[0].equals("colours") ? colourName(e.getKey()) : e.getKey();
                values.add(obj("id", e.getKey(), "label", label, "numberOfItems", e.getValue(),
                    "customData", obj("selected", selected.contains(e.getKey()))));
            }
            filters.add(obj("id", f[0], "label", f[1], "displayType", "list", "list", obj("values", values), "customData", obj()));
        }
        double min = Double.MAX_VALUE, max = 0;
        for (Map<String, Object> p : products.values()) {
            if (!passes(p, q, "price")) continue;
            min = Math.min(min, price(p));
            max = Math.max(max, price(p));
        }
        if (max == 0) min = 0;
        filters.add(obj("id", "price", "label", "Price", "displayType", "price",
            "price", obj("min", (int) Math.floor(min), "max", (int) Math.ceil(max)), "customData", obj()));
        filters.add(obj("id", "inStock", "label", "In stock only", "displayType", "toggle",
            "toggle", obj("positive", "true", "negative", "false"), "customData", obj()));
        return filters;
    }

    /** Search suggestions: titles, brands and category names that start with (or contain) the keyword. */
    List<String> suggestions(String keyword, int count) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        Set<String> starts = new LinkedHashSet<>(), contains = new LinkedHashSet<>();
        List<String> names = new ArrayList<>();
        for (Map<String, Object> p : products.values()) {
            names.add(str(p.get("title")));
            names.add(str(p.get("brand")));
        }
        for (Map<String, Object> c : flatCategories()) names.add(str(c.get("title")));
        names.sort(String.CASE_INSENSITIVE_ORDER);
        for (String n : names) {
            String l = n.toLowerCase(Locale.ROOT);
            if (k.isEmpty()) continue;
            if (l.startsWith(k) || l.contains(" " + k)) starts.add(n);
            else if (l.contains(k)) contains.add(n);
        }
        starts.addAll(contains);
        return starts.stream().limit(Math.max(0, count)).collect(Collectors.toList());
    }

    // ---- shapes ----

    Map<String, Object> priceRange(double min, double max) {
        return obj("min", min, "max", max);
    }

    List<Object> formLists(Map<String, Object> p) {
        List<Object> colourForms = new ArrayList<>(), sizeForms = new ArrayList<>();
        for (String c : strings(p.get("colours"))) colourForms.add(colourForm(c));
        for (String s : strings(p.get("sizes"))) sizeForms.add(sizeForm(s));
        return List.of(
            obj("name", "Colour", "variations", colourForms, "preselected", colourForms.size() == 1),
            obj("name", "Size", "variations", sizeForms, "preselected", sizeForms.size() == 1));
    }

    Map<String, Object> colourForm(String c) {
        return obj("id", c, "value", colourName(c), "swatch", colourHex(c), "customData", obj());
    }

    static Map<String, Object> sizeForm(String s) {
        return obj("id", "size-" + s, "value", s, "swatch", null, "customData", obj());
    }

    Map<String, Object> promotion(Map<String, Object> p, Map<String, Object> country) {
        List<String> badges = new ArrayList<>(), messages = new ArrayList<>();
        if (p.get("badge") != null) badges.add(str(p.get("badge")));
        Double was = wasPrice(p);
        if (was != null) {
            badges.add("Sale");
            messages.add("Save " + country.get("currencySign") + String.format(Locale.ROOT, "%.2f", convert(was - price(p), country)));
        }
        return obj("badges", badges, "messages", messages);
    }

    /** NetworkListing (platform product list); its klevuAttributes are what a tap on its card posts to products/opened. */
    Map<String, Object> listing(Map<String, Object> p, Map<String, Object> country) {
        double now = convert(price(p), country);
        Double was = wasPrice(p);
        Map<String, Object> price = obj("now", priceRange(now, now), "was", was == null ? null : priceRange(convert(was, country), convert(was, country)));
        List<Object> groups = new ArrayList<>();
        for (String c : strings(p.get("colours"))) {
            groups.add(obj("formVariationIds", List.of(c), "images", List.of(image(p, c)), "name", p.get("title"), "priceRange", price));
        }
        return obj("id", str(p.get("id")), "productId", str(p.get("id")), "brand", p.get("brand"), "name", p.get("title"),
            "priceRange", price, "promotions", promotion(p, country),
            "reviews", obj("rating", rating(p), "count", reviewsOf(str(p.get("id"))).size()),
            "forms", formLists(p), "variantGroups", groups, "customData", obj("barcode", p.get("barcode"),
                "klevuAttributes", obj("klevu_productId", str(p.get("id")), "klevu_productName", p.get("title"))));
    }

    Map<String, Object> stockOf(Map<String, Object> p, String size) {
        int qty = stock(p, size);
        return obj("available", qty > 0, "lowOnStock", qty > 0 && qty <= 3, "maxOrderableQuantity", Math.min(qty, 10), "quantity", qty);
    }

    /** NetworkProductDetail (platform product page; the v3 wishlist items share the shape). */
    Map<String, Object> detail(Map<String, Object> p) {
        String id = str(p.get("id"));
        Map<String, Object> variants = new LinkedHashMap<>();
        String defaultVariant = null;
        for (String c : strings(p.get("colours"))) {
            for (String s : strings(p.get("sizes"))) {
                String vid = variantId(p, c, s);
                if (defaultVariant == null && stock(p, s) > 0) defaultVariant = vid;
                Map<String, Object> prices = new LinkedHashMap<>();
                for (Object o : countries) {
                    Map<String, Object> country = (Map<String, Object>) o;
                    double now = convert(price(p), country);
                    Double was = wasPrice(p) == null ? null : convert(wasPrice(p), country);
                    prices.put(str(country.get("countryCode")), obj("now", now, "was", was,
                        "currencySymbol", country.get("currencySign"),
                        "saving", was == null ? null : obj("amount", was - now,
                            "amountFormatted", country.get("currencySign") + String.format(Locale.ROOT, "%.2f", was - now),
                            "percent", Math.round((was - now) / was * 100.0))));
                }
                variants.put(vid, obj("id", vid, "listingId", id + "-" + c, "name", p.get("title") + " " + colourName(c) + " " + s,
                    "forms", obj("Colour", colourForm(c), "Size", sizeForm(s)),
                    "images", obj("default", List.of(image(p, c), base + "images/p" + id + "-" + c + "-back.png")),
                    "meta", obj("videoURL", p.get("videoURL")), "prices", prices, "stock", stockOf(p, s), "customData", obj()));
            }
        }
        if (defaultVariant == null) defaultVariant = variants.keySet().iterator().next();
        return obj("id", id,
            "meta", obj("clientId", id, "defaultVariantId", defaultVariant,
                "links", List.of(obj("title", "Delivery", "content", "Standard delivery in 3-5 working days.", "url", null),
                    obj("title", "Returns", "content", "Free returns within 30 days.", "url", null)),
                "webUrl", base + "products/" + id),
            "details", obj("brand", p.get("brand"), "description", "<p>" + p.get("description") + "</p>", "descriptionRaw", p.get("description")),
            "review", obj("rating", rating(p), "count", reviewsOf(id).size()),
            "promotion", promotion(p, country(null)),
            "forms", formLists(p), "variants", variants, "customData", obj("barcode", p.get("barcode"),
                "customAttributes", obj("magento_product_id", id)));
    }

    /** NetworkProduct (legacy product list, scan and by-external-ids calls). */
    Map<String, Object> legacyProduct(Map<String, Object> p) {
        int id = (int) num(p.get("id"));
        List<Object> sizes = new ArrayList<>(), pictures = new ArrayList<>(), colourList = new ArrayList<>();
        int k = 0;
        String firstColour = strings(p.get("colours")).get(0);
        for (String s : strings(p.get("sizes"))) {
            sizes.add(obj("id", id * 100 + k, "size", s, "sku", variantId(p, firstColour, s), "quantity", stock(p, s),
                "sortIndex", k++, "ean", p.get("barcode"), "price", price(p), "specialPrice", price(p), "isClearance", wasPrice(p) != null));
        }
        k = 0;
        for (String c : strings(p.get("colours"))) {
            pictures.add(obj("id", k, "pictureID", k, "sortIndex", k, "url", image(p, c), "thumbnailUrl", image(p, c), "width", 600, "height", 600, "thumbnailWidth", 200, "thumbnailHeight", 200));
            colourList.add(obj("id", k, "productID", id, "externalID", id + "-" + c, "color", colourName(c), "hexCode", colourHex(c), "imageUrl", image(p, c), "thumbnailUrl", image(p, c), "title", colourName(c), "titleProduct", p.get("title"), "price", price(p), "specialPrice", price(p), "sortIndex", k++));
        }
        Double was = wasPrice(p);
        return obj("id", id, "externalID", str(p.get("id")), "title", p.get("title"), "brand", p.get("brand"),
            "shortDescription", p.get("description"), "body", p.get("description"), "description", p.get("description"),
            "rating", rating(p), "numberOfReviews", reviewsOf(str(p.get("id"))).size(),
            "price", was == null ? price(p) : was, "specialPrice", price(p), "isClearance", was != null,
            "thumbnailUrl", thumbnail(p), "thumbnailWidth", 200, "thumbnailHeight", 200,
            "url", base + "products/" + id, "productURL", base + "products/" + id,
            "isAvailableOnline", true, "isInStock", totalStock(p) > 0, "hasMoreColors", colourList.size() > 1,
            "color", colourName(firstColour), "colorGroupID", str(p.get("id")),
            "productSizes", sizes, "productPictures", pictures, "productColors", colourList,
            "promotion", p.get("badge"), "isBadge", p.get("badge") != null);
    }

    /** NetworkFilteredResult (legacy product list) for one page of legacy products. */
    Map<String, Object> legacyResult(Map<String, String> q) {
        List<Map<String, Object>> all = find(q);
        int pageSize = Math.max(1, intParam(q, "pageSize", intParam(q, "take", DEFAULT_PAGE_SIZE)));
        int page = Math.max(1, intParam(q, "page", intParam(q, "currentPage", 1)));
        int from = Math.min((page - 1) * pageSize, all.size());
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : all.subList(from, Math.min(from + pageSize, all.size()))) items.add(legacyProduct(p));
        int totalPages = (all.size() + pageSize - 1) / pageSize;
        Map<String, String> scope = new LinkedHashMap<>();
        for (String k : List.of("q", "categories", "ids")) if (q.get(k) != null) scope.put(k, q.get(k));
        Set<String> brands = new TreeSet<>(), colourNames = new TreeSet<>(), sizes = new LinkedHashSet<>();
        double min = Double.MAX_VALUE, max = 0, ratings = 0;
        int rated = 0;
        for (Map<String, Object> p : find(scope)) {
            brands.add(str(p.get("brand")));
            for (String c : strings(p.get("colours"))) colourNames.add(colourName(c));
            sizes.addAll(strings(p.get("sizes")));
            min = Math.min(min, price(p));
            max = Math.max(max, price(p));
        }
        for (Map<String, Object> p : all) {
            if (rating(p) > 0) {
                ratings += rating(p);
                rated++;
            }
        }
        Map<String, Object> filters = obj("keyword", q.get("q"), "brands", new ArrayList<>(brands), "colours", new ArrayList<>(colourNames),
            "sizes", new ArrayList<>(sizes), "prices", max == 0 ? List.of() : List.of(min, max),
            "selectedBrands", new ArrayList<>(csv(q.get("brands"))), "selectedSizes", new ArrayList<>(csv(q.get("sizes"))),
            "selectedColors", csv(q.get("colours")).stream().map(this::colourName).collect(Collectors.toList()),
            "selectedMinPrice", q.get("minPrice") == null ? null : (int) num(q.get("minPrice")),
            "selectedMaxPrice", q.get("maxPrice") == null ? null : (int) num(q.get("maxPrice")));
        return obj("appId", 1, "products", items, "filters", filters,
            "averageRating", rated == 0 ? 0 : Math.round(ratings / rated * 10) / 10.0,
            "numberOfReviews", all.stream().mapToInt(p -> reviewsOf(str(p.get("id"))).size()).sum(),
            "message", all.isEmpty() ? "No products found" : null,
            "paging", obj("currentPage", page, "currentPageResults", items.size(), "filteredResults", all.size(),
                "pageSize", pageSize, "totalPages", totalPages, "totalResults", all.size()));
    }

    // ---- categories ----

    List<Map<String, Object>> flatCategories() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : categories) {
            Map<String, Object> c = (Map<String, Object>) o;
            out.add(c);
            for (Object ch : (List<Object>) c.getOrDefault("children", List.of())) out.add((Map<String, Object>) ch);
        }
        return out;
    }

    List<Map<String, Object>> categoriesOf(Map<String, Object> p) {
        List<String> ids = strings(p.get("categoryIds"));
        return flatCategories().stream().filter(c -> ids.contains(str(c.get("id")))).collect(Collectors.toList());
    }

    /** NetworkCategoryTree (GET shop). */
    Map<String, Object> tree() {
        return obj("bannerImageUrl", base + "images/shop-header.png", "categories", treeNodes(categories), "customData", obj());
    }

    private List<Object> treeNodes(List<Object> nodes) {
        List<Object> out = new ArrayList<>();
        for (Object o : nodes) {
            Map<String, Object> c = (Map<String, Object>) o;
            List<Object> children = (List<Object>) c.get("children");
            out.add(obj("id", str(c.get("id")), "name", c.get("title"), "imageUrl", base + "images/category-" + str(c.get("id")) + ".png",
                "deepLink", null,
                "categories", children == null ? List.of() : treeNodes(children), "customData", obj()));
        }
        return out;
    }

    /** Legacy NetworkCategory list (GET categories/{appId}/{categoryId}): the children of a category, 0 = top level. */
    List<Object> children(int categoryId) {
        List<Object> level = null;
        int parent = 0;
        if (categoryId == 0) {
            level = categories;
        } else {
            for (Map<String, Object> c : flatCategories()) {
                if ((int) num(c.get("id")) == categoryId) {
                    level = (List<Object>) c.getOrDefault("children", List.of());
                    parent = categoryId;
                }
            }
        }
        if (level == null) return null;
        List<Object> out = new ArrayList<>();
        int k = 0;
        for (Object o : level) {
            Map<String, Object> c = (Map<String, Object>) o;
            boolean hasSub = c.get("children") != null;
            int id = (int) num(c.get("id"));
            out.add(obj("id", id, "parentCategoryId", parent, "title", c.get("title"), "categoryId", id, "sortIndex", k++,
                "thumbnailUrl", base + "images/category-" + id + ".png", "categoryType", hasSub ? "category" : "products",
                "hasSubCategory", hasSub));
        }
        return out;
    }
}
