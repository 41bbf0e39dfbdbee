package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /** The object the text holds, or null where the text is none or unreadable. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        try {
            return GSON.fromJson(json, type.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** A string field of a JSON object text, or def. */
    public static String getString(String json, String key, String def) {
        try {
            return new JSONObject(json).optString(key, def);
        } catch (JSONException e) {
            return def;
        }
    }
}
