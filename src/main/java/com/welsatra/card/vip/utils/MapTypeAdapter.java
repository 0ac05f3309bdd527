/*
 * read walks the JSON stream recursively by peeking each token, building LinkedHashMaps in key
 * order, ArrayLists, Strings, Booleans, Longs, Doubles and nulls. write walks the same shapes back
 * and hands any other object type to a plain Gson instance.
 */
package com.welsatra.card.vip.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson adapter for Map&lt;String, Object&gt; bodies. Reading keeps whole numbers as Long (Gson's
 * default turns every number into a Double, so 1 would come back as 1.0); nested objects become
 * LinkedHashMaps and arrays ArrayLists. Writing writes the map's entries as they are.
 */
public class MapTypeAdapter extends TypeAdapter<Object> {
    /**
     * A plain Gson with no adapters registered, used only for values that are none of the handled
     * types.
     */
    private final Gson gson = new Gson();

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    // With duplicate keys, the later value replaces the earlier one.
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            }
            case STRING:
                return in.nextString();
            case NUMBER: {
                // The number is read as text so it never passes through a double first; for
                // example, 9007199254740993 stays exact as a Long.
                String raw = in.nextString();
                try {
                    return Long.parseLong(raw);
                } catch (NumberFormatException e) {
                    // not a plain whole number; fall through to the double path
                }
                // This handles numbers Long.parseLong rejects. 3.0 and 1e3 are whole doubles and
                // return 3 and 1000 as Long, while 2.5 and 1e20 stay Double.
                double value = Double.parseDouble(raw);
                if (value == Math.rint(value) && !Double.isInfinite(value)
                        && value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) {
                    return (long) value;
                }
                return value;
            }
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Only END_OBJECT, END_ARRAY, NAME or END_DOCUMENT can reach this point, which
                // means read was called at the wrong place in the stream.
                throw new IllegalStateException("unexpected JSON token " + token);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else if (value instanceof Map) {
            out.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys are written through String.valueOf, so a null key becomes the name "null".
                out.name(String.valueOf(entry.getKey()));
                write(out, entry.getValue());
            }
            out.endObject();
        } else if (value instanceof Collection) {
            out.beginArray();
            for (Object item : (Collection<?>) value) {
                write(out, item);
            }
            out.endArray();
        } else if (value instanceof String) {
            out.value((String) value);
        } else if (value instanceof Boolean) {
            out.value((Boolean) value);
        } else if (value instanceof Number) {
            // A Long read in as above is written back without a decimal point; for example, 3
            // stays 3 rather than becoming 3.0.
            out.value((Number) value);
        } else {
            // Other objects go through the plain Gson, which uses its own map handling for nested
            // maps rather than coming back to this adapter.
            gson.toJson(value, value.getClass(), out);
        }
    }
}
