/*
 * Holds one actor of an SDF graph: its name, repetition count, execution time per processor pool,
 * and flags for entry and exit export ports and for being a composite loop actor. The flags can
 * only be set, never cleared, and the name is fixed at construction.
 */
package model.app;

import java.util.LinkedHashMap;
import java.util.Map;

public class Actor {

    private String actorName;

    // Repetition count of the actor
    private int actorRunRate;

    // Execution time per processor pool, in the order added
    private Map<String, Integer> execTimes = new LinkedHashMap<>();

    private boolean entryExportPort;

    private boolean exitExportPort;

    // A loop actor, whose body is the SADF under its name
    private boolean composite;

    public Actor(String actorName) {
        this.actorName = actorName;
    }

    public String getActorName() {
        return actorName;
    }

    public int getActorRunRate() {
        return actorRunRate;
    }

    public void setActorRunRate(int actorRunRate) {
        this.actorRunRate = actorRunRate;
    }

    /**
     * Adding a pool that is already present replaces its time but keeps its first position in the
     * order; the bound in the method name is not checked here.
     */
    public void addExecTimeWithBound(String pool, int execTime) {
        execTimes.put(pool, execTime);
    }

    public Map<String, Integer> getExecTimes() {
        return execTimes;
    }

    public void addEntryExportPort() {
        entryExportPort = true;
    }

    public boolean hasEntryExportPort() {
        return entryExportPort;
    }

    public void addExitExportPort() {
        exitExportPort = true;
    }

    public boolean hasExitExportPort() {
        return exitExportPort;
    }

    public void markComposite() {
        composite = true;
    }

    public boolean isComposite() {
        return composite;
    }
}
