// Stand-in for the app's backend. A small HTTP server on localhost that answers the paths of the
// app's Retrofit interfaces in the JSON shapes of its Network* models, from the data files in
// stubs/server/data, and keeps carts, wishlists, users, tokens, addresses and orders in memory.
// Run alone: java -cp target/test-classes stubs.server.StubServer [port]  (settings: -Dstub.port,
// -Dstub.data, -Dstub.tokenTtlSeconds).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.util.stream.Collectors;

import static stubs.server.Catalogue.num;
import static stubs.server.Catalogue.str;
import static stubs.server.Json.obj;

@SuppressWarnings("unchecked")
public final class StubServer {

    public static final int DEFAULT_PORT = 8089;
    /** The HTTPS port (the analytics SDK takes only an https host: quatato_host points here). */
    public static final int DEFAULT_TLS_PORT = 8443;
    /** The certificate for localhost that the HTTPS port shows, and the password of its key store. */
    public static final String TLS_KEY_STORE = "localhost.p12", TLS_PASSWORD = "stubserver";

    /** One request, with its path parameters, decoded query, headers and JSON body. */
    static final class Req {
        String method;
        List<String> params = new ArrayList<>();
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        String rawBody;
        Object body;

        String param(int i) {
            return params.get(i);
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        Map<String, Object> json() {
            if (!(body instanceof Map)) throw new Shop.Failure(400, "A JSON object body is required");
            return (Map<String, Object>) body;
        }

        String bearer() {
            String a = header("Authorization");
            return a != null && a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
        }
    }

    /** A non-JSON answer. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            this.handler = handler;
        }
    }

    private static final Raw NO_CONTENT = new Raw(204, null, new byte[0]);

    private final int requestedPort;
    private final Path dataDir;
    private final long tokenTtlMillis;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> poqUsers = new ConcurrentHashMap<>();
    private final List<Object> reports = new ArrayList<>();
    private final List<Object> productsOpened = new ArrayList<>();
    private final List<String> signUps = new ArrayList<>();
    private final List<Object> insightsEvents = new ArrayList<>();
    private HttpServer server;
    private HttpsServer tlsServer;
    private String base;
    Catalogue catalogue;
    Shop shop;
    private List<Object> settings, banners, stories, pages, accountContent, ugc, stores, lookbooks;
    private Map<String, Object> contentBlocks, postcodes;
    private Quatato quatato;

    public StubServer(int port) {
        this(port, Paths.get(System.getProperty("stub.data", "stubs/server/data")),
            Long.getLong("stub.tokenTtlSeconds", 3600) * 1000);
    }

    public StubServer(int port, Path dataDir, long tokenTtlMillis) {
        this.requestedPort = port;
        this.dataDir = dataDir;
        this.tokenTtlMillis = tokenTtlMillis;
    }

    /** The port from -Dstub.port, else the default. */
    public static int configuredPort() {
        return Integer.getInteger("stub.port", DEFAULT_PORT);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort()).start()
            .startTls(configuredTlsPort());
        System.out.println("Stub server (a stand-in for the app's backend) on " + s.baseUrl()
            + " and https://localhost:" + s.tlsServer.getAddress().getPort() + "/");
    }

    public synchronized StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        load();
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    /** The HTTPS port from -Dstub.tlsPort, else the default. */
    public static int configuredTlsPort() {
        return Integer.getInteger("stub.tlsPort", DEFAULT_TLS_PORT);
    }

    /**
     * Also answers on HTTPS on the given port, with the certificate for localhost in the data
     * directory; a client trusts it by taking that key store as its trust store.
     */
    public synchronized StubServer startTls(int port) throws IOException {
        try (InputStream in = Files.newInputStream(dataDir.resolve(TLS_KEY_STORE))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, TLS_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, TLS_PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            // The JDK's TLS sets up its named groups once a JVM, at its first engine, with the providers first then; with
            // Conscrypt first (Robolectric puts it there for each test) that fails and every later handshake is reset.
            tls.createSSLEngine();
            tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        tlsServer.createContext("/", this::serve);
        tlsServer.start();
        return this;
    }

    private static StubServer shared;

    /** One server per JVM on the configured ports (where api_endpoint and quatato_host point), started on first use. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) shared = new StubServer(configuredPort()).start().startTls(configuredTlsPort());
        return shared;
    }

    /** Forgets users, tokens, bags, wishlists, orders and new reviews: the data files are read again. */
    public synchronized void reset() throws IOException {
        poqUsers.clear();
        reports.clear();
        productsOpened.clear();
        synchronized (signUps) { signUps.clear(); }
        synchronized (insightsEvents) { insightsEvents.clear(); }
        load();
    }

    /** Serves the app setting [key] with [value] until reset(). */
    public synchronized void setting(String key, String value) {
        settings.replaceAll(o -> key.equals(((Map<String, Object>) o).get("key")) ? obj("key", key, "value", value) : o);
    }

    /** Stops outside the lock: a request still being served holds it, and stopping waits for that request. */
    public void stop() {
        HttpServer plain;
        HttpsServer tls;
        synchronized (this) {
            plain = server;
            tls = tlsServer;
            server = null;
            tlsServer = null;
        }
        if (plain != null) plain.stop(0);
        if (tls != null) tls.stop(0);
    }

    /** Lets an access token run out, as its time to live does. */
    public synchronized void expire(String accessToken) {
        shop.accessTokens.computeIfPresent(accessToken, (token, s) -> new Shop.Session(s.owner, 0));
    }

    /** The bodies of the user-generated content reports posted so far, oldest first. */
    public synchronized List<Object> reports() {
        return new ArrayList<>(reports);
    }

    /** The bodies of the product-opened events posted so far, oldest first. */
    public List<Object> productsOpened() {
        synchronized (productsOpened) { return new ArrayList<>(productsOpened); }
    }

    /** The email hashes (poq-dy-email-hash) of the sign-ups reported so far, oldest first. */
    public List<String> signUps() {
        synchronized (signUps) { return new ArrayList<>(signUps); }
    }

    /** The insights events posted to 1/events so far, oldest first (algolia_insights_url points here). */
    public List<Object> insightsEvents() {
        synchronized (insightsEvents) { return new ArrayList<>(insightsEvents); }
    }

    /** The bodies of the interactions the embedded analytics SDK has sent, oldest first. */
    public List<Map<String, Object>> quatatoInteractions() {
        return quatato.interactions();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's api_endpoint points at, ending in a slash. */
    public String baseUrl() {
        return base;
    }

    // ---- data ----

    private Object read(String file) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8);
        return Json.parse(text.replace("{base}", base));
    }

    /** A list data file: its items under "items" (each file opens with an "about" line). */
    private List<Object> items(String file) throws IOException {
        return (List<Object>) ((Map<String, Object>) read(file)).get("items");
    }

    private void load() throws IOException {
        List<Object> countries = items("countries.json");
        catalogue = new Catalogue((Map<String, Object>) read("products.json"), items("categories.json"),
            items("reviews.json"), countries, base);
        shop = new Shop(catalogue, items("users.json"), items("vouchers.json"), tokenTtlMillis);
        settings = items("settings.json");
        banners = items("banners.json");
        stories = items("stories.json");
        pages = items("pages.json");
        contentBlocks = (Map<String, Object>) read("content-blocks.json");
        accountContent = items("account-content.json");
        ugc = items("ugc.json");
        lookbooks = items("lookbooks.json");
        Map<String, Object> storeData = (Map<String, Object>) read("stores.json");
        stores = (List<Object>) storeData.get("stores");
        postcodes = (Map<String, Object>) storeData.get("postcodes");
        quatato = new Quatato((Map<String, Object>) read("quatato.json"));
        routes.clear();
        routes();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    r.query.merge(k, v, (a, b) -> a + "," + b);
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                r.rawBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = r.header("Content-Type");
            if (!r.rawBody.isEmpty() && (type == null || type.contains("json"))) r.body = Json.parse(r.rawBody);
            result = dispatch(r, ex.getRequestURI().getRawPath());
        } catch (Shop.Failure f) {
            result = new Raw(f.status, "application/json", Json.write(obj("message", f.getMessage(), "messageError", f.getMessage(), "statusCode", f.status)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            result = new Raw(500, "application/json", Json.write(obj("message", String.valueOf(e), "statusCode", 500)).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = result instanceof Raw ? (Raw) result
            : new Raw(200, "application/json; charset=utf-8", Json.write(result).getBytes(StandardCharsets.UTF_8));
        if (raw.type != null) ex.getResponseHeaders().set("Content-Type", raw.type);
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(raw.status, raw.status == 204 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (raw.status != 204) out.write(raw.bytes);
        }
    }

    private synchronized Object dispatch(Req r, String rawPath) throws Exception {
        String path = decode(rawPath).replaceAll("^/+", "").replaceAll("/+$", "");
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int g = 1; g <= m.groupCount(); g++) r.params.add(m.group(g));
            Object out = route.handler.handle(r);
            return out == null ? NO_CONTENT : out;
        }
        throw new Shop.Failure(pathKnown ? 405 : 404, "No stub for " + r.method + " /" + path);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static String queryString(Map<String, String> q) {
        return q.entrySet().stream().map(e -> encode(e.getKey()) + "=" + encode(e.getValue())).collect(Collectors.joining("&"));
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    // ---- who is asking ----

    /** The owner of the bag and wishlist: the signed-in or guest user of the bearer token, else the Poq-User-Id. */
    private String owner(Req r) {
        String owner = shop.ownerOf(r.bearer());
        if (owner != null) return owner;
        String poq = r.header("Poq-User-Id");
        if (poq != null && poqUsers.containsKey(poq)) return poqUsers.get(poq);
        return poq != null ? "device-" + poq : "anonymous";
    }

    private Map<String, Object> signedIn(Req r) {
        return shop.user(shop.ownerOf(r.bearer()));
    }

    /** Legacy calls name the device by poqUserId; a legacy sign-in binds it to the account. */
    private Map<String, Object> legacyUser(String poqUserId) {
        return shop.user(poqUsers.get(poqUserId));
    }

    /** The addresses and orders of a legacy call: the signed-in user of the bearer token, else the account bound to the poqUserId. */
    private Map<String, Object> legacyUser(Req r, String poqUserId) {
        String owner = shop.ownerOf(r.bearer());
        return owner != null && shop.users.containsKey(owner) ? shop.user(owner) : legacyUser(poqUserId);
    }

    private Map<String, Object> country(Req r) {
        String c = r.header("Currency-Code");
        if (c == null) c = r.header("Poq-Currency-Identifier");
        return catalogue.country(c);
    }

    // ---- routes ----

    private void routes() {
        // The embedded analytics SDK (its host setting, quatato_host, points here)
        on("GET", "one/allowed-interactions/([^/]+)", r -> quatato.allowedInteractions(r.param(0), r.header("If-None-Match")));
        on("GET", "one/workspaces/([^/]+)", r -> quatato.workspaces(r.param(0)));
        on("GET", "one/releases/([^/]+)", r -> quatato.releases(r.param(0)));
        on("POST", "one/touchpoints", r -> quatato.touchpoint(r.json()));
        on("POST", "one/interactions", r -> quatato.interaction(r.json()));
        on("DELETE", "one/profile", r -> null);
        // App start
        on("GET", "settings/config/(\\d+)/0", r -> {
            List<Object> out = new ArrayList<>();
            int k = 0;
            for (Object o : settings) {
                Map<String, Object> s = (Map<String, Object>) o;
                out.add(obj("id", ++k, "appId", Integer.parseInt(r.param(0)), "countryId", 0, "isDefault", true,
                    "key", s.get("key"), "value", s.get("value"), "settingTypeId", 1));
            }
            return out;
        });
        on("GET", "currency/country-switcher", r -> catalogue.countries.stream().map(o -> {
            Map<String, Object> c = (Map<String, Object>) o;
            return obj("countryName", c.get("countryName"), "countryCode", c.get("countryCode"),
                "currencyCode", c.get("currencyCode"), "currencySign", c.get("currencySign"));
        }).collect(Collectors.toList()));
        on("POST", "account/guest-token", r -> shop.guestToken());
        on("GET", "banners/(\\d+)", this::banners);
        on("GET", "recommendations/homepage", r -> List.of(
            carousel("Trending now", 1, catalogue.find(Map.of("sort", "popular")), 6),
            carousel("New in", 2, catalogue.find(Map.of("sort", "newest")), 6)));
        on("GET", "recommendations", r -> {
            Map<String, Object> p = product(r.query.get("productId"));
            List<String> cats = Catalogue.strings(p.get("categoryIds"));
            List<Map<String, Object>> same = catalogue.find(Map.of("categories", cats.get(cats.size() - 1), "sort", "popular"));
            List<Map<String, Object>> parent = catalogue.find(Map.of("categories", cats.get(0), "sort", "popular"));
            parent.removeAll(same);
            same.addAll(parent);
            same.remove(p);
            return List.of(carousel("You may also like", 3, same, 8));
        });
        on("GET", "getRecommendedSize", r -> {
            Map<String, Object> p = product(r.query.get("productId"));
            List<String> sizes = Catalogue.strings(p.get("sizes"));
            String best = sizes.stream().max(Comparator.comparingInt(s -> Catalogue.stock(p, s))).orElse(null);
            return obj("isEligible", sizes.size() > 1, "sessionId", r.query.getOrDefault("sId", "size-" + p.get("id")),
                "urlVfr", base + "size/" + p.get("id"), "urlSizeChart", base + "size-chart/" + p.get("id"),
                "size", sizes.size() > 1 ? best : null);
        });
        on("GET", "dynamicYield/(carouselItemClicked|customCampaignClick|pdpOpened)", r -> null);
        on("POST", "dynamicyield/orderPurchased", r -> null);
        on("GET", "dynamicyield/userSignedUp", r -> {
            synchronized (signUps) { signUps.add(r.header("poq-dy-email-hash")); }
            return null;
        });
        on("POST", "clients/sampleclient/products/opened", r -> {
            synchronized (productsOpened) { productsOpened.add(r.json()); }
            return null;
        });
        // Unlike the Algolia Insights API, which rejects a request without its application id and
        // API key headers, this stub reads no headers here. It checks only that an events list is
        // present, records it and answers with the status object.
        on("POST", "1/events", r -> {
            List<Object> events = (List<Object>) r.json().get("events");
            if (events == null) throw new Shop.Failure(400, "events are required");
            synchronized (insightsEvents) { insightsEvents.addAll(events); }
            return obj("status", 200, "message", "OK");
        });
        on("GET", "appstories/apps/(\\d+)/home", r -> obj("stories", stories.stream().map(this::story).collect(Collectors.toList())));
        on("GET", "onboarding/(\\d+)", r -> List.of());

        // Content
        on("GET", "pages/(\\d+)/(\\d+)", r -> {
            int id = Integer.parseInt(r.param(1));
            if (id == 0) return pages.stream().map(this::page).collect(Collectors.toList());
            Map<String, Object> p = findPage(pages, id);
            if (p == null) throw new Shop.Failure(404, "No such page");
            return List.of(page(p));
        });
        on("GET", "contentblocks/(\\d+)/(\\d+)", r -> {
            List<Object> blocks = (List<Object>) contentBlocks.get(r.param(1));
            if (blocks == null) return List.of();
            List<Object> out = new ArrayList<>(blocks);
            out.sort(Comparator.comparingDouble(b -> num(((Map<String, Object>) b).get("sortIndex"))));
            return out;
        });
        on("GET", "assets/web/js/(\\d+)/([^/]+)", r -> new Raw(200, "text/plain", "".getBytes(StandardCharsets.UTF_8)));
        on("GET", "assets/web/css/(\\d+)/([^/]+)", r -> new Raw(200, "text/plain", "body{margin:0}".getBytes(StandardCharsets.UTF_8)));
        on("GET", "images/.+", r -> new Raw(200, "image/png", Png.solid(colourOf(r), 8)));
        on("GET", "videos/.+", r -> new Raw(200, "video/mp4", Mp4.empty(10000)));
        on("POST", "links", r -> link(str(r.json().get("url"))));
        on("GET", "usergeneratedcontent", this::ugcPage);
        on("POST", "usergeneratedcontent/report", r -> {
            Map<String, Object> b = r.json();
            if (ugc.stream().noneMatch(u -> str(((Map<String, Object>) u).get("id")).equals(str(b.get("id"))))) {
                throw new Shop.Failure(404, "No such content");
            }
            reports.add(b);
            // A success without a body (the app's call returns Unit, which Retrofit reads from a 200, not from a 204)
            return new Raw(200, null, new byte[0]);
        });

        // Catalogue
        on("GET", "shop", r -> catalogue.tree());
        on("GET", "categories/(\\d+)/(\\d+)", r -> {
            List<Object> l = catalogue.children(Integer.parseInt(r.param(1)));
            if (l == null) throw new Shop.Failure(404, "No such category");
            return l;
        });
        on("GET", "search", r -> {
            String barcode = r.query.get("barcode");
            if (barcode != null && !barcode.matches("\\d+")) throw new Shop.Failure(400, "Not a barcode");
            return catalogue.search(r.query, country(r));
        });
        on("GET", "search/suggestions", r -> catalogue.suggestions(r.query.get("keyword"), Catalogue.intParam(r.query, "count", 10)));
        on("GET", "products", r -> ids(r.query.get("ids")).stream().map(catalogue::product).filter(p -> p != null)
            .map(catalogue::detail).collect(Collectors.toList()));
        on("GET", "products/by_external_ids/(\\d+)", r -> legacyByIds(r.query));
        on("GET", "products/scan/(\\d+)/([^/]+)", r -> catalogue.products.values().stream()
            .filter(p -> r.param(1).equals(str(p.get("barcode"))) || r.param(1).equals(str(p.get("id"))))
            .map(catalogue::legacyProduct).collect(Collectors.toList()));
        on("GET", "products/([^/]+)/(\\d+)", r -> {
            if (r.query.containsKey("externalIds")) return legacyByIds(r.query);
            return catalogue.legacyResult(legacyQuery(r.query));
        });
        on("GET", "reviews", this::reviewPage);
        on("POST", "reviews", r -> {
            Map<String, Object> b = r.json();
            product(str(b.get("productId")));
            int rating = (int) num(b.get("rating"));
            if (rating < 1 || rating > 5) throw new Shop.Failure(400, "Rating must be between 1 and 5");
            if (b.get("reviewText") == null || str(b.get("reviewText")).trim().isEmpty()) throw new Shop.Failure(400, "Write a review");
            catalogue.reviews.add(obj("id", String.valueOf(catalogue.reviews.size() + 1), "productId", str(b.get("productId")),
                "title", b.get("title"), "reviewText", b.get("reviewText"), "rating", rating, "username", b.get("username"),
                "date", Instant.now().toString().substring(0, 10), "isRecommended", Boolean.TRUE.equals(b.get("isRecommended"))));
            // 200 with an empty object: the app's suspend call, declared with no result, wants a body.
            return obj();
        });
        on("GET", "productreviews/(\\d+)/(\\d+)", r -> catalogue.reviewsOf(r.param(1)).stream().map(v -> obj(
            "id", (int) num(v.get("id")), "appID", Integer.parseInt(r.param(0)), "productID", Integer.parseInt(r.param(1)),
            "externalID", v.get("id"), "title", v.get("title"), "reviewText", v.get("reviewText"), "rating", v.get("rating"),
            "username", v.get("username"), "reviewDate", v.get("date"), "isRecommended", v.get("isRecommended"))).collect(Collectors.toList()));
        // A lookbook's images from lookbooks.json, each with its hotspots' products as the app reads them.
        on("GET", "lookbooks/(\\d+)/(\\d+)", r -> {
            Map<String, Object> book = lookbooks.stream().map(o -> (Map<String, Object>) o)
                .filter(b -> str(b.get("id")).equals(r.param(1))).findFirst()
                .orElseThrow(() -> new Shop.Failure(404, "No such lookbook"));
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) book.get("images")) {
                Map<String, Object> image = (Map<String, Object>) o;
                List<Map<String, Object>> spots = new ArrayList<>();
                for (Object h : (List<Object>) image.get("hotspots")) {
                    Map<String, Object> spot = new LinkedHashMap<>((Map<String, Object>) h);
                    String id = str(spot.get("productId"));
                    if (catalogue.product(id) == null) throw new Shop.Failure(500, "Lookbook names an unknown product " + id);
                    spot.put("externalId", id);
                    spots.add(spot);
                }
                out.add(obj("pictureId", image.get("pictureId"), "url", image.get("url"), "numberOfProducts", spots.size(),
                    "hotspots", spots,
                    "productIds", spots.stream().map(h -> h.get("productId")).collect(Collectors.toList()),
                    "productExternalIds", spots.stream().map(h -> h.get("externalId")).collect(Collectors.toList()),
                    "products", spots.stream().map(h -> obj("id", h.get("externalId"), "externalId", h.get("externalId"),
                        "colourGroupId", h.get("colorGroupId"))).collect(Collectors.toList())));
            }
            return out;
        });
        // Stock of a variant in each store: the online stock of its size, shared out so that the
        // first stores hold the most (store n holds stock / n).
        on("GET", "stores/stock", r -> {
            Object[] v = catalogue.variant(r.query.get("variantId"));
            if (v == null) throw new Shop.Failure(404, "Unknown variant");
            int online = Catalogue.stock((Map<String, Object>) v[0], (String) v[2]);
            return stores.stream().map(o -> {
                Map<String, Object> st = (Map<String, Object>) o;
                int qty = online / (int) num(st.get("id"));
                return obj("storeId", String.valueOf((int) num(st.get("id"))), "name", st.get("name"),
                    "address", st.get("address"), "city", st.get("city"), "quantity", qty, "available", qty > 0);
            }).collect(Collectors.toList());
        });
        on("GET", "stores/(\\d+)", r -> stores.stream().map(s -> store((Map<String, Object>) s, null)).collect(Collectors.toList()));
        on("GET", "stores/closest/(\\d+)", r -> closestStores(r.query.get("postalcode")));
        on("GET", "stores/(\\d+)/(\\d+)", r -> stores.stream().map(s -> (Map<String, Object>) s)
            .filter(s -> str(s.get("id")).equals(r.param(1))).findFirst().map(s -> store(s, null))
            .orElseThrow(() -> new Shop.Failure(404, "No such store")));

        // Account (platform and client APIs share the paths)
        on("POST", "account/login", r -> {
            Map<String, Object> b = r.json();
            String guest = null;
            try {
                guest = owner(r);
            } catch (Shop.Failure ignored) {
                // an old guest token does not stop a sign-in
            }
            return shop.login(str(b.get("username")), str(b.get("password")), guest);
        });
        on("POST", "account/logout", r -> {
            shop.logout(r.bearer());
            return null;
        });
        on("POST", "account/register", r -> {
            Map<String, Object> b = r.json();
            Map<String, Object> cred = (Map<String, Object>) b.getOrDefault("credentials", Map.of());
            return shop.register(str(cred.get("username")), str(cred.get("password")), (Map<String, Object>) b.get("profile"));
        });
        on("POST", "account/refresh-token", r -> shop.refresh(str(r.json().get("refreshToken"))));
        on("POST", "account/migrate", r -> {
            String username = str(r.json().get("username"));
            if (shop.users.get(username == null ? "" : username.toLowerCase(Locale.ROOT)) == null) throw new Shop.Failure(404, "No such account");
            return shop.issue(username.toLowerCase(Locale.ROOT));
        });
        on("GET", "account/cookies", r -> shop.cookies(owner(r), r.bearer() == null ? "" : r.bearer()));
        on("GET", "account/profile", r -> Shop.profile(signedIn(r)));
        on("PUT", "account/profile", r -> {
            shop.updateProfile(signedIn(r), r.json());
            return null;
        });
        on("GET", "account/content", r -> {
            String owner = shop.ownerOf(r.bearer());
            Map<String, Object> user = owner == null ? null : shop.users.get(owner);
            String flag = user == null ? "isAvailableForLoggedOut" : "isAvailableForLoggedIn";
            List<Object> content = accountContent.stream().filter(c -> Boolean.TRUE.equals(((Map<String, Object>) c).get(flag)))
                .collect(Collectors.toList());
            return obj("content", content, "profile", user == null ? null : Shop.profile(user));
        });
        on("GET", "loyalty/rewards", r -> {
            Map<String, Object> rewards = (Map<String, Object>) signedIn(r).get("rewards");
            return rewards != null ? rewards : obj("coupons", List.of(), "rewardHistory", List.of(), "rewardOpportunity", List.of());
        });

        // Legacy account, addresses and orders (by poqUserId)
        on("POST", "account/login/(\\d+)/([^/]+)", r -> {
            Map<String, Object> b = r.json();
            Map<String, Object> auth = shop.login(str(b.get("username")), str(b.get("password")),
                poqUsers.getOrDefault(r.param(1), "device-" + r.param(1)));
            poqUsers.put(r.param(1), str(b.get("username")).trim().toLowerCase(Locale.ROOT));
            return shop.legacyProfile(legacyUser(r.param(1)), auth);
        });
        on("POST", "account/register/(\\d+)/([^/]+)", r -> {
            Map<String, Object> b = r.json();
            Map<String, Object> cred = (Map<String, Object>) b.getOrDefault("credentials", b);
            Map<String, Object> auth = shop.register(str(cred.get("username")), str(cred.get("password")),
                (Map<String, Object>) b.getOrDefault("profile", b));
            poqUsers.put(r.param(1), str(cred.get("username")).trim().toLowerCase(Locale.ROOT));
            return shop.legacyProfile(legacyUser(r.param(1)), auth);
        });
        on("POST", "account/details/(\\d+)/([^/]+)", r -> shop.legacyProfile(legacyUser(r.param(1)), null));
        on("POST", "account/update/(\\d+)/([^/]+)", r -> {
            Map<String, Object> u = legacyUser(r.param(1));
            shop.updateProfile(u, r.json());
            return shop.legacyProfile(u, null);
        });
        on("POST", "account/token/(\\d+)", r -> shop.refresh(str(r.json().get("refreshToken"))));
        on("GET", "account/addresses/(\\d+)/([^/]+)", r -> legacyUser(r, r.param(1)).get("addresses"));
        on("POST", "account/saveaddress/(\\d+)/([^/]+)", r -> shop.saveAddress(legacyUser(r, r.param(1)), r.json()));
        on("GET", "account/deleteaddress/(\\d+)/([^/]+)/([^/]+)", r -> {
            shop.deleteAddress(legacyUser(r, r.param(1)), r.param(2));
            return null;
        });
        on("GET", "orders/(\\d+)/([^/]+)", r -> {
            Map<String, Object> u = legacyUser(r, r.param(1));
            return ((List<Object>) u.get("orders")).stream().map(o -> Shop.legacyOrder((Map<String, Object>) o, u)).collect(Collectors.toList());
        });
        on("GET", "order/(\\d+)/([^/]+)", r -> {
            Map<String, Object> u = legacyUser(r, r.query.get("poqUserId"));
            return ((List<Object>) u.get("orders")).stream().map(o -> (Map<String, Object>) o)
                .filter(o -> str(o.get("orderId")).equals(r.param(1))).findFirst().map(o -> Shop.legacyOrder(o, u))
                .orElseThrow(() -> new Shop.Failure(404, "No such order"));
        });

        // Bag and checkout
        on("GET", "cart", r -> shop.cartJson(shop.cart(owner(r)), country(r)));
        on("POST", "cart/items", r -> {
            Map<String, Object> b = r.json();
            return shop.cartJson(shop.addToCart(owner(r), str(b.get("variantId")), (int) num(b.getOrDefault("quantity", 1.0))), country(r));
        });
        on("POST", "cart", r -> shop.cartJson(shop.updateCart(owner(r), (List<Object>) r.json().getOrDefault("items", List.of())), country(r)));
        on("POST", "cart/vouchers", r -> shop.cartJson(shop.applyVoucher(owner(r), str(r.json().get("code"))), country(r)));
        on("DELETE", "cart/vouchers/([^/]+)", r -> shop.cartJson(shop.removeVoucher(owner(r), r.param(0)), country(r)));
        on("POST", "checkout/start", r -> shop.startCheckout(owner(r), base, country(r)));
        on("POST", "checkout/complete", r -> {
            shop.completeCheckout(owner(r), str(r.json().get("orderId")));
            return null;
        });
        on("GET", "(?:web|pages)/([a-z][a-z0-9/-]*)", r -> new Raw(200, "text/html", ("<html><head><title>" + r.param(0)
            + "</title></head><body><h1>" + r.param(0) + "</h1><p>A page of the stub server.</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        // The checkout page talks to the app through its "android" bridge: a ping on load, then payment (the page then
        // confirms the order) or closing.
        on("GET", "checkout/web", r -> {
            Map<String, Object> o = shop.pendingOrders.getOrDefault(str(r.query.get("orderId")), obj());
            Double total = o.get("subtotal") == null ? null : num(o.get("subtotal")) - num(o.get("discount"));
            String order = Json.write(obj("orderId", r.query.get("orderId"), "subTotal", o.get("subtotal"),
                "discount", o.get("discount"), "total", total, "currency", o.get("currency")));
            return new Raw(200, "text/html", ("<html><head><script>function post(n,d){if(window.android)"
                + "window.android.postMessage(JSON.stringify({name:n,data:d}))}</script></head>"
                + "<body onload=\"post('ping',{})\"><h1>Checkout</h1><p>Order " + r.query.get("orderId") + "</p>"
                + "<button id=\"pay\" onclick='post(\"paymentcompleted\",{order:" + order + "});document.getElementById(\"paid\").hidden=false'>"
                + "Pay now</button><p id=\"paid\" hidden>Thank you: order " + r.query.get("orderId") + " is placed.</p>"
                + "<button id=\"close\" onclick='post(\"closewebview\",{})'>Close</button></body></html>")
                .getBytes(StandardCharsets.UTF_8));
        });

        // Wishlist (v3 and v1)
        on("GET", "wishlist", r -> wishlist(owner(r), Catalogue.intParam(r.query, "page", 1),
            Catalogue.intParam(r.query, "pageSize", WISHLIST_PAGE)));
        on("GET", "wishlist/item-ids", r -> shop.wishlist(owner(r)));
        on("POST", "wishlist/items", r -> {
            String owner = owner(r);
            if (r.body instanceof List) for (Object o : (List<Object>) r.body) shop.addToWishlist(owner, (Map<String, Object>) o);
            else shop.addToWishlist(owner, r.json());
            return null;
        });
        on("DELETE", "wishlist/items", r -> {
            String owner = owner(r);
            for (Object o : r.body instanceof List ? (List<Object>) r.body : List.of(r.json())) {
                Map<String, Object> i = (Map<String, Object>) o;
                shop.removeFromWishlist(owner, str(i.get("productId") != null ? i.get("productId") : i.get("listingId")));
            }
            return null;
        });
        on("DELETE", "wishlist/items/([^/]+)", r -> {
            shop.removeFromWishlist(owner(r), r.param(0));
            return null;
        });
        on("DELETE", "wishlist", r -> {
            shop.wishlist(owner(r)).clear();
            return null;
        });
    }

    // ---- route helpers ----

    private Map<String, Object> product(String id) {
        Map<String, Object> p = id == null ? null : catalogue.product(id);
        if (p == null) throw new Shop.Failure(404, "No such product");
        return p;
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String s : csv.split("[,;]")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private Map<String, Object> carousel(String title, int campaignId, List<Map<String, Object>> products, int count) {
        List<Object> items = new ArrayList<>();
        int slot = 0;
        for (Map<String, Object> p : products.subList(0, Math.min(count, products.size()))) {
            Map<String, Object> d = catalogue.detail(p);
            items.add(obj("productId", str(p.get("id")), "variantId", ((Map<String, Object>) d.get("meta")).get("defaultVariantId"),
                "slotId", campaignId + "-" + (++slot)));
        }
        return obj("variationTitle", title, "campaignId", campaignId, "items", items);
    }

    /** Banners in sort order, published by now (or by the preview date when the Preview header is on). */
    private Object banners(Req r) {
        Instant at = Instant.now();
        if ("true".equalsIgnoreCase(r.header("Preview")) && r.header("PreviewDateValue") != null) {
            try {
                at = Instant.parse(r.header("PreviewDateValue"));
            } catch (RuntimeException ignored) {
                // an unreadable preview date shows what is live now
            }
        }
        final Instant when = at;
        return banners.stream().map(b -> (Map<String, Object>) b)
            .filter(b -> b.get("publishedDate") == null || !Instant.parse(str(b.get("publishedDate"))).isAfter(when))
            .sorted(Comparator.comparingDouble(b -> num(b.get("sortIndex"))))
            .collect(Collectors.toList());
    }

    private Map<String, Object> story(Object o) {
        Map<String, Object> s = new LinkedHashMap<>((Map<String, Object>) o);
        List<Object> cards = new ArrayList<>();
        for (Object c : (List<Object>) s.get("cards")) {
            Map<String, Object> card = new LinkedHashMap<>((Map<String, Object>) c);
            List<Object> products = new ArrayList<>();
            for (String id : Catalogue.strings(card.remove("productIds"))) {
                Map<String, Object> p = catalogue.product(id);
                if (p != null) products.add(obj("id", (int) num(p.get("id")), "externalID", str(p.get("id")),
                    "colorGroupID", str(p.get("id")), "title", p.get("title"), "thumbnailUrl", catalogue.thumbnail(p)));
            }
            card.put("products", products);
            cards.add(card);
        }
        s.put("cards", cards);
        return s;
    }

    private Map<String, Object> findPage(List<Object> list, int id) {
        for (Object o : list) {
            Map<String, Object> p = (Map<String, Object>) o;
            if ((int) num(p.get("id")) == id) return p;
            if (p.get("subPages") != null) {
                Map<String, Object> sub = findPage((List<Object>) p.get("subPages"), id);
                if (sub != null) return sub;
            }
        }
        return null;
    }

    private Map<String, Object> page(Object o) {
        Map<String, Object> p = new LinkedHashMap<>((Map<String, Object>) o);
        p.putIfAbsent("url", base + "pages/" + str(p.get("id")));
        p.putIfAbsent("subPages", List.of());
        return p;
    }

    /** The colour of a placeholder image: a product colour named in the path, else one from the path's hash. */
    private int colourOf(Req r) {
        String path = r.params.isEmpty() ? "" : r.params.get(0);
        for (String c : catalogue.colours.keySet()) {
            if (path.matches(".*-" + c + "(-.*)?\\.png")) return Integer.parseInt(catalogue.colourHex(c).substring(1), 16);
        }
        return 0x404040 | (r.method.hashCode() ^ String.valueOf(path).hashCode()) & 0x7F7F7F;
    }

    /** POST links: web URLs of the shop resolve to the app's deep links. */
    private Object link(String url) {
        if (url == null) throw new Shop.Failure(400, "url is required");
        Matcher m = Pattern.compile("^https?://[^/]+/(products|category|pages|stores)/([^/?#]+).*").matcher(url);
        if (!m.matches()) throw new Shop.Failure(404, "No app link for " + url);
        String kind = m.group(1), id = m.group(2);
        if (kind.equals("products")) product(id);
        String link = kind.equals("products") ? "app://products/detail?product_id=" + id
            : kind.equals("category") ? "app://products/category/" + id
            : kind.equals("stores") ? "app://stores/detail/" + id : "app://pages/" + id;
        return obj("deepLinks", obj("android", link), "customData", obj());
    }

    private Object ugcPage(Req r) {
        List<Map<String, Object>> items = ugc.stream().map(o -> (Map<String, Object>) o)
            .filter(u -> r.query.get("productId") == null || Catalogue.strings(u.get("productIds")).contains(r.query.get("productId")))
            .filter(u -> anyOf(r.query.get("tags"), u.get("tags")) && anyOf(r.query.get("albums"), u.get("albums")))
            .collect(Collectors.toList());
        int skip = Math.max(0, Catalogue.intParam(r.query, "skip", 0)), take = Math.max(1, Catalogue.intParam(r.query, "take", 10));
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> u : items.subList(Math.min(skip, items.size()), Math.min(skip + take, items.size()))) {
            page.add(obj("id", u.get("id"), "type", "image", "caption", u.get("caption"), "media", u.get("imageUrl"),
                "productIds", u.get("productIds"), "tags", u.get("tags"), "albums", u.get("albums"),
                "source", obj("type", "instagram", "userName", u.get("username"), "link", base + "ugc/" + u.get("id"),
                    "userIcon", base + "images/ugc-user.png", "likes", 0, "customData", obj()),
                "customData", obj()));
        }
        return obj("items", page, "pagination", obj("numberOfItems", items.size(),
            "next", skip + take < items.size() ? catalogue.pageUrl("usergeneratedcontent", r.query, skip + take, take) : null,
            "previous", null), "sortOptions", List.of(), "customData", obj());
    }

    /** True when no values are asked for, or the item has one of them. */
    private static boolean anyOf(String wanted, Object have) {
        List<String> w = ids(wanted);
        return w.isEmpty() || Catalogue.strings(have).stream().anyMatch(w::contains);
    }

    /** GET reviews: a product's reviews, sorted and paged. */
    private Object reviewPage(Req r) {
        List<Map<String, Object>> all = new ArrayList<>(catalogue.reviewsOf(product(r.query.get("productId")).get("id").toString()));
        String sort = r.query.getOrDefault("sort", "newest");
        Comparator<Map<String, Object>> c;
        switch (sort) {
            case "rating-desc": c = Comparator.comparingDouble(v -> -num(v.get("rating"))); break;
            case "rating-asc": c = Comparator.comparingDouble(v -> num(v.get("rating"))); break;
            default: c = Comparator.<Map<String, Object>, String>comparing(v -> str(v.get("date"))).reversed();
        }
        all.sort(c);
        int skip = Math.max(0, Catalogue.intParam(r.query, "skip", 0)), take = Math.max(1, Catalogue.intParam(r.query, "take", 10));
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> v : all.subList(Math.min(skip, all.size()), Math.min(skip + take, all.size()))) {
            page.add(obj("id", v.get("id"), "title", v.get("title"), "reviewText", v.get("reviewText"), "rating", v.get("rating"),
                "username", v.get("username"), "isRecommended", v.get("isRecommended"), "isIncentivized", false,
                "customData", obj("date", v.get("date"))));
        }
        List<Object> sorts = new ArrayList<>();
        for (String[] s : new String[][]{{"newest", "Newest"}, {"rating-desc", "Highest rated"}, {"rating-asc", "Lowest rated"}}) {
            sorts.add(obj("id", s[0], "title", s[1], "default", s[0].equals(sort), "customData", obj()));
        }
        return obj("reviews", page, "pagination", obj("numberOfItems", all.size(),
            "next", skip + take < all.size() ? catalogue.pageUrl("reviews", r.query, skip + take, take) : null,
            "previous", skip > 0 ? catalogue.pageUrl("reviews", r.query, Math.max(0, skip - take), take) : null),
            "sortOptions", sorts, "customData", obj());
    }

    private List<Object> legacyByIds(Map<String, String> q) {
        List<Object> out = new ArrayList<>();
        for (String v : q.values()) {
            for (String id : ids(v)) {
                Map<String, Object> p = catalogue.product(id.split("-")[0]);
                if (p != null) out.add(catalogue.legacyProduct(p));
            }
        }
        return out;
    }

    /** Legacy list parameters (order/direction/page, ';'-joined values) in the search's terms. */
    private Map<String, String> legacyQuery(Map<String, String> q) {
        Map<String, String> out = new LinkedHashMap<>();
        if (q.get("keyword") != null) out.put("q", q.get("keyword"));
        if (q.get("categoryId") != null) out.put("categories", q.get("categoryId"));
        if (q.get("categories") != null) out.put("categories", q.get("categories").replace(';', ','));
        if (q.get("ids") != null) out.put("ids", q.get("ids").replace(';', ','));
        if (q.get("brands") != null) out.put("brands", q.get("brands").replace(';', ','));
        String sizes = q.getOrDefault("sizeValues", q.get("sizes"));
        if (sizes != null) out.put("sizes", sizes.replace(';', ','));
        String colours = q.getOrDefault("colorValues", q.get("colors"));
        if (colours != null) {
            List<String> ids = new ArrayList<>();
            for (String c : colours.split(";")) {
                for (String key : catalogue.colours.keySet()) if (key.equalsIgnoreCase(c) || catalogue.colourName(key).equalsIgnoreCase(c)) ids.add(key);
            }
            out.put("colours", String.join(",", ids));
        }
        if (q.get("min") != null) out.put("minPrice", q.get("min"));
        if (q.get("max") != null) out.put("maxPrice", q.get("max"));
        String order = q.getOrDefault("order", ""), desc = q.getOrDefault("direction", "asc");
        if (order.toLowerCase(Locale.ROOT).contains("price")) out.put("sort", desc.equalsIgnoreCase("desc") ? "price-desc" : "price-asc");
        else if (order.toLowerCase(Locale.ROOT).contains("date") || order.equalsIgnoreCase("newest")) out.put("sort", "newest");
        else if (order.toLowerCase(Locale.ROOT).contains("rating")) out.put("sort", "rating");
        else if (order.equalsIgnoreCase("title") || order.equalsIgnoreCase("name")) out.put("sort", "name");
        for (String k : List.of("page", "pageSize")) if (q.get(k) != null) out.put(k, q.get(k));
        return out;
    }

    /** Wishlist items per page when the request names no pageSize. */
    static final int WISHLIST_PAGE = 12;

    /**
     * NetworkWishlist (v3): a page of ids and the products behind them, newest first, with the url of
     * the next page; the legacy wishlist reads all the ids as "items".
     */
    private Object wishlist(String owner, int page, int pageSize) {
        List<Map<String, Object>> all = shop.wishlist(owner);
        int from = Math.min(all.size(), Math.max(0, (page - 1) * pageSize)), to = Math.min(all.size(), from + pageSize);
        List<Map<String, Object>> ids = all.subList(from, to);
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> i : ids) {
            Map<String, Object> p = catalogue.product(str(i.get("productId")));
            if (p != null) products.add(catalogue.detail(p));
        }
        String next = to < all.size() ? "wishlist?page=" + (page + 1) + "&pageSize=" + pageSize : null;
        String previous = page > 1 ? "wishlist?page=" + (page - 1) + "&pageSize=" + pageSize : null;
        return obj("ids", new ArrayList<>(ids), "items", new ArrayList<>(all), "products", products,
            "pagination", obj("numberOfItems", all.size(), "next", next, "previous", previous), "customData", obj());
    }

    // ---- stores ----

    private Map<String, Object> store(Map<String, Object> s, Double distance) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("id", "name", "address", "address2", "city", "county", "country", "postCode", "phone")) {
            out.put(k, s.get(k));
        }
        out.put("latitude", String.valueOf(num(s.get("latitude"))));
        out.put("longitude", String.valueOf(num(s.get("longitude"))));
        out.put("distance", distance == null ? null : Math.round(distance * 10) / 10.0);
        for (String day : List.of("monday", "tuesday", "wednesday", "thursday", "friday", "saturday")) {
            out.put(day + "OpenTime", s.get("open"));
            out.put(day + "CloseTime", s.get("close"));
        }
        out.put("sundayOpenTime", s.get("sundayOpen"));
        out.put("sundayCloseTime", s.get("sundayClose"));
        out.put("appId", 1);
        return out;
    }

    /** Stores nearest first from the postcode's district (the part before the space), in miles. */
    List<Object> closestStores(String postalCode) {
        if (postalCode == null || postalCode.trim().isEmpty()) throw new Shop.Failure(400, "Enter a postcode");
        String district = postalCode.trim().toUpperCase(Locale.ROOT).split("\\s+")[0];
        List<Object> at = (List<Object>) postcodes.get(district);
        if (at == null) throw new Shop.Failure(404, "Postcode not found");
        double lat = num(at.get(0)), lon = num(at.get(1));
        return stores.stream().map(o -> (Map<String, Object>) o)
            .map(s -> new Object[]{s, miles(lat, lon, num(s.get("latitude")), num(s.get("longitude")))})
            .sorted(Comparator.comparingDouble(x -> (Double) x[1]))
            .map(x -> store((Map<String, Object>) x[0], (Double) x[1])).collect(Collectors.toList());
    }

    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
