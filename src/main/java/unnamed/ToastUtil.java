package unnamed;

import android.widget.Toast;

public class ToastUtil {

    public static void show2(int resId) {
        show3(AppContext.get().getString(resId));
    }

    public static void show3(String text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }
}
