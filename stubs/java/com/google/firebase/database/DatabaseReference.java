// Stand-in for Firebase Realtime Database's reference: reads and writes a static in-memory tree; listeners hear changes on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The tree is a map of child key to value; a value is a nested map, a String or a Boolean (the
 * field types of the app's records). setValue turns an object into a map of its fields (through
 * Gson), as the real database stores it. Writing null or removing deletes the location; a
 * location left empty reads as null, as the real database keeps no empty locations.
 */
public class DatabaseReference {

    private static final Map<String, Object> root = new TreeMap<>();
    private static final List<Registration> registrations = new ArrayList<>();
    private static final Gson gson = new Gson();

    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    static List<String> split(String pathString) {
        List<String> segments = new ArrayList<>();
        if (pathString != null) {
            for (String segment : pathString.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
        }
        return segments;
    }

    /**
     * Unlike Firebase, which throws on a key holding '.', '#', '$', '[' or ']', this stub checks
     * no characters.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(split(pathString));
        return new DatabaseReference(childPath);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        Object node = value == null ? null : toNode(gson.toJsonTree(value));
        synchronized (DatabaseReference.class) {
            write(node);
            notifyListeners();
        }
        // The task is already complete here, while Firebase's completes only once the server has
        // taken the write.
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /**
     * The listener first hears the current value, then every change at, above or below this
     * location, each on the main thread.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // This stub has no removeEventListener, so a registration lasts as long as the process.
        synchronized (DatabaseReference.class) {
            registrations.add(new Registration(this, listener));
            post(listener, snapshot());
        }
        return listener;
    }

    private void write(Object node) {
        Map<String, Object> current = root;
        for (int i = 0; i < path.size() - 1; i++) {
            Object next = current.get(path.get(i));
            if (!(next instanceof Map)) {
                if (node == null) {
                    return;
                }
                next = new TreeMap<String, Object>();
                current.put(path.get(i), next);
            }
            current = castMap(next);
        }
        if (node == null) {
            current.remove(getKey());
        } else {
            current.put(getKey(), node);
        }
    }

    private DataSnapshot snapshot() {
        Object node = root;
        for (String segment : path) {
            node = node instanceof Map ? castMap(node).get(segment) : null;
        }
        if (node instanceof Map && castMap(node).isEmpty()) {
            node = null;
        }
        return new DataSnapshot(this, copy(node));
    }

    /**
     * Every listener on a related path hears each write, even one that changes nothing; Firebase
     * fires only on a change.
     */
    private void notifyListeners() {
        for (Registration registration : registrations) {
            List<String> other = registration.ref.path;
            int common = Math.min(path.size(), other.size());
            if (path.subList(0, common).equals(other.subList(0, common))) {
                post(registration.listener, registration.ref.snapshot());
            }
        }
    }

    private static void post(ValueEventListener listener, DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private static Object toNode(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                Object child = toNode(entry.getValue());
                if (child != null) {
                    map.put(entry.getKey(), child);
                }
            }
            return map;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        // Numbers are stored as Strings, so getValue returns text where Firebase gives Long or
        // Double.
        return primitive.getAsString();
    }

    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, Object> entry : castMap(node).entrySet()) {
                map.put(entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object node) {
        return (Map<String, Object>) node;
    }

    private static class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }
}
