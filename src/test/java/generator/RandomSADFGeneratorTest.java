/*
 * Checks RandomSADFGenerator against the settings it is given: the fallback to bundled defaults,
 * the shape of the top-level SADF and of one SADF per loop actor, and how channels are wired. A
 * single generator field is configured through updateSettings before each generate call, using
 * twelve actors, two loops, repetition up to three, and CPU and GPU pools.
 */
package generator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.app.Actor;
import model.app.Channel;
import model.app.SADF;
import model.app.SDFGraph;

import org.junit.Test;

import settings.SADFSettings;

public class RandomSADFGeneratorTest {

    private final RandomSADFGenerator generator = new RandomSADFGenerator();

    @Test
    public void loadsBundledDefaultSettings() {
        // The file does not exist, so the expected 8 to 12 actors and the CPU and GPU pools must
        // come from defaults bundled with the generator, read back from the static
        // Generator.settings.
        generator.updateSettings(new File("no-such-file.yaml"));

        assertArrayEquals(new int[]{8, 12}, Generator.settings.getActorCount());
        assertArrayEquals(new String[]{"CPU", "GPU"}, Generator.settings.getPoolNames());
        assertTrue(generator.generate().containsKey("top"));
    }

    @Test
    public void generatesTopAndOneGraphPerLoopActor() {
        SADFSettings settings = settings(0.25, 0.3);
        settings.setMaxExecutionRange(3, 3);
        generator.updateSettings(settings);
        Map<String, SADF> result = generator.generate();

        // Two loops give three SADFs, top plus one per loop actor, each keyed by the name of its
        // single graph.
        assertEquals(3, result.size());
        assertTrue(result.containsKey("top"));
        Set<String> names = new HashSet<>();
        Set<String> composites = new HashSet<>();
        int plainActors = 0;
        for (Map.Entry<String, SADF> entry : result.entrySet()) {
            String key = entry.getKey();
            assertEquals(1, entry.getValue().getGraphs().size());
            SDFGraph graph = entry.getValue().getGraphs().get(0);
            assertEquals(key, graph.getSdfName());
            assertEquals("Default", graph.getModeName());
            assertEquals(1, graph.sdfPrio);

            List<Actor> actors = graph.getActorList();
            assertTrue(actors.get(0).hasEntryExportPort());
            int entries = 0;
            int exits = 0;
            for (Actor actor : actors) {
                // Actor names must be unique across every SADF, not only within one graph.
                assertTrue(names.add(actor.getActorName()));
                if (actor.isComposite()) {
                    assertEquals("top", key);
                    composites.add(actor.getActorName());
                } else {
                    plainActors++;
                }
                // A maxRepetition of 3 allows run rates from 1 to 3.
                assertTrue(actor.getActorRunRate() >= 1 && actor.getActorRunRate() <= 3);
                assertEquals(new HashSet<>(Arrays.asList("CPU", "GPU")), actor.getExecTimes().keySet());
                for (int execTime : actor.getExecTimes().values()) {
                    // Not below the minimum and not above the maximum, both 3
                    assertEquals(3, execTime);
                }
                entries += actor.hasEntryExportPort() ? 1 : 0;
                exits += actor.hasExitExportPort() ? 1 : 0;
            }
            assertEquals(1, entries);
            // Each graph has exactly one entry actor, the first in its list; only loop bodies have
            // an exit port, and top has none.
            assertEquals(key.equals("top") ? 0 : 1, exits);

            for (Channel channel : graph.getChannels()) {
                // Every channel points forward in actor-list order, so no graph has a cycle.
                assertTrue(actors.indexOf(channel.getSource()) < actors.indexOf(channel.getTarget()));
            }
            Map<Actor, Integer> incoming = incoming(graph);
            // Actors without incoming channels must form a prefix of the list: skip that prefix,
            // then every later actor needs at least one input.
            int head = 0;
            while (head < actors.size() && incoming.get(actors.get(head)) == 0) {
                head++;
            }
            for (Actor actor : actors.subList(head, actors.size())) {
                assertTrue(incoming.get(actor) > 0);
            }
        }
        result.remove("top");
        assertEquals(result.keySet(), composites);
        // Twelve plain actors are spread over all three graphs, and composite loop actors come on
        // top of actorCount.
        assertEquals(12, plainActors);

        // Two actors leave room for one loop only; no further loop is drawn
        settings.setActorCount(2);
        settings.setNumberOfLoops(3);
        // The settings object is changed after updateSettings, and the test expects generate to
        // use the changed values.
        assertEquals(2, generator.generate().size());
    }

    @Test
    public void channelRulesKeepOneSourceAndOneIncomingChannelPerActor() {
        generator.updateSettings(settings(0, 0));

        for (SADF sadf : generator.generate().values()) {
            SDFGraph graph = sadf.getGraphs().get(0);
            Map<Actor, Integer> incoming = incoming(graph);
            List<Actor> actors = graph.getActorList();
            // With no extra sources and no extra connections, the first actor is the only source
            // and each other actor gets exactly one incoming channel.
            assertEquals(0, (int) incoming.get(actors.get(0)));
            for (Actor actor : actors.subList(1, actors.size())) {
                assertEquals(1, (int) incoming.get(actor));
            }
        }
    }

    private static SADFSettings settings(double maxSourceTaskRatio, double extraConnectionsProbability) {
        SADFSettings settings = new SADFSettings();
        settings.setActorCount(12);
        settings.setNumberOfLoops(2);
        settings.setMaxExecutionRange(1, 10);
        settings.setMaxRepetition(3);
        settings.setPoolNames(new String[]{"CPU", "GPU"});
        settings.setMaxSourceTaskRatio(maxSourceTaskRatio);
        settings.setExtraConnectionsProbability(extraConnectionsProbability);
        return settings;
    }

    private static Map<Actor, Integer> incoming(SDFGraph graph) {
        Map<Actor, Integer> incoming = new HashMap<>();
        // Seeding every actor with 0 keeps sources in the map, so lookups for them give 0 rather
        // than null when unboxed.
        graph.getActorList().forEach(actor -> incoming.put(actor, 0));
        graph.getChannels().forEach(channel -> incoming.merge(channel.getTarget(), 1, Integer::sum));
        return incoming;
    }
}
