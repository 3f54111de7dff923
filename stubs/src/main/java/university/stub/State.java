// Part of the university server's stand-in: the data file's JSON, held in memory and changed by the handlers.
package university.stub;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The data's top-level keys are areas: an area keyed by college ("students": {"campus": [...], "jic": [...]})
 * holds that college's records; other areas ("services", "gradePoints", "messages") are one object. Handlers
 * read and change the objects in place; Router runs them one at a time under this object's lock.
 * Only the org.json calls that Android's org.json has too are used, since the apps' tests run this with it.
 */
final class State {

    private final JSONObject data;

    State(InputStream in) throws IOException {
        try (InputStream json = in) {
            data = new JSONObject(new String(json.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A top-level object, e.g. get("services"). */
    JSONObject get(String area) {
        return data.getJSONObject(area);
    }

    /** The college's records of an area; an empty array, kept in the data, when it has none yet. */
    JSONArray list(String area, String college) {
        JSONObject byCollege = data.optJSONObject(area);
        if (byCollege == null) {
            data.put(area, byCollege = new JSONObject());
        }
        JSONArray records = byCollege.optJSONArray(college);
        if (records == null) {
            byCollege.put(college, records = new JSONArray());
        }
        return records;
    }

    /** The first of the college's records of an area whose field holds the value, or null. */
    JSONObject find(String area, String college, String field, String value) {
        JSONArray records = list(area, college);
        for (int i = 0; i < records.length(); i++) {
            if (value.equals(records.getJSONObject(i).optString(field))) {
                return records.getJSONObject(i);
            }
        }
        return null;
    }

    boolean isCollege(String college) {
        return get("colleges").has(college);
    }

    /** A text of "messages" in the language asked. */
    String message(String name, String langId) {
        return (String) localized(get("messages").get(name), langId);
    }

    /** A copy of the value in which each {"ar": ..., "en": ...} pair is its text in langId (2 English, else Arabic). */
    static Object localized(Object value, String langId) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            if (object.length() == 2 && object.has("ar") && object.has("en")) {
                return object.get("2".equals(langId) ? "en" : "ar");
            }
            JSONObject copy = new JSONObject();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                copy.put(key, localized(object.get(key), langId));
            }
            return copy;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JSONArray copy = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                copy.put(localized(array.get(i), langId));
            }
            return copy;
        }
        return value;
    }
}
