/*
 * Starts a StubServer before each test, stops it after, and drives it over plain HTTP with
 * HttpURLConnection. The get helper insists on a 200 status and parses the body with Json.parse
 * into nested maps and lists, so the test reads fields by casting. The one test asks for a
 * filtered, sorted page, checks its listings and pagination, then follows the returned next link
 * to the last page.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stub server (the backend stand-in) filters, sorts and pages the catalogue it ships. */
@SuppressWarnings("unchecked")
public class StubServerTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        // Passing 0 and reading the address back through baseUrl keeps the test free of any fixed
        // port.
        server = new StubServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Map<String, Object> get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // Any other status fails here, before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // Json.parse gives numbers as Double, which is why numberOfItems is compared with 6.0
            // and not 6.
            return (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void searchReturnsAFilteredSortedPage() throws Exception {
        // Fashion (category 3) in black or navy: six products; cheapest first, the second page of two.
        Map<String, Object> page = get("search?categories=3&colours=black,navy&sort=price-asc&skip=2&take=2");

        List<String> names = new ArrayList<>();
        // Keeps only each listing's name, in the order the server sorted them.
        for (Object l : (List<Object>) page.get("listings")) names.add((String) ((Map<String, Object>) l).get("name"));
        assertEquals(List.of("Zip Hoodie", "Oversized Hoodie"), names);

        Map<String, Object> pagination = (Map<String, Object>) page.get("pagination");
        assertEquals(6.0, pagination.get("numberOfItems"));
        // With skip=2 and take=2 the next page starts at 2 + 2 = 4.
        assertTrue(((String) pagination.get("next")).contains("skip=4"));
        assertNotNull(pagination.get("previous"));

        // The next link is a full URL; cutting off baseUrl turns it back into the relative path
        // that get expects. That page holds items 5 and 6 of the six, so it has no next link.
        Map<String, Object> next = get(((String) pagination.get("next")).substring(server.baseUrl().length()));
        assertEquals("Rain Jacket", ((Map<String, Object>) ((List<Object>) next.get("listings")).get(0)).get("name"));
        assertEquals(null, ((Map<String, Object>) next.get("pagination")).get("next"));
    }
}
