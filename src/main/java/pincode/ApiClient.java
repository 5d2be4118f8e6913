package pincode;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The PIN-code web service client: a blocking GET of the base address plus a relative path such as
 * "states-india?data=1". The callers run it off the UI thread.
 */
public final class ApiClient {
    /**
     * The setting that names the service's base address. By default it points at the stand-in
     * server of this machine (stubs/pinapi/PinApiServer, started by hand on port 8765).
     */
    public static final String BASE_URL_SETTING = "pin.api.base";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";

    private ApiClient() {
    }

    /**
     * Returns the response body as a JSONObject, or null when the request fails, the server
     * answers other than 200, or the body is not a JSON object.
     */
    public static JSONObject fetchJson(String path) {
        HttpURLConnection connection = null;
        try {
            // Spaces in a path are escaped to form a URL; the search screen encodes its term itself.
            URL url = new URL(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL) + path.replace(" ", "%20"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            }
        } catch (IOException | JSONException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
