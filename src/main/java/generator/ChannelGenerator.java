/*
 * Wires a graph's actors together with channels. A random prefix of the actor list becomes the
 * entry actors. Each remaining actor, in list order, then receives channels from one or more
 * actors already handled and joins the source pool.
 */
package generator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import model.app.Actor;
import model.app.SDFGraph;

public class ChannelGenerator extends Generator {

    public static void makeConnections(SDFGraph graph) {
        LinkedList<Actor> unprocessed = new LinkedList<>();
        unprocessed.addAll(graph.getActorList());
        List<Actor> sources = new ArrayList<>();
        sources.addAll(pickEntryActors(graph));
        unprocessed.removeAll(sources);

        while (!unprocessed.isEmpty()) {
            Actor processing = unprocessed.pop();
            List<Actor> actorSources = pickSources(sources, settings.getExtraConnectionsProbability());
            actorSources.forEach(source -> graph.makeChannel(source, processing));

            sources.add(processing);
        }
    }

    private static List<Actor> pickEntryActors(SDFGraph graph) {
        // With 10 actors and a ratio of 0.25, ceil(2.5) gives 3, so there are 1 to 3 entry actors;
        // the list must hold at least that many actors.
        int maxStarters = Math.max(1, (int)Math.ceil(graph.getActorList().size() * settings.getMaxSourceTaskRatio()));
        int starterCount = random.nextInt(maxStarters) + 1;
        List<Actor> starters = graph.getActorList().subList(0, starterCount);
        starters.get(0).addEntryExportPort();
        return starters;
    }

    private static List<Actor> pickSources(List<Actor> possibilities, double additionalConnectionProbability) {
        List<Actor> sources = new ArrayList<>();

        Actor initialSource = possibilities.get(random.nextInt(possibilities.size()));
        sources.add(initialSource);

        possibilities.forEach(actor -> {
            // Each remaining candidate joins independently with the given probability; with
            // probability 0, exactly one source results.
            if (!sources.contains(actor) && random.nextDouble() < additionalConnectionProbability) {
                sources.add(actor);
            }
        });

        return sources;
    }
}
