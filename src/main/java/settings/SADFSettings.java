/*
 * Holds generator parameters, mostly as [min, max] arrays that the getRandom methods sample
 * inclusively with the class's own Random. Single-value setters store equal bounds, so the
 * matching random getter then always returns that value. setMaxExecutionTime and setMaxRepetition
 * fix the minimum at 1.
 */
package settings;

import java.util.Random;

public class SADFSettings {

    // [min, max] Range of values for the number of actor settings
    private int[] actorCount;

    /**
     * [min, max] range for how many loop actors generate attempts.
     */
    private int[] numberOfLoops;

    // [min, max]
    private int[] executionTime;

    private int[] loopCount;

    /**
     * Caps the number of entry actors at the actor count times this ratio, rounded up.
     */
    private double maxSourceTaskRatio;

    private String[] poolNames;

    /**
     * [min, max] range for each actor's run rate.
     */
    private int[] repetition;

    private double feedbackProbability;

    /**
     * Chance that each further candidate also feeds an actor, beyond its one guaranteed source.
     */
    private double extraConnectionsProbability;

    private int reruns;

    /**
     * Defaults to 1 when never set.
     */
    private int nrOfGraphs = 1;

    /**
     * Own source for range draws, separate from the generators' shared Random.
     */
    private Random random;

    public SADFSettings() {
        random = new Random();
    }

    public int[] getActorCount() {
        return actorCount;
    }

    public int getRandomActorCount() {
        return getRandomInRange(actorCount);
    }

    public void setActorCountRange(int min, int max) {
        this.actorCount = new int[]{min, max};
    }

    public void setActorCount(int actorCount) {
        this.actorCount = new int[]{actorCount, actorCount};
    }

    public int[] getNumberOfLoops() {
        return numberOfLoops;
    }

    public void setNumberOfLoops(int numberOfLoops) {
        this.numberOfLoops = new int[]{numberOfLoops, numberOfLoops};
    }

    public void setNumberOfLoopsRange(int min, int max) {
        this.numberOfLoops = new int[]{min, max};
    }

    public int getMaxExecutionTime() {
        // Index 1 holds the maximum and index 0 the minimum; ProfileGenerator draws execution
        // times between them inclusively.
        return executionTime[1];
    }

    public int getMinExecutionTime() {
        return executionTime[0];
    }

    public void setMaxExecutionTime(int maxExecutionTime) {
        this.executionTime = new int[]{1, maxExecutionTime};
    }

    public void setMaxExecutionRange(int min, int max) {
        this.executionTime = new int[]{min, max};
    }

    public void setMaxRepetition(int repetition) {
        this.repetition = new int[]{1, repetition};
    }

    public int getRandomLoopCount() {
        return getRandomInRange(this.loopCount);
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = new int[]{loopCount, loopCount};
    }

    public void setLoopCountRange(int min, int max) {
        this.loopCount = new int[]{min, max};
    }

    public int getReruns() {
        return reruns;
    }

    public void setReruns(int reruns) {
        this.reruns = reruns;
    }

    public int getNrOfGraphs() {
        return nrOfGraphs;
    }

    public void setNrOfGraphs(int nrOfGraphs) {
        this.nrOfGraphs = nrOfGraphs;
    }

    /**
     * Draws uniformly from min to max inclusive: for [2, 5], nextInt(4) yields 0 to 3, and adding
     * 2 gives 2 to 5. A null range fails, and a max below min throws, since nextInt rejects a
     * bound under 1.
     */
    private int getRandomInRange(int[] range) {
        return random.nextInt(range[1] - range[0] + 1) + range[0];
    }

    public double getMaxSourceTaskRatio() {
        return maxSourceTaskRatio;
    }

    public void setMaxSourceTaskRatio(double maxSourceTaskRatio) {
        this.maxSourceTaskRatio = maxSourceTaskRatio;
    }

    public String[] getPoolNames() {
        return poolNames;
    }

    public void setPoolNames(String[] poolNames) {
        this.poolNames = poolNames;
    }

    public int getRandomRepetition() {
        return getRandomInRange(repetition);
    }

    public double getFeedbackProbability() {
        return feedbackProbability;
    }

    public void setFeedbackProbability(double feedbackProbability) {
        this.feedbackProbability = feedbackProbability;
    }

    public double getExtraConnectionsProbability() {
        return extraConnectionsProbability;
    }

    public void setExtraConnectionsProbability(double extraConnectionsProbability) {
        this.extraConnectionsProbability = extraConnectionsProbability;
    }

    public int getRandomNumberOfLoops() {
        return getRandomInRange(numberOfLoops);
    }
}
