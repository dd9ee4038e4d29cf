package generator;

import java.util.Arrays;

import model.app.Actor;

public class ProfileGenerator extends Generator {
    /**
     * Add the execution time profile for the different predefined pool names
     */
    public static void addProfile(Actor actor) {
        // The execution time range is inclusive. For min 2 and max 5 this gives 4, so nextInt
        // yields 0..3 and times fall in 2..5.
        int maxRandomAddition = settings.getMaxExecutionTime() + 1 - settings.getMinExecutionTime();
        // Each pool draws its own time for this actor.
        Arrays.asList(settings.getPoolNames()).forEach(
                pool -> actor.addExecTimeWithBound(pool, random.nextInt(maxRandomAddition) + settings.getMinExecutionTime())
        );
    }
}
