/*
 * Shows short toasts on the AppContext context, turning a string resource id into its text first.
 */
package unnamed;

import android.widget.Toast;

public class ToastUtil {

    public static void show(int resId) {
        show(AppContext.get().getString(resId));
    }

    public static void show(String text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }
}
