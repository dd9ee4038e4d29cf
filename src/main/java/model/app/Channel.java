/*
 * Directed edge from a source actor to a target actor, both fixed when built.
 */
package model.app;

public class Channel {

    private Actor source;

    private Actor target;

    public Channel(Actor source, Actor target) {
        this.source = source;
        this.target = target;
    }

    public Actor getSource() {
        return source;
    }

    public Actor getTarget() {
        return target;
    }
}
