/*
 * Converts KeyValuePair values to and from a one-member JSON object whose name is the pair's first
 * value and whose value is its second. JSON null maps to null in both directions.
 */
package com.meldatra.tmyl.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldatra.tmyl.bean.other.KeyValuePair;

import java.io.IOException;

public class KeyValuePairAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        writePair(out, (KeyValuePair) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return readPair(in);
    }

    /**
     * Example: the pair ("city", "Paris") is written as {"city":"Paris"}. first must be non-null,
     * because JsonWriter.name rejects null.
     */
    public void writePair(JsonWriter out, KeyValuePair<String, String> value) throws IOException {
        out.beginObject();
        out.name(value.first).value(value.second);
        out.endObject();
    }

    public KeyValuePair<String, String> readPair(JsonReader in) throws IOException {
        KeyValuePair<String, String> pair = null;
        in.beginObject();
        // only the last entry of the object is kept
        while (in.hasNext()) {
            // nextString also accepts a JSON number and returns its text, but it fails on
            // booleans, nested objects or arrays. An empty object {} leaves pair null.
            pair = new KeyValuePair<>(in.nextName(), in.nextString());
        }
        in.endObject();
        return pair;
    }
}
