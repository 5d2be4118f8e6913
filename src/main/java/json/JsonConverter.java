package json;

import com.google.gson.Gson;

/** Reads a JSON text into an object of the given class with Gson. */
public class JsonConverter {
    public Object parse(Class<?> type, String json) {
        return new Gson().fromJson(json, type);
    }
}
