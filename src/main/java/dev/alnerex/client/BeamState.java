package dev.alnerex.client;

/**
 * Side channel on the item render state, written through {@link StateBeams}. {@code ticksLeft < 0} means no blink.
 */
public interface BeamState {
    /**
     * Null when this item gets no beam this frame.
     */
    BeamInfo alnerex$info();

    void alnerex$setInfo(BeamInfo info);

    int alnerex$ticksLeft();

    void alnerex$setTicksLeft(int ticks);
}
