/*
 * Makes a blocking HTTP GET and reads the whole body into memory, so it has to be called off the
 * main thread, where Android forbids network access.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonParser {

    /**
     * Fetches the address and parses the answer as a JSON object, or returns null on any failure.
     */
    public JSONObject getJsonFromUrl(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, and the loop stops at any count of 0
                // or less.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                // The body is always decoded as UTF-8, whatever the response says. An error status
                // makes getInputStream throw, and a body that is not a JSON object makes the
                // constructor throw; both end in the catch and return null.
                return new JSONObject(body.toString("UTF-8"));
            } finally {
                // The try-with-resources closes the stream before this finally block disconnects
                // the connection.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
