/*
 * Receives a task's result; FormPostTask calls it with the reply or null.
 */
package app.panel;

public interface ResultCallback<T> {
    void onResult(T result);
}
