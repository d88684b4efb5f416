package dev.alnerex.client;

/** Everything the extract pass bakes into a render state for one beam. */
public final class BeamInfo {
    public final int color;
    public final boolean death;
    public final int total;
    /**
     * Pulse offset as a fraction of one cycle, so that nearby beams do not pulse in step.
     */
    public final float phase;
    public final boolean labelled;

    BeamInfo(int color, boolean death, int total, float phase, boolean labelled) {
        this.color = color;
        this.death = death;
        this.total = total;
        this.phase = phase;
        this.labelled = labelled;
    }
}
