/*
 * Builds a random hierarchy of SADF graphs: one named top, plus one for each loop actor, and each
 * composite loop actor also sits among top's actors. generate splits a random actor budget between
 * the loops and top. Each graph gets generated actors, a shuffle and ChannelGenerator wiring.
 * updateSettings must run first, because every helper reads the shared static settings.
 */
package generator;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import model.app.Actor;
import model.app.SADF;
import model.app.SDFGraph;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

import settings.SADFSettings;

public class RandomSADFGenerator implements SDFLGenerator {

    private Random random = new Random();

    private SADF makeSADF(int actorCount, List<Actor> additionalActors, String name, boolean addExitPort) {

        SDFGraph graph = generateGraph(actorCount);
        if (addExitPort) {
            // The exit port lands on a generated inner actor, picked before the extra actors are
            // appended.
            graph.getActorList().get(random.nextInt(actorCount)).addExitExportPort();
        }
        graph.getActorList().addAll(additionalActors);
        // Shuffling makes the entry actors and the wiring order random, since ChannelGenerator
        // takes a prefix and processes actors in list order.
        Collections.shuffle(graph.getActorList());

        graph.setSdfName(name);
        ChannelGenerator.makeConnections(graph);

        SADF sadf = new SADF(name);
        sadf.getGraphs().add(graph);
        return sadf;
    }

    private SDFGraph generateGraph(int innerActorCount) {
        SDFGraph graph = new SDFGraph();

        for (int i = 0; i < innerActorCount; i++) {
            graph.getActorList().add(ActorGenerator.generateActor());
        }

        graph.setModeName("Default");
        graph.sdfPrio = 1;
        return graph;
    }

    @Override
    public void updateSettings(File settingsFile) {
        // The given file is ignored; the bundled default settings are loaded instead
        Yaml yaml = new Yaml(new Constructor(SADFSettings.class));
        InputStream inputStream = this.getClass()
                .getClassLoader()
                .getResourceAsStream("default_settings.yaml");
        Generator.settings = yaml.load(inputStream);
    }

    @Override
    public void updateSettings(SADFSettings settings) {
        Generator.settings = settings;
    }

    @Override
    public Map<String, SADF> generate() {
        // Reset the already used actor names for the new graph
        ActorGenerator.reset();

        Map<String, SADF> result = new HashMap<>();
        int actorCount = Generator.settings.getRandomActorCount();

        int nrOfLoops = Generator.settings.getRandomNumberOfLoops();

        List<Actor> loops = new ArrayList<>();
        // The actorCount > 1 guard keeps actorCount / 2 at least 1, since nextInt(0) throws. Each
        // loop takes at most half, so top always keeps an actor: with 10 actors, a loop takes 1 to
        // 5.
        for (int i = 0; i < nrOfLoops && actorCount > 1; i++) {
            int loopActorCount = random.nextInt(actorCount / 2) + 1;
            Actor loopActor = ActorGenerator.generateActor();
            loops.add(loopActor);

            // Loop actor names contain an underscore, so they never collide with the key top.
            result.put(loopActor.getActorName(), makeLoop(loopActor, loopActorCount));

            actorCount -= loopActorCount;
        }

        result.put("top", makeSADF(actorCount, loops, "top", false));

        return result;
    }

    private SADF makeLoop(Actor loopActor, int innerActorCount) {
        loopActor.markComposite();
        return makeSADF(innerActorCount, Collections.emptyList(), loopActor.getActorName(), true);
    }
}
