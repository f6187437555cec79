/*
 * Runs under Robolectric to check that MediaFileSource reads byte ranges from a file, and that
 * PanelClient posts encoded pairs to a mock server and reports each reply.
 */
package app;

import static org.junit.Assert.*;

import app.media.io.MediaFileSource;
import app.panel.PanelClient;
import java.nio.file.Files;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    @Test
    public void mediaFileSourceReadsAt() throws Exception {
        MediaFileSource source = new MediaFileSource(Files.write(Files.createTempFile(null, null), new byte[] {1, 2, 3, 4, 5}).toFile());
        byte[] buffer = new byte[4];
        // Reading 2 bytes from position 2 copies file values 3 and 4 into buffer slots 1 and 2,
        // leaving the other slots zero.
        assertEquals(2, source.readAt(2, buffer, 1, 2));
        assertArrayEquals(new byte[] {0, 3, 4, 0}, buffer);
        // Position 5 equals the file length, so the read reports end of data with -1.
        assertEquals(-1, source.readAt(5, buffer, 0, 4));
        source.close();
        assertEquals(0, source.getSize());
    }

    @Test
    public void panelClientPostsPairs() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("dns"));
        server.enqueue(new MockResponse().setResponseCode(500));
        PanelClient.Endpoints.baseUrl = server.url("/").toString();
        PanelClient.pairs.add(PanelClient.createPair("user name", "a&b=c"));
        // Running tasks inline fixes the request order: the first request gets "dns" and the
        // second gets the 500 reply.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PanelClient client = new PanelClient(RuntimeEnvironment.getApplication());
        String[] answers = {null, "none"};
        client.loadDns(answer -> answers[0] = answer);
        client.loadResponseApi(answer -> answers[1] = answer);
        // Idling the main looper delivers the onPostExecute callbacks; the 500 reply makes the
        // second answer null.
        ShadowLooper.idleMainLooper();
        assertEquals("user%20name=a%26b%3Dc", server.takeRequest().getBody().readUtf8());
        assertEquals("/response_api.php", server.takeRequest().getPath());
        assertArrayEquals(new String[] {"dns", null}, answers);
    }
}
