package dev.alnerex.client;

import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

/** Small stack facts the rest of the client reads through. */
public final class Stacks {
    private Stacks() {
    }

    /** The item's registry id, the string the always/never lists are keyed on. */
    public static String id(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
    }

    /** Namespaced tag names ({@code "c:rings"}) of the stack, lazily. */
    public static Stream<String> tags(ItemStack stack) {
        return stack.typeHolder().tags().map(t -> t.location().toString());
    }

    /** Non-common, enchanted, renamed or damageable stacks: the ones worth a beam when showing only valuables. */
    public static boolean isValuable(ItemStack stack) {
        // Any damageable item qualifies, even at full durability.
        return stack.getRarity() != Rarity.COMMON || stack.isEnchanted() || stack.getCustomName() != null
            || stack.isDamageableItem();
    }

    /**
     * The colour of the stack's name: the custom name's colour, then the hover name's, then the rarity colour,
     * or {@code -1} if none is set.
     */
    public static int nameColor(ItemStack stack) {
        Component custom = stack.getCustomName();
        TextColor color = custom == null ? null : custom.getStyle().getColor();
        if (color == null) {
            color = stack.getStyledHoverName().getStyle().getColor();
        }
        if (color == null) {
            // Rarity's formatting colour is the last fallback; fromLegacyFormat returns null for
            // codes that are not colours.
            color = TextColor.fromLegacyFormat(stack.getRarity().color());
        }
        return color == null ? -1 : color.getValue();
    }

    /** The plate's text: the name in its own colour, with the stack size for a merged pile. */
    public static Component label(ItemStack stack, int total) {
        // Copied so that appending the count leaves the stack's own name untouched.
        MutableComponent name = stack.getStyledHoverName().copy();
        if (total > 1) {
            // Appends the multiplication sign and the count, so a total of 37 adds " ×37".
            name = name.append(Texts.literal(" \u00D7" + total));
        }
        return name;
    }
}
