package dev.alnerex.client;

import dev.alnerex.config.AlnerexConfig;
import dev.alnerex.core.Palette;
import dev.alnerex.core.Rules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** Picks the stacks worth beaming for the local player and holds the result for the render pass. */
public final class Beams {
    /** The death pile's colour. */
    public static final int DEATH_COLOR = 0xFFD860;

    /** Items beyond this squared distance are ignored (160²). */
    private static final double RANGE_SQ = 25600.0;
    /** Ticks after the player's death during which new drops are taken as the spilled pile. */
    private static final int DEATH_WINDOW = 200;
    /** Dropped items this close to the death spot are taken as part of the pile. */
    private static final double DEATH_RADIUS_SQ = 64.0;
    /** Within this reach the nearest item wins the label whatever the gaze says, so a drop at your feet is readable. */
    private static final double NEAR_SQ = 1.5 * 1.5;
    /** One minus the cosine of the widest off-axis angle still counted as looking at a beam (9°). */
    private static final double AIM_TOLERANCE = 1.0 - Math.cos(Math.toRadians(9.0));

    /**
     * Swapped for a freshly built map each tick and never edited in place.
     */
    private static Map<Integer, BeamInfo> current = Collections.emptyMap();
    private static final Set<UUID> deathDrops = new HashSet<>();
    /** Item to sprite colour, the fallback for items without a coloured name. */
    private static final Map<Item, Integer> spriteColors = new HashMap<>();
    private static Vec3 deathPos;
    /**
     * Holds Long.MIN_VALUE until the first death, and deathPos stays null until then, which
     * checkDeathDrop tests.
     */
    private static long deathTick = Long.MIN_VALUE;
    private static boolean wasDead;
    /**
     * Counts client ticks; deathTick and DEATH_WINDOW are measured on this clock.
     */
    private static long ticks;
    private static Rules always = new Rules(List.of());
    private static Rules never = new Rules(List.of());
    private static ClientLevel lastLevel;

    private Beams() {
    }

    public static BeamInfo get(int entityId) {
        return current.get(entityId);
    }

    public static boolean isDeathDrop(UUID uuid) {
        return deathDrops.contains(uuid);
    }

    /** Reparse the always/never lists after the config changes. */
    public static void reloadRules(AlnerexConfig config) {
        always = new Rules(config.alwaysShow());
        never = new Rules(config.neverShow());
    }

    /** Record an item's sprite colour. */
    public static void rememberSpriteColor(Item item, int rgb) {
        spriteColors.put(item, rgb);
    }

    /** Whether this item is still waiting on a sprite colour, so callers can skip the work once told. */
    public static boolean needsSpriteColor(Item item) {
        return !spriteColors.containsKey(item);
    }

    /** Once a tick: learn our own death, find the stacks in range, keep the best ones. */
    public static void tick(Minecraft mc) {
        ticks++;
        ClientLevel level = mc.level;
        LocalPlayer player = mc.player;
        // A world change drops the learned sprite colours, and leaving the world also forgets the
        // death pile.
        if (level != lastLevel) {
            lastLevel = level;
            spriteColors.clear();
            if (level == null) {
                deathDrops.clear();
                deathPos = null;
            }
        }
        AlnerexConfig config = AlnerexClient.config();
        if (level == null || player == null || !config.enabled()) {
            current = Collections.emptyMap();
            return;
        }

        boolean dead = player.isDeadOrDying();
        // Only the step into death records the spot, so staying dead keeps the first position and
        // tick.
        if (dead && !wasDead) {
            deathPos = player.position();
            deathTick = ticks;
        }
        wasDead = dead;

        List<Candidate> candidates = new ArrayList<>();
        // Range is measured from the player's position, not the eyes.
        Vec3 position = player.position();
        for (Entity entity : level.entitiesForRendering()) {
            if (!(entity instanceof ItemEntity item) || !item.isAlive()) {
                continue;
            }
            ItemStack stack = item.getItem();
            if (stack.isEmpty()) {
                continue;
            }
            double dist = item.distanceToSqr(position);
            if (dist > RANGE_SQ) {
                continue;
            }
            // A death drop bypasses the mode and the never list.
            boolean death = config.deathDrops() && checkDeathDrop(item);
            if (!death && !shown(config, stack)) {
                continue;
            }
            candidates.add(new Candidate(item, stack, death ? DEATH_COLOR : color(stack), death, dist));
        }
        // Nearest first, so each cell's leader is its closest item and maxBeams keeps the nearest
        // beams.
        candidates.sort((a, b) -> Double.compare(a.dist, b.dist));

        // merge the same item resting close together into one beam carrying the summed count
        List<Candidate> leaders = new ArrayList<>();
        Map<String, Candidate> byCell = new HashMap<>();
        for (Candidate c : candidates) {
            c.total = c.stack.getCount();
            if (config.merge()) {
                // The death flag in the key keeps a death pile and ordinary drops of the same item
                // in one cell apart.
                String key = Stacks.id(c.stack) + '|' + c.death + '|' + cell(c.item);
                Candidate leader = byCell.get(key);
                if (leader != null) {
                    leader.total += c.total;
                    continue;
                }
                byCell.put(key, c);
            }
            leaders.add(c);
        }

        int count = Math.min(config.maxBeams(), leaders.size());
        int labelled = config.labels() ? labelTarget(player, leaders, count, config.labelDistance()) : -1;
        Map<Integer, BeamInfo> next = new HashMap<>();
        for (int i = 0; i < count; i++) {
            Candidate c = leaders.get(i);
            int id = c.item.getId();
            // The phase is the golden-ratio fraction of the id. For example, id 2 gives 1.236068 %
            // 1 = 0.236068.
            next.put(id, new BeamInfo(c.color, c.death, c.total, (id * 0.618034F) % 1.0F, id == labelled));
        }
        current = next;
    }

    /** The beam nearest the crosshair within reach and roughly on it, or -1 for no label this tick. */
    private static int labelTarget(LocalPlayer player, List<Candidate> leaders, int count, float distance) {
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getViewVector(1.0F);
        double maxSq = distance * distance;
        int best = -1;
        double bestScore = Double.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            Candidate c = leaders.get(i);
            // Aims 0.25 above the item's origin.
            Vec3 to = new Vec3(c.item.getX() - eye.x, c.item.getY() + 0.25 - eye.y, c.item.getZ() - eye.z);
            double lenSq = to.lengthSqr();
            if (lenSq > maxSq) {
                continue;
            }
            double len = Math.sqrt(lenSq);
            // off is one minus the cosine of the angle to the item: 0 straight ahead, 2 straight
            // behind.
            double off = len < 1.0e-3 ? 0.0 : 1.0 - to.dot(look) / len; // small = roughly where we look; 0 = dead on
            // Near items score their distance times 1e-3, at most 0.0015, so they usually beat
            // aimed items, whose off runs up to about 0.0123.
            double score = lenSq < NEAR_SQ ? len * 1.0e-3 : off; // within feet's reach the nearest item wins
            if (off < AIM_TOLERANCE || lenSq < NEAR_SQ) {
                if (score < bestScore) {
                    bestScore = score;
                    best = c.item.getId();
                }
            }
        }
        return best;
    }

    private static final class Candidate {
        final ItemEntity item;
        final ItemStack stack;
        final int color;
        final boolean death;
        final double dist;
        int total;

        Candidate(ItemEntity item, ItemStack stack, int color, boolean death, double dist) {
            this.item = item;
            this.stack = stack;
            this.color = color;
            this.death = death;
            this.dist = dist;
        }
    }

    /**
     * Merge cells are 1.5 blocks wide and 2 tall. floor keeps negatives right, so x=-0.2 lands in
     * cell -1.
     */
    private static String cell(ItemEntity item) {
        return (int) Math.floor(item.getX() / 1.5) + "," + (int) Math.floor(item.getY() / 2.0) + ","
                + (int) Math.floor(item.getZ() / 1.5);
    }

    private static boolean checkDeathDrop(ItemEntity item) {
        UUID uuid = item.getUUID();
        // Once accepted, an item stays a death drop after it leaves the radius or the window ends.
        if (deathDrops.contains(uuid)) {
            return true;
        }
        // Rejects items past the window, and items older than the time since death plus 40 ticks
        // of slack, which were already lying there.
        if (deathPos == null || ticks - deathTick > DEATH_WINDOW || item.getAge() > ticks - deathTick + 40) {
            return false;
        }
        if (item.distanceToSqr(deathPos) > DEATH_RADIUS_SQ) {
            return false;
        }
        // Bounds memory: past 4096 entries the whole set is emptied and refills from later
        // matches.
        if (deathDrops.size() > 4096) {
            deathDrops.clear();
        }
        deathDrops.add(uuid);
        return true;
    }

    private static boolean shown(AlnerexConfig config, ItemStack stack) {
        String id = Stacks.id(stack);
        // Opens a fresh tag stream on each iteration, so both matches calls can walk the tags.
        Iterable<String> tags = () -> Stacks.tags(stack).iterator();
        // The never list overrides every mode; only death drops skip it.
        if (!never.isEmpty() && never.matches(id, tags)) {
            return false;
        }
        return switch (config.mode()) {
            case ALL -> true;
            case VALUABLE -> Stacks.isValuable(stack) || always.matches(id, tags);
            case LISTED -> always.matches(id, tags);
        };
    }

    /** The name colour first, unless it is white, the sprite's colour second. */
    private static int color(ItemStack stack) {
        int name = Stacks.nameColor(stack);
        // A negative value means no name colour.
        if (name >= 0 && !Palette.isWhite(name)) {
            return name;
        }
        Integer sprite = spriteColors.get(stack.getItem());
        return sprite != null ? sprite : 0xFFFFFF;
    }
}
