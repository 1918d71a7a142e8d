// Server stand-in: the in-memory data. Named tables (JSON arrays of row objects) and sections (JSON
// objects), seeded from JSON resources beside this class; an area may seed its own file. Callers
// hold the store's lock (StandInServer runs every endpoint under it).
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Store {
  private final JSONObject data = new JSONObject();

  /** Adds a resource's tables (rows appended) and sections (keys merged). */
  public synchronized void seed(String resource) {
    String text;
    try (InputStream in = Store.class.getResourceAsStream(resource)) {
      if (in == null) {
        throw new IllegalStateException("missing stand-in data " + resource);
      }
      text = new String(StandInServer.readAll(in), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    for (Map.Entry<String, Object> e : JSON.parseObject(text).entrySet()) {
      if (e.getValue() instanceof JSONArray) {
        table(e.getKey()).addAll((JSONArray) e.getValue());
      } else {
        section(e.getKey()).putAll((JSONObject) e.getValue());
      }
    }
  }

  public JSONArray table(String name) {
    JSONArray t = data.getJSONArray(name);
    if (t == null) {
      data.put(name, t = new JSONArray());
    }
    return t;
  }

  public JSONObject section(String name) {
    JSONObject s = data.getJSONObject(name);
    if (s == null) {
      data.put(name, s = new JSONObject());
    }
    return s;
  }

  @SuppressWarnings("unchecked")
  public List<JSONObject> rows(String table) {
    return (List<JSONObject>) (List<?>) table(table);
  }

  /** Rows whose field equals value (compared as text). */
  public List<JSONObject> findAll(String table, String field, Object value) {
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject row : rows(table)) {
      if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
        found.add(row);
      }
    }
    return found;
  }

  public JSONObject find(String table, String field, Object value) {
    List<JSONObject> found = findAll(table, field, value);
    return found.isEmpty() ? null : found.get(0);
  }

  /** One more than the largest idField in the table. */
  public long nextId(String table, String idField) {
    long max = 0;
    for (JSONObject row : rows(table)) {
      max = Math.max(max, row.getLongValue(idField));
    }
    return max + 1;
  }
}
