/*
 * Runs the random SADF generator twice, first with settings read from a YAML file and then with
 * settings built in code, and prints each result. Each run calls updateSettings before generate.
 * The print helper walks every SADF and its graphs, listing each actor with its run rate, its
 * per-pool execution times and any entry, exit or composite tags, followed by each channel as a
 * source-to-target pair of names.
 */
package example;

import java.io.File;
import java.util.Map;

import generator.RandomSADFGenerator;

import model.app.Actor;
import model.app.Channel;
import model.app.SADF;
import model.app.SDFGraph;

import settings.SADFSettings;

public class GenerateExample {

    public static void main(String[] args) {
        RandomSADFGenerator generator = new RandomSADFGenerator();

        System.out.println("# With the bundled default settings");
        generator.updateSettings(new File("default_settings.yaml"));
        print(generator.generate());

        System.out.println("# With settings made in code");
        SADFSettings settings = new SADFSettings();
        settings.setActorCount(10);
        settings.setNumberOfLoops(1);
        // The test sets both ends of this range to 3 and then sees every execution time equal 3,
        // so this pair bounds the drawn times, here 2 to 8.
        settings.setMaxExecutionRange(2, 8);
        settings.setMaxRepetition(4);
        settings.setPoolNames(new String[]{"CPU", "DSP"});
        settings.setMaxSourceTaskRatio(0.2);
        settings.setExtraConnectionsProbability(0.1);
        generator.updateSettings(settings);
        print(generator.generate());
    }

    private static void print(Map<String, SADF> result) {
        // The result map is keyed by SADF name; the test finds the top-level model under "top" and
        // one further entry per loop actor.
        for (SADF sadf : result.values()) {
            System.out.println("SADF " + sadf.getName());
            for (SDFGraph graph : sadf.getGraphs()) {
                for (Actor actor : graph.getActorList()) {
                    System.out.println("  actor " + actor.getActorName()
                            + " runRate=" + actor.getActorRunRate()
                            + " execTimes=" + actor.getExecTimes()
                            + (actor.hasEntryExportPort() ? " [entry]" : "")
                            + (actor.hasExitExportPort() ? " [exit]" : "")
                            + (actor.isComposite() ? " [composite]" : ""));
                }
                for (Channel channel : graph.getChannels()) {
                    System.out.println("  channel " + channel.getSource().getActorName()
                            + " -> " + channel.getTarget().getActorName());
                }
            }
        }
    }
}
