/*
 * Keeps four untyped slots that each constructor fills differently. The no-argument constructor
 * sets up a pool, an edge map, a list and a set, which is what depth-first ordering needs. The
 * other constructor puts four condition trackers there, all sharing one application context and
 * configuration. getInstance lazily builds one shared object with the tracker constructor. visit
 * casts edges to SimpleArrayMap, which only the no-argument constructor supplies.
 */
package app.graph;

import android.content.Context;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;

import app.config.Configuration;

public final class DependencyGraph {

    /**
     * Shared object created by getInstance; it is public and not final, so any code can replace or
     * clear it.
     */
    public static DependencyGraph instance;
    public Object cache;
    public Object edges;
    public Object pending;
    public Object active;

    /**
     * Synchronized so two threads cannot both see null and build two objects; once an instance
     * exists, later arguments are ignored.
     */
    public static synchronized DependencyGraph getInstance(Context context, Configuration configuration) {
        if (instance == null) {
            instance = new DependencyGraph(context, configuration);
        }

        return instance;
    }

    public DependencyGraph() {
        cache = new Pools.SimplePool<>(10);
        edges = new SimpleArrayMap<>();
        pending = new ArrayList<>();
        active = new HashSet<>();
    }

    public DependencyGraph(Context context, Configuration configuration) {
        // Each tracker gets the application context rather than the caller's context.
        Context appContext = context.getApplicationContext();
        cache = new BatteryNotLowTracker(appContext, configuration);
        edges = new StorageNotLowTracker(appContext, configuration);
        pending = new NetworkStateTracker(appContext, configuration);
        active = new BatteryChargingTracker(appContext, configuration);
    }

    /**
     * Depth-first visit: a node is added to {@code visited} after all of its dependencies. Meeting a node
     * that is still in {@code visiting} means the graph has a cycle.
     */
    public final void visit(Object task, ArrayList visited, HashSet visiting) {
        if (visited.contains(task)) {
            return;
        } else if (visiting.contains(task)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        visiting.add(task);
        // A task missing from the map gives null and is treated as a leaf. Example: with edges
        // A:[B] and B absent, visiting A adds B to visited, then A.
        ArrayList<?> dependencies = (ArrayList<?>) ((SimpleArrayMap) edges).getOrDefault(task, null);
        if (dependencies != null) {
            for (int index = 0, count = dependencies.size(); index < count; index++) {
                Object dependency = dependencies.get(index);
                visit(dependency, visited, visiting);
            }
        }

        // Leaving visiting before joining visited lets a node reached again by another path return
        // early instead of being reported as a cycle.
        visiting.remove(task);
        visited.add(task);
    }
}
