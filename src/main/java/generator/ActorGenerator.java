/*
 * Creates actors with a random name, a run rate drawn from the repetition range and an
 * execution-time profile. Names stay unique within the static list, which persists across calls
 * until reset clears it.
 */
package generator;

import com.github.javafaker.Faker;

import java.util.ArrayList;
import java.util.List;

import model.app.Actor;

public class ActorGenerator extends Generator {

    private static List<String> actorNames = new ArrayList<>();

    public static Actor generateActor() {
        String name = randomName();
        Actor actor = new Actor(name);
        actor.setActorRunRate(settings.getRandomRepetition());
        ProfileGenerator.addProfile(actor);
        return actor;
    }

    private static String randomName() {
        // Use some random words unique for SDF Actors
        Faker faker = new Faker();
        String name = "";
        // The empty start forces a first draw, and any name already taken is drawn again.
        while (name.isEmpty() || actorNames.contains(name)) {
            name = faker.hacker().ingverb() + "_" + faker.animal().name();
        }
        actorNames.add(name);
        return name;
    }

    public static void reset() {
        actorNames.clear();
    }
}
