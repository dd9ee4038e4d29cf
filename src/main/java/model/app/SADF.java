/*
 * Named model holding a mutable list of SDF graphs; getGraphs returns that list itself, so callers
 * add graphs through it.
 */
package model.app;

import java.util.ArrayList;
import java.util.List;

public class SADF {

    private String name;

    private List<SDFGraph> graphs = new ArrayList<>();

    public SADF(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<SDFGraph> getGraphs() {
        return graphs;
    }
}
