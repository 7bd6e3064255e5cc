package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The embedded analytics SDK's server: the interaction paths a site allows, its workspace and
 * releases, touchpoint registration, and the interactions the app sends, answered with the content
 * kept for their path. Content goes out the way the SDK carries it: Base64 of a JSON document whose
 * first action's asset holds the content as JSON text.
 */
@SuppressWarnings("unchecked")
final class Quatato {
    private final Map<String, Map<String, Object>> sites = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> optimizations = new LinkedHashMap<>();
    private final Map<String, String> touchpoints = new LinkedHashMap<>();
    private final List<Map<String, Object>> interactions = new ArrayList<>();

    Quatato(Map<String, Object> data) {
        for (Object o : (List<Object>) data.get("sites")) {
            Map<String, Object> site = (Map<String, Object>) o;
            sites.put((String) site.get("siteKey"), site);
        }
        for (Object o : (List<Object>) data.get("optimizations")) {
            Map<String, Object> optimization = (Map<String, Object>) o;
            optimizations.put((String) optimization.get("path"), optimization);
        }
    }

    private Map<String, Object> site(String siteKey) {
        Map<String, Object> site = sites.get(siteKey);
        if (site == null) throw new Shop.Failure(404, "Unknown site " + siteKey);
        return site;
    }

    /** The interaction patterns the site allows, tagged with a version the SDK revalidates with. */
    StubServer.Raw allowedInteractions(String siteKey, String ifNoneMatch) {
        List<Object> allowed = (List<Object>) site(siteKey).get("allowedInteractions");
        String etag = "\"" + UUID.nameUUIDFromBytes(Json.write(allowed).getBytes(StandardCharsets.UTF_8)) + "\"";
        StubServer.Raw raw = etag.equals(ifNoneMatch)
            ? new StubServer.Raw(304, null, new byte[0])
            : new StubServer.Raw(200, "application/json", Json.write(Map.of("interactions", allowed)).getBytes(StandardCharsets.UTF_8));
        raw.headers.put("ETag", etag);
        return raw;
    }

    Object workspaces(String siteKey) {
        return Map.of("data", List.of(Map.of("id", site(siteKey).get("workspace"))));
    }

    Object releases(String siteKey) {
        return site(siteKey).get("releases");
    }

    /** Registers a touchpoint once; registering it again is a conflict. */
    Object touchpoint(Map<String, Object> body) {
        String key = body.get("key") + " " + body.get("value");
        if (touchpoints.containsKey(key)) throw new Shop.Failure(409, "Touchpoint exists");
        String id = "tp-" + (touchpoints.size() + 1);
        touchpoints.put(key, id);
        return Map.of("data", Map.of("id", id));
    }

    /**
     * Records the interaction and answers it with the content kept for its path. The visitor's tid
     * follows the customer id the app sends, else the touchpoint the interaction was made on.
     */
    synchronized Object interaction(Map<String, Object> body) {
        interactions.add(body);
        String uri = String.valueOf(body.get("uri"));
        String path = java.net.URI.create(uri).getPath();
        Map<String, Object> properties = body.get("properties") instanceof Map ? (Map<String, Object>) body.get("properties") : Map.of();
        Object customer = properties.get("customerid");
        String tid = UUID.nameUUIDFromBytes((customer != null ? customer.toString() : java.net.URI.create(uri).getHost())
            .getBytes(StandardCharsets.UTF_8)).toString();
        List<Object> points = new ArrayList<>();
        Map<String, Object> optimization = optimizations.get(path);
        if (optimization != null) {
            String content = Json.write(optimization.get("banner"));
            String document = Json.write(Map.of("actions", List.of(Map.of("asset", Map.of("content", content)))));
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("data", Base64.getEncoder().encodeToString(document.getBytes(StandardCharsets.UTF_8)));
            point.put("path", path);
            point.put("responseId", optimization.get("responseId"));
            point.put("dataMimeType", "application/json");
            point.put("directives", "");
            point.put("name", optimization.get("name"));
            point.put("viewpoint", optimization.get("viewpoint"));
            points.add(point);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("statusCode", 200);
        response.put("tid", tid);
        response.put("trackers", List.of());
        response.put("captures", List.of());
        response.put("optimizations", points);
        response.put("trace", UUID.randomUUID().toString());
        response.put("interactionPath", path);
        return response;
    }

    /** The interactions sent so far, oldest first. */
    synchronized List<Map<String, Object>> interactions() {
        return new ArrayList<>(interactions);
    }
}
