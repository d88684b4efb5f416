/*
 * Parses filter entries into exact item ids and tags, where tags are the entries starting with #.
 * Every entry is trimmed, lowercased and given the minecraft namespace when it has none. A null
 * list, null entries and blank entries are skipped, and duplicates merge in the sets.
 */
package dev.alnerex.core;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class Rules {
    private final Set<String> ids = new HashSet<>();
    private final Set<String> tags = new HashSet<>();

    public Rules(List<String> entries) {
        if (entries == null) {
            return;
        }
        for (String raw : entries) {
            if (raw == null) {
                continue;
            }
            String entry = raw.trim().toLowerCase(Locale.ROOT);
            if (entry.isEmpty()) {
                continue;
            }
            if (entry.startsWith("#")) {
                // "#logs" becomes the tag "minecraft:logs", and "#c:gems" stays "c:gems".
                tags.add(qualify(entry.substring(1)));
            } else {
                ids.add(qualify(entry));
            }
        }
    }

    public boolean isEmpty() {
        return ids.isEmpty() && tags.isEmpty();
    }

    /** @param itemTags the item's tags as {@code namespace:path} strings, already lowercased. */
    public boolean matches(String id, Iterable<String> itemTags) {
        // The id is compared exactly, with no trimming or qualifying, so callers must pass the
        // lowercase namespace:path form. itemTags is only iterated when tag rules exist.
        if (ids.contains(id)) {
            return true;
        }
        if (tags.isEmpty()) {
            return false;
        }
        for (String tag : itemTags) {
            if (tags.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    /** Vanilla ids may omit the namespace, so {@code diamond} means {@code minecraft:diamond}. */
    static String qualify(String id) {
        return id.indexOf(':') < 0 ? "minecraft:" + id : id;
    }
}
