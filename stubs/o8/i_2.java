/*
 * Stand-in: a short name under which the app reaches Gson (com.google.gson.Gson); the work is done
 * by the served Gson.
 */
package o8;

import com.google.gson.Gson;

public class i_2 {
    public final Gson gson = new Gson();

    /** Gson.fromJson(json, type). */
    public <T> T a(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
