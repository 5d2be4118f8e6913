/*
 * Tests DependencyGraph.visit, which walks a node's dependencies depth first and adds each node to
 * the output list only after its dependencies. It throws when a dependency chain leads back to a
 * node already being walked.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidx.collection.SimpleArrayMap;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class DependencyGraphTest {

    /**
     * Writes the dependency list straight into the graph's edge map. The cast is needed because
     * the map's declared type parameters are not Object.
     */
    @SuppressWarnings("unchecked")
    private static void dependsOn(DependencyGraph graph, String node, String... dependencies) {
        ((SimpleArrayMap<Object, Object>) graph.edges).put(node, new ArrayList<>(Arrays.asList(dependencies)));
    }

    @Test
    public void visitPlacesEachNodeAfterItsDependencies() {
        DependencyGraph graph = new DependencyGraph();
        dependsOn(graph, "app", "ui", "data");
        dependsOn(graph, "ui", "data");
        ArrayList<Object> visited = new ArrayList<>();

        // Walk from app: ui is visited first and adds data and then ui; data is then already
        // visited, so it is not added again; app comes last.
        graph.visit("app", visited, new HashSet<>());

        assertEquals(Arrays.asList("data", "ui", "app"), visited);
    }

    @Test
    public void visitRefusesACycle() {
        DependencyGraph graph = new DependencyGraph();
        dependsOn(graph, "a", "b");
        dependsOn(graph, "b", "c");
        dependsOn(graph, "c", "a");
        try {
            // a needs b, b needs c, and c needs a, so the walk from a comes back to a and the
            // cycle error is expected.
            graph.visit("a", new ArrayList<>(), new HashSet<>());
            fail();
        } catch (RuntimeException e) {
            assertEquals("This graph contains cyclic dependencies", e.getMessage());
        }
    }
}
