// Stand-in for the app's backend: the in-memory state of the stub server (users with password
// checks, access and refresh tokens, carts with totals and vouchers, wishlists, addresses, orders).
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import static stubs.server.Catalogue.num;
import static stubs.server.Catalogue.str;
import static stubs.server.Json.obj;

@SuppressWarnings("unchecked")
final class Shop {

    /** A failed request: HTTP status and message. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Session {
        final String owner;
        final long expiresAt;

        Session(String owner, long expiresAt) {
            this.owner = owner;
            this.expiresAt = expiresAt;
        }
    }

    static final class CartItem {
        final String id;
        final String variantId;
        int quantity;

        CartItem(String id, String variantId, int quantity) {
            this.id = id;
            this.variantId = variantId;
            this.quantity = quantity;
        }
    }

    static final class Cart {
        final String id = "cart-" + UUID.randomUUID();
        final Map<String, CartItem> items = new LinkedHashMap<>();
        final List<String> vouchers = new ArrayList<>();
    }

    private final Catalogue catalogue;
    private final List<Object> voucherRules;
    private final long tokenTtlMillis;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(1000);

    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, Session> accessTokens = new LinkedHashMap<>();
    final Map<String, String> refreshTokens = new LinkedHashMap<>();
    final Map<String, Cart> carts = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> wishlists = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> pendingOrders = new LinkedHashMap<>();

    Shop(Catalogue catalogue, List<Object> seedUsers, List<Object> voucherRules, long tokenTtlMillis) {
        this.catalogue = catalogue;
        this.voucherRules = voucherRules;
        this.tokenTtlMillis = tokenTtlMillis;
        for (Object o : seedUsers) {
            Map<String, Object> u = new LinkedHashMap<>((Map<String, Object>) o);
            String password = str(u.remove("password"));
            setPassword(u, password);
            List<Object> addresses = new ArrayList<>();
            for (Object a : (List<Object>) u.getOrDefault("addresses", List.of())) {
                Map<String, Object> address = new LinkedHashMap<>((Map<String, Object>) a);
                address.put("id", ids.incrementAndGet());
                address.put("externalAddressId", "A" + address.get("id"));
                addresses.add(address);
            }
            u.put("addresses", addresses);
            u.put("orders", new ArrayList<>());
            u.put("id", "user-" + ids.incrementAndGet());
            users.put(key(str(u.get("username"))), u);
        }
    }

    private static String key(String username) {
        return username == null ? "" : username.trim().toLowerCase(Locale.ROOT);
    }

    // ---- passwords and tokens ----

    private void setPassword(Map<String, Object> user, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        user.put("salt", Base64.getEncoder().encodeToString(salt));
        user.put("hash", hash(salt, password));
    }

    private static String hash(byte[] salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt);
            return Base64.getEncoder().encodeToString(md.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    boolean checkPassword(Map<String, Object> user, String password) {
        if (user == null || password == null) return false;
        byte[] salt = Base64.getDecoder().decode(str(user.get("salt")));
        return MessageDigest.isEqual(hash(salt, password).getBytes(StandardCharsets.UTF_8),
            str(user.get("hash")).getBytes(StandardCharsets.UTF_8));
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** Issues a fresh access/refresh token pair for an owner (a username or a guest id). */
    Map<String, Object> issue(String owner) {
        String access = token(), refresh = token();
        accessTokens.put(access, new Session(owner, System.currentTimeMillis() + tokenTtlMillis));
        refreshTokens.put(refresh, owner);
        Map<String, Object> user = users.get(owner);
        List<Object> cookies = cookies(owner, access);
        return obj("accessToken", access, "refreshToken", refresh,
            "externalUserId", user == null ? owner : user.get("id"),
            "expiresIn", tokenTtlMillis / 1000, "tokenType", "Bearer",
            "cookies", cookies, "ssoCookies", user == null ? null : obj("cookies", cookies),
            "customData", obj("isGuest", user == null));
    }

    List<Object> cookies(String owner, String access) {
        return List.of(obj("name", "session", "value", access, "rawValue", "session=" + access + "; Path=/; HttpOnly"),
            obj("name", "owner", "value", owner, "rawValue", "owner=" + owner + "; Path=/"));
    }

    Map<String, Object> guestToken() {
        return issue("guest-" + UUID.randomUUID());
    }

    /** The owner of a valid access token, null when there is none; a Failure(401) when it is unknown or expired. */
    String ownerOf(String bearer) {
        if (bearer == null) return null;
        Session s = accessTokens.get(bearer);
        if (s == null) throw new Failure(401, "Unknown access token");
        if (s.expiresAt < System.currentTimeMillis()) throw new Failure(401, "Access token expired");
        return s.owner;
    }

    /** A new token pair; the refresh token stays good until logout, so requests whose access token ran out at once all refresh with it. */
    Map<String, Object> refresh(String refreshToken) {
        String owner = refreshTokens.get(refreshToken == null ? "" : refreshToken);
        if (owner == null) throw new Failure(401, "Refresh token is not valid");
        return issue(owner);
    }

    void logout(String bearer) {
        Session s = bearer == null ? null : accessTokens.remove(bearer);
        if (s != null) refreshTokens.values().removeIf(s.owner::equals);
    }

    Map<String, Object> user(String owner) {
        Map<String, Object> u = owner == null ? null : users.get(owner);
        if (u == null) throw new Failure(401, "Sign in first");
        return u;
    }

    /** Checks the password and signs in; the guest's bag, if any, moves into the user's bag. */
    Map<String, Object> login(String username, String password, String guestOwner) {
        Map<String, Object> u = users.get(key(username));
        if (!checkPassword(u, password)) throw new Failure(401, "The email or password is not correct");
        String owner = key(username);
        boolean merged = mergeCart(guestOwner, owner);
        Map<String, Object> auth = issue(owner);
        auth.put("isBagMerged", merged);
        return auth;
    }

    private boolean mergeCart(String from, String to) {
        if (from == null || from.equals(to) || users.containsKey(from)) return false;
        Cart guest = carts.remove(from);
        if (guest == null || guest.items.isEmpty()) return false;
        for (CartItem i : guest.items.values()) addToCart(to, i.variantId, i.quantity);
        return true;
    }

    Map<String, Object> register(String username, String password, Map<String, Object> profile) {
        if (username == null || !username.contains("@")) throw new Failure(400, "Enter a valid email address");
        if (password == null || password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[A-Za-z].*")) {
            throw new Failure(400, "The password needs at least 8 characters with letters and numbers");
        }
        if (users.containsKey(key(username))) throw new Failure(409, "An account with this email already exists");
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("username", username.trim());
        u.put("email", username.trim());
        if (profile != null) for (String k : List.of("firstName", "lastName", "phone", "isNewsletterEnabled", "isPromotion")) {
            if (profile.get(k) != null) u.put(k, profile.get(k));
        }
        setPassword(u, password);
        u.put("addresses", new ArrayList<>());
        u.put("orders", new ArrayList<>());
        u.put("id", "user-" + ids.incrementAndGet());
        users.put(key(username), u);
        return issue(key(username));
    }

    /** NetworkProfile (platform). */
    static Map<String, Object> profile(Map<String, Object> u) {
        return obj("firstName", u.get("firstName"), "lastName", u.get("lastName"), "email", u.getOrDefault("email", u.get("username")),
            "phone", u.get("phone"), "isNewsletterEnabled", Boolean.TRUE.equals(u.get("isNewsletterEnabled")) || Boolean.TRUE.equals(u.get("isPromotion")),
            "customData", obj("loyaltyCardNumber", u.get("loyaltyCardNumber")));
    }

    void updateProfile(Map<String, Object> u, Map<String, Object> changes) {
        for (String k : List.of("firstName", "lastName", "phone", "email", "isNewsletterEnabled", "isPromotion", "storeId", "employeeId", "expressCheckout")) {
            if (changes.containsKey(k) && changes.get(k) != null) u.put(k, changes.get(k));
        }
    }

    /** Legacy NetworkProfile (account/login|register|details|update/{appId}/{poqUserId}). */
    Map<String, Object> legacyProfile(Map<String, Object> u, Map<String, Object> auth) {
        return obj("username", u.get("username"), "email", u.getOrDefault("email", u.get("username")),
            "firstName", u.get("firstName"), "lastName", u.get("lastName"), "phone", u.get("phone"),
            "isPromotion", Boolean.TRUE.equals(u.get("isPromotion")), "loyaltyCardNumber", u.get("loyaltyCardNumber"),
            "storeId", u.get("storeId"), "employeeId", u.get("employeeId"), "expressCheckout", u.get("expressCheckout"),
            "accessToken", auth == null ? null : auth.get("accessToken"), "refreshToken", auth == null ? null : auth.get("refreshToken"),
            "cookies", auth == null ? List.of() : auth.get("cookies"),
            "isBagMerged", auth != null && Boolean.TRUE.equals(auth.get("isBagMerged")), "isBagMergedMessage", null);
    }

    // ---- cart ----

    Cart cart(String owner) {
        return carts.computeIfAbsent(owner, o -> new Cart());
    }

    Cart addToCart(String owner, String variantId, int quantity) {
        Object[] v = catalogue.variant(variantId);
        if (v == null) throw new Failure(404, "This item is no longer available");
        if (quantity < 1) throw new Failure(400, "Quantity must be at least 1");
        Cart cart = cart(owner);
        CartItem item = null;
        for (CartItem i : cart.items.values()) if (i.variantId.equals(variantId)) item = i;
        int wanted = (item == null ? 0 : item.quantity) + quantity;
        checkStock(v, wanted);
        if (item == null) {
            item = new CartItem("ci-" + ids.incrementAndGet(), variantId, 0);
            cart.items.put(item.id, item);
        }
        item.quantity = wanted;
        return cart;
    }

    private static void checkStock(Object[] v, int wanted) {
        int stock = Catalogue.stock((Map<String, Object>) v[0], (String) v[2]);
        if (stock == 0) throw new Failure(400, "This size is out of stock");
        if (wanted > Math.min(stock, 10)) throw new Failure(400, "Only " + Math.min(stock, 10) + " can be ordered");
    }

    Cart updateCart(String owner, List<Object> changes) {
        Cart cart = cart(owner);
        for (Object o : changes) {
            Map<String, Object> c = (Map<String, Object>) o;
            CartItem item = cart.items.get(str(c.get("cartItemId")));
            if (item == null) throw new Failure(404, "No such item in the bag");
            int qty = (int) num(c.get("quantity"));
            if (Boolean.TRUE.equals(c.get("deleted")) || qty <= 0) {
                cart.items.remove(item.id);
            } else {
                checkStock(catalogue.variant(item.variantId), qty);
                item.quantity = qty;
            }
        }
        return cart;
    }

    Map<String, Object> voucherRule(String code) {
        for (Object o : voucherRules) {
            Map<String, Object> r = (Map<String, Object>) o;
            if (str(r.get("code")).equalsIgnoreCase(code == null ? "" : code.trim())) return r;
        }
        return null;
    }

    double subtotal(Cart cart) {
        double t = 0;
        for (CartItem i : cart.items.values()) {
            t += Catalogue.price((Map<String, Object>) catalogue.variant(i.variantId)[0]) * i.quantity;
        }
        return t;
    }

    /** The discount a voucher gives on this bag, or a reason it gives none. */
    Object discount(Cart cart, Map<String, Object> rule) {
        if (rule.get("expires") != null && LocalDate.parse(str(rule.get("expires"))).isBefore(LocalDate.now(ZoneOffset.UTC))) {
            return "This voucher has expired";
        }
        double subtotal = subtotal(cart);
        double minSpend = num(rule.get("minSpend"));
        if (subtotal < minSpend) return "Spend at least " + minSpend + " to use this voucher";
        double eligible = 0;
        for (CartItem i : cart.items.values()) {
            Map<String, Object> p = (Map<String, Object>) catalogue.variant(i.variantId)[0];
            if (rule.get("categoryId") == null || Catalogue.strings(p.get("categoryIds")).contains(str(rule.get("categoryId")))) {
                eligible += Catalogue.price(p) * i.quantity;
            }
        }
        if (eligible == 0) return "No item in the bag qualifies for this voucher";
        double d = "percent".equals(rule.get("type")) ? eligible * num(rule.get("value")) / 100.0 : Math.min(num(rule.get("value")), eligible);
        return Math.round(d * 100) / 100.0;
    }

    Cart applyVoucher(String owner, String code) {
        Cart cart = cart(owner);
        Map<String, Object> rule = voucherRule(code);
        // 424 with a message: the app shows a refused code's message (NetworkThrowableToCheckoutFailureMapper)
        if (rule == null) throw new Failure(424, "This voucher code is not recognised");
        String c = str(rule.get("code"));
        if (cart.vouchers.contains(c)) throw new Failure(424, "This voucher is already applied");
        Object d = discount(cart, rule);
        if (d instanceof String) throw new Failure(424, (String) d);
        cart.vouchers.add(c);
        return cart;
    }

    Cart removeVoucher(String owner, String code) {
        Cart cart = cart(owner);
        if (!cart.vouchers.removeIf(v -> v.equalsIgnoreCase(code))) throw new Failure(404, "This voucher is not applied");
        return cart;
    }

    double totalDiscount(Cart cart) {
        double d = 0;
        for (String code : cart.vouchers) {
            Object x = discount(cart, voucherRule(code));
            if (x instanceof Double) d += (Double) x;
        }
        return Math.min(d, subtotal(cart));
    }

    static Map<String, Object> money(Double now, Double was, Map<String, Object> country) {
        return obj("now", now == null ? null : Catalogue.convert(now, country), "was", was == null ? null : Catalogue.convert(was, country),
            "currencyCode", country.get("currencyCode"));
    }

    /** NetworkCart. */
    Map<String, Object> cartJson(Cart cart, Map<String, Object> country) {
        List<Object> items = new ArrayList<>();
        int count = 0;
        for (CartItem i : cart.items.values()) {
            Object[] v = catalogue.variant(i.variantId);
            Map<String, Object> p = (Map<String, Object>) v[0];
            double price = Catalogue.price(p);
            Double was = Catalogue.wasPrice(p);
            count += i.quantity;
            items.add(obj("id", i.id, "productId", str(p.get("id")), "listingId", p.get("id") + "-" + v[1], "variantId", i.variantId,
                "brand", p.get("brand"), "title", p.get("title"), "color", catalogue.colourName((String) v[1]),
                "variantName", v[2],
                "thumbnailUrl", catalogue.image(p, (String) v[1]), "quantity", i.quantity,
                "isInStock", Catalogue.stock(p, (String) v[2]) >= i.quantity,
                "price", money(price, was, country), "total", money(price * i.quantity, was == null ? null : was * i.quantity, country),
                "promotions", List.of(), "customData", obj("size", v[2])));
        }
        List<Object> vouchers = new ArrayList<>();
        for (String code : cart.vouchers) {
            Map<String, Object> rule = voucherRule(code);
            Object d = discount(cart, rule);
            vouchers.add(obj("id", code, "code", code,
                "promotions", List.of(obj("id", code, "name", code, "message", d instanceof String ? d : rule.get("message"), "customData", obj())),
                "customData", obj("amount", d instanceof Double ? d : 0)));
        }
        double subtotal = subtotal(cart), discount = totalDiscount(cart);
        return obj("cartId", cart.id, "cartItems", items, "total", money(subtotal - discount, subtotal, country),
            "discount", money(discount, null, country), "promotions", List.of(), "vouchers", vouchers,
            "customData", obj("itemCount", count, "subtotal", Catalogue.convert(subtotal, country)));
    }

    // ---- checkout and orders ----

    Map<String, Object> startCheckout(String owner, String base, Map<String, Object> country) {
        Cart cart = cart(owner);
        if (cart.items.isEmpty()) throw new Failure(400, "The bag is empty");
        String orderId = String.valueOf(ids.incrementAndGet());
        List<Object> items = new ArrayList<>();
        for (CartItem i : cart.items.values()) {
            Map<String, Object> p = (Map<String, Object>) catalogue.variant(i.variantId)[0];
            Double was = Catalogue.wasPrice(p);
            items.add(obj("productId", str(p.get("id")), "externalID", str(p.get("id")), "productTitle", p.get("title"),
                "sku", i.variantId, "price", Catalogue.convert(was == null ? Catalogue.price(p) : was, country),
                "specialPrice", Catalogue.convert(Catalogue.price(p), country), "quantity", i.quantity, "customData", obj()));
        }
        double subtotal = subtotal(cart), discount = totalDiscount(cart);
        Map<String, Object> order = obj("orderId", orderId, "owner", owner, "items", items, "subtotal", subtotal,
            "discount", discount, "vouchers", new ArrayList<>(cart.vouchers), "currency", country.get("currencyCode"));
        pendingOrders.put(orderId, order);
        return obj("order", obj("currency", country.get("currencyCode"), "items", items, "orderId", orderId,
                "subtotal", Catalogue.convert(subtotal - discount, country), "customData", obj()),
            "url", base + "checkout/web?orderId=" + orderId, "httpMethod", "GET", "body", null,
            "cookies", List.of(), "headers", List.of(), "checkoutSettings", obj("checkoutCSS", "", "checkoutJavaScript", ""),
            "customData", obj());
    }

    /** Completes a started checkout: takes the stock, empties the bag and files the order with its owner. */
    Map<String, Object> completeCheckout(String owner, String orderId) {
        Map<String, Object> order = pendingOrders.get(orderId == null ? "" : orderId);
        if (order == null || !order.get("owner").equals(owner)) throw new Failure(404, "No such checkout");
        pendingOrders.remove(orderId);
        Cart cart = cart(owner);
        for (CartItem i : cart.items.values()) {
            Object[] v = catalogue.variant(i.variantId);
            Map<String, Object> stock = (Map<String, Object>) ((Map<String, Object>) v[0]).get("stock");
            stock.put((String) v[2], (double) Math.max(0, Catalogue.stock((Map<String, Object>) v[0], (String) v[2]) - i.quantity));
        }
        carts.remove(owner);
        double delivery = num(order.get("subtotal")) - num(order.get("discount")) >= 50 ? 0 : 4.95;
        order.put("deliveryCost", delivery);
        order.put("state", "Placed");
        order.put("date", java.time.LocalDateTime.now(ZoneOffset.UTC).withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        Map<String, Object> u = users.get(owner);
        if (u != null) {
            order.put("billing", defaultAddress(u, "isDefaultBilling"));
            order.put("shipping", defaultAddress(u, "isDefaultShipping"));
            ((List<Object>) u.get("orders")).add(0, order);
        }
        return order;
    }

    /** The user's address with the given default flag, else the first; an empty one when there is none. */
    private static Map<String, Object> defaultAddress(Map<String, Object> user, String flag) {
        List<Object> list = (List<Object>) user.get("addresses");
        for (Object o : list) if (Boolean.TRUE.equals(((Map<String, Object>) o).get(flag))) return (Map<String, Object>) o;
        return list.isEmpty() ? obj() : (Map<String, Object>) list.get(0);
    }

    /** An order's address under the legacy field names, each with the prefix ("" or "delivery"). */
    private static void putAddress(Map<String, Object> out, String prefix, Object address) {
        Map<String, Object> a = address == null ? obj() : (Map<String, Object>) address;
        String[][] names = {{"firstName", "firstName"}, {"lastName", "lastName"}, {"address", "address1"}, {"address2", "address2"},
            {"city", "city"}, {"postCode", "postCode"}, {"country", "country"}, {"countryCode", "countryId"}};
        for (String[] n : names) {
            out.put(prefix.isEmpty() ? n[0] : prefix + Character.toUpperCase(n[0].charAt(0)) + n[0].substring(1), a.get(n[1]));
        }
    }

    /** Legacy NetworkOrder. */
    static Map<String, Object> legacyOrder(Map<String, Object> order, Map<String, Object> user) {
        List<Object> items = new ArrayList<>();
        int k = 0;
        for (Object o : (List<Object>) order.get("items")) {
            Map<String, Object> i = (Map<String, Object>) o;
            String sku = str(i.get("sku"));
            items.add(obj("id", ++k, "productID", (int) num(i.get("productId")), "externalID", i.get("externalID"),
                "productTitle", i.get("productTitle"), "sku", sku, "size", sku.substring(sku.lastIndexOf('-') + 1),
                "colorGroupId", i.get("externalID"), "quantity", i.get("quantity"), "price", i.get("specialPrice"),
                "vatAmount", Math.round(num(i.get("specialPrice")) / 6 * 100) / 100.0));
        }
        double subtotal = num(order.get("subtotal")), discount = num(order.get("discount")), delivery = num(order.get("deliveryCost"));
        List<String> vouchers = (List<String>) order.get("vouchers");
        Map<String, Object> out = obj("id", (int) num(order.get("orderId")), "orderKey", "SO-" + order.get("orderId"), "externalOrderId", "EXT-" + order.get("orderId"),
            "platform", "Android", "state", order.get("state"), "dwOrderStatus", order.get("state"), "dwOrderDate", order.get("date"),
            "email", user == null ? null : user.getOrDefault("email", user.get("username")),
            "orderItems", items, "subtotalPrice", subtotal, "voucherAmount", discount,
            "voucherCode", vouchers.isEmpty() ? null : String.join(",", vouchers),
            "deliveryCost", delivery, "totalPrice", Math.round((subtotal - discount + delivery) * 100) / 100.0);
        putAddress(out, "", order.get("billing"));
        putAddress(out, "delivery", order.get("shipping"));
        return out;
    }

    // ---- addresses ----

    Map<String, Object> saveAddress(Map<String, Object> user, Map<String, Object> address) {
        for (String k : List.of("firstName", "lastName", "address1", "city", "postCode", "country")) {
            if (address.get(k) == null || str(address.get(k)).trim().isEmpty()) throw new Failure(400, "Missing " + k);
        }
        List<Object> list = (List<Object>) user.get("addresses");
        Object id = address.get("id");
        Map<String, Object> saved = new LinkedHashMap<>(address);
        if (id == null || num(id) == 0) {
            saved.put("id", ids.incrementAndGet());
            saved.put("externalAddressId", "A" + saved.get("id"));
            list.add(saved);
        } else {
            boolean found = false;
            for (int k = 0; k < list.size(); k++) {
                if (num(((Map<String, Object>) list.get(k)).get("id")) == num(id)) {
                    saved.putIfAbsent("externalAddressId", ((Map<String, Object>) list.get(k)).get("externalAddressId"));
                    list.set(k, saved);
                    found = true;
                }
            }
            if (!found) throw new Failure(404, "No such address");
        }
        for (String flag : List.of("isDefaultBilling", "isDefaultShipping")) {
            if (Boolean.TRUE.equals(saved.get(flag))) {
                for (Object o : list) if (o != saved) ((Map<String, Object>) o).put(flag, false);
            }
        }
        return saved;
    }

    void deleteAddress(Map<String, Object> user, String id) {
        if (!((List<Object>) user.get("addresses")).removeIf(o -> id.equals(str(((Map<String, Object>) o).get("externalAddressId"))))) {
            throw new Failure(404, "No such address");
        }
    }

    // ---- wishlist ----

    List<Map<String, Object>> wishlist(String owner) {
        return wishlists.computeIfAbsent(owner, o -> new ArrayList<>());
    }

    void addToWishlist(String owner, Map<String, Object> ids) {
        String productId = str(ids.get("productId"));
        if (productId == null && ids.get("variantId") != null) productId = str(ids.get("variantId")).split("-")[0];
        if (productId == null || catalogue.product(productId) == null) throw new Failure(404, "No such product");
        List<Map<String, Object>> list = wishlist(owner);
        for (Map<String, Object> i : list) if (productId.equals(i.get("productId"))) return;
        String listing = ids.get("listingId") != null ? str(ids.get("listingId"))
            : productId + "-" + Catalogue.strings(catalogue.product(productId).get("colours")).get(0);
        list.add(0, obj("productId", productId, "listingId", listing, "variantId", ids.get("variantId"),
            "wishlistId", "w-" + owner.hashCode(), "customData", obj()));
    }

    void removeFromWishlist(String owner, String productOrListingId) {
        wishlist(owner).removeIf(i -> productOrListingId.equals(i.get("productId")) || productOrListingId.equals(i.get("listingId")));
    }
}
