package net.minecraft.core;

import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

/** Stand-in for Minecraft's registry holder: the tags bound to one registered value. */
public final class Holder<T> {
    private List<TagKey<T>> tags = List.of();

    public Stream<TagKey<T>> tags() {
        return tags.stream();
    }

    public void bindTags(Collection<TagKey<T>> tags) {
        this.tags = List.copyOf(tags);
    }
}
