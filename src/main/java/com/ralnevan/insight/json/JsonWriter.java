package com.ralnevan.insight.json;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Streams org.json values to a Writer using a stack of scopes. {"a":[1,2]} moves the top through
 * EMPTY_OBJECT, DANGLING_KEY and NONEMPTY_OBJECT while the array is pushed and popped.
 */
public class JsonWriter {
    public final Writer writer;
    public final List<JsonScope> stack = new ArrayList<JsonScope>();

    public JsonWriter(Writer writer) {
        this.writer = writer;
    }

    /**
     * Flushes but never closes the writer, which stays owned by the caller.
     */
    public static void writeArray(JSONArray array, Writer writer) throws IOException, JSONException {
        JsonWriter jsonWriter = new JsonWriter(writer);
        jsonWriter.writeArrayContent(array);
        writer.flush();
    }

    public static void writeObject(JSONObject object, Writer writer) throws IOException, JSONException {
        JsonWriter jsonWriter = new JsonWriter(writer);
        jsonWriter.writeObject(object);
        writer.flush();
    }

    public final void writeObject(JSONObject object) throws IOException, JSONException {
        beginObject();
        // Pairs are written in the JSONObject's key iteration order.
        for (Iterator<String> iterator = object.keys(); iterator.hasNext();) {
            String key = iterator.next();
            Object value = object.get(key);

            this.writeName(key)
                    .writeValue(value);
        }
        endObject();
    }

    /**
     * Begins encoding a new array. Each call to this method must be paired with
     * a call to {@link #endArray}.
     *
     * @return this writer.
     */
    public JsonWriter beginArray() throws IOException, JSONException {
        return beginScope(JsonScope.EMPTY_ARRAY, "[");
    }

    /**
     * Ends the current scope.
     */
    public JsonWriter endScope(JsonScope empty, JsonScope nonempty, String closeBracket) throws IOException {
        // Pops the top scope whatever it holds and writes the bracket, so pairing begin and end
        // calls is up to the caller.
        JsonScope context = peek();

        stack.remove(stack.size() - 1);
        writer.write(closeBracket);
        return this;
    }

    /**
     * Enters a new scope by appending any necessary separator and the given
     * bracket.
     */
    public JsonWriter beginScope(JsonScope empty, String openBracket) throws IOException, JSONException {
        // The separator is written into the enclosing scope before the new scope is pushed. Nested
        // containers therefore get their comma or colon.
        beforeValue();
        stack.add(empty);
        writer.write(openBracket);
        return this;
    }

    public JsonWriter writeValue(Object obj) throws IOException, JSONException {
        // Arrays and objects get their separator from beginScope. Calling beforeValue here too
        // would emit it twice.
        if (obj instanceof JSONArray) {
            writeArrayContent((JSONArray) obj);
        } else if (obj instanceof JSONObject) {
            writeObject((JSONObject) obj);
        } else {
            beforeValue();
            // Java null and JSONObject.NULL both become the literal null.
            if (obj == null || obj == JSONObject.NULL) {
                writer.write("null");
            } else if (obj instanceof Boolean) {
                writer.write(String.valueOf(obj));
            } else if (obj instanceof Number) {
                // org.json rejects NaN and infinite numbers here with JSONException.
                writer.write(JSONObject.numberToString((Number)obj));
            } else {
                writeString(obj.toString());
            }
        }


        return this;
    }

    public final void replaceTop(JsonScope topOfStack) {
        stack.set(stack.size() - 1, topOfStack);
    }

    public JsonWriter writeName(String name) throws IOException, JSONException {
        beforeName();
        writeString(name);
        return this;
    }

    public final void writeArrayContent(JSONArray array) throws IOException, JSONException {
        beginArray();

        for (int index = 0, size = array.length(); index < size; index++) {
            writeValue(array.get(index));
        }

        endArray();
    }

    /**
     * Ends the current array.
     *
     * @return this writer.
     */
    public JsonWriter endArray() throws IOException {
        return endScope(JsonScope.EMPTY_ARRAY, JsonScope.NONEMPTY_ARRAY, "]");
    }

    public final void writeString(String value) throws IOException {
        writer.write("\"");
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);

            switch (c) {
                case '"':
                case '\\':
                // Escaping '/' is valid JSON, so "a/b" is written as "a\/b".
                case '/':
                    writer.write('\\');
                    writer.write(c);
                    break;

                case '\t':
                    writer.write("\\t");
                    break;

                case '\b':
                    writer.write("\\b");
                    break;

                case '\n':
                    writer.write("\\n");
                    break;

                case '\r':
                    writer.write("\\r");
                    break;

                case '\f':
                    writer.write("\\f");
                    break;

                default:
                    if (c <= 0x1F) {
                        writer.write(String.format("\\u%04x", (int) c));
                    } else {
                        writer.write(c);
                    }
                    break;
            }

        }
        writer.write("\"");
    }
    /**
     * Ends the current object.
     *
     * @return this writer.
     */
    public JsonWriter endObject() throws IOException {
        return endScope(JsonScope.EMPTY_OBJECT, JsonScope.NONEMPTY_OBJECT, "}");
    }
    /**
     * Begins encoding a new object. Each call to this method must be paired
     * with a call to {@link #endObject}.
     *
     * @return this writer.
     */
    public JsonWriter beginObject() throws IOException, JSONException {
        return beginScope(JsonScope.EMPTY_OBJECT, "{");
    }

    /**
     * Throws IndexOutOfBoundsException on an empty stack, for example when writeName is called
     * outside any object.
     */
    public final JsonScope peek() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Inserts any necessary separator before a name. Also
     * adjusts the stack to expect a value next.
     */
    public final void beforeName() throws IOException, JSONException {
        JsonScope context = peek();
        // A second pair needs a comma. A name inside an array, at top level of a scope already
        // awaiting a value, or right after another name throws.
        if (context == JsonScope.NONEMPTY_OBJECT) { // another in object
            writer.write(',');
        } else if (context != JsonScope.EMPTY_OBJECT) { // not in an object!
            throw new JSONException("Nesting problem");
        }
        replaceTop(JsonScope.DANGLING_KEY);
    }

    /**
     * Inserts any necessary separator before a value. Also
     * adjusts the stack to expect either a closing bracket or another element.
     */
    public final void beforeValue() throws IOException, JSONException {
        // An empty stack means a top-level value, which needs no separator.
        if (stack.isEmpty()) {
            return;
        }

        JsonScope context = peek();
        if (context == JsonScope.EMPTY_ARRAY) { // first in array
            replaceTop(JsonScope.NONEMPTY_ARRAY);

        } else if (context == JsonScope.NONEMPTY_ARRAY) { // another in array
            writer.append(',');

        } else if (context == JsonScope.DANGLING_KEY) { // value for key
            writer.append(":");
            replaceTop(JsonScope.NONEMPTY_OBJECT);

        }else if (context == JsonScope.NULL) {
            // do nothing

        } else {
            // A value written straight into an object without a preceding name ends here.
            throw new JSONException("Nesting problem");
        }
    }


    @Override
    public String toString() {
        // Returns an empty string, not the JSON written so far.
        return "";
    }

    public enum JsonScope {
        /**
         * An array with no elements requires no separator before it is closed.
         */
        EMPTY_ARRAY,

        /**
         * An array with at least one value requires a comma before
         * the next element.
         */
        NONEMPTY_ARRAY,

        /**
         * An object with no name/value pairs requires no separator
         * before it is closed.
         */
        EMPTY_OBJECT,

        /**
         * An object whose most recent element is a key. The next element must
         * be a value.
         */
        DANGLING_KEY,

        /**
         * An object with at least one name/value pair requires a comma
         * before the next element.
         */
        NONEMPTY_OBJECT,

        /**
         * A scope that needs no separator before a value.
         */
        NULL
    }
}
