/*
 * One dataflow graph made of an ordered actor list, channels built by makeChannel, a graph name, a
 * mode name and a public priority. The actor list is returned as is, so callers add actors through
 * it, and makeChannel does not check that either actor is in it.
 */
package model.app;

import java.util.ArrayList;
import java.util.List;

public class SDFGraph {

    private List<Actor> actorList = new ArrayList<>();

    private List<Channel> channels = new ArrayList<>();

    private String sdfName;

    private String modeName;

    public int sdfPrio;

    public List<Actor> getActorList() {
        return actorList;
    }

    public void makeChannel(Actor source, Actor target) {
        channels.add(new Channel(source, target));
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public String getSdfName() {
        return sdfName;
    }

    public void setSdfName(String sdfName) {
        this.sdfName = sdfName;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }
}
