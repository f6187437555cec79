/*
 * Posts pairs as a URL-encoded form to the panel base URL plus endpoint off the main thread, then
 * hands the reply text, or null on any failure, to resultCallback in onPostExecute.
 */
package app.panel;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Scanner;

public class FormPostTask extends AsyncTask<String, Void, String> {
    public String endpoint;
    public ResultCallback<String> resultCallback;
    public List<NameValuePair> pairs;

    public FormPostTask(Context context, String endpoint, int method, ResultCallback<String> resultCallback, String type, List<NameValuePair> pairs, boolean flag) {
        this.endpoint = endpoint;
        this.resultCallback = resultCallback;
        this.pairs = pairs;
    }

    @Override
    protected String doInBackground(String... params) {
        String form = "";
        for (NameValuePair pair : this.pairs) {
            // Pairs are joined with & after each name and value is percent-encoded, so ("user
            // name", "a&b=c") becomes user%20name=a%26b%3Dc.
            form += (form.isEmpty() ? "" : "&") + Uri.encode(pair.name) + "=" + Uri.encode(pair.value);
        }
        try {
            URLConnection connection = new URL(PanelClient.Endpoints.baseUrl + this.endpoint).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes());
            // The \\A delimiter makes next() return the whole body as one token.
            return new Scanner(connection.getInputStream()).useDelimiter("\\A").next();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        this.resultCallback.onResult(result);
    }
}
