/*
 * Single-method callback that is handed an int type through onUnbind.
 */
package unnamed;

public interface UnbindCallback {
    void onUnbind(int type);
}
