/*
 * onSuccess gets the saved file's path, onFail the exception's message.
 */
package unnamed;

public interface DownloadCallback {
    void onSuccess(String msg);

    void onFail(String msg);
}
