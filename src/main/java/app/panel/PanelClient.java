/*
 * Starts form-post requests as background tasks on the AsyncTask thread pool, so several can run
 * at once. Each request sends the shared static pairs list, and its result arrives through the
 * given callback.
 */
package app.panel;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class PanelClient {
    public static PanelClient instance;
    public Context context;
    /**
     * Static, so every PanelClient sends the same list, and whatever is added before a load call
     * goes out with that request.
     */
    public static List<NameValuePair> pairs = new ArrayList<>();


    public PanelClient(Context context) {
        this.context = context;
    }


    public static NameValuePair createPair(String key, String value) {
        return new NameValuePair(key, value);
    }

    public void loadDns(ResultCallback<String> resultCallback) {
        new FormPostTask(this.context, Endpoints.dnsEndpoint, 1, resultCallback, "Form", pairs, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void loadResponseApi(ResultCallback<String> resultCallback) {
        new FormPostTask(this.context, Endpoints.responseApiFile, 1, resultCallback, "Form", pairs, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Endpoint names are public and non-final, so other code can change them at runtime.
     */
    public static class Endpoints {

        public static String baseUrl = "https://panel.example/clients/demo/panel/smartv4/api/";

        public static String responseApiFile = "response_api.php";

        public static String dnsEndpoint = "dns";
    }


}
