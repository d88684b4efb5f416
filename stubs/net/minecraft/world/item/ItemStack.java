package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

/** Stand-in for Minecraft's ItemStack: an item, a count and the few data the mod reads. */
public class ItemStack {
    private final Item item;
    private final int count;
    public Rarity rarity = Rarity.COMMON;
    public boolean enchanted;
    public boolean damageable;
    public Component customName;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Only the count decides here; the game also treats an air stack as empty.
     */
    public boolean isEmpty() {
        return count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public Holder<Item> typeHolder() {
        return item.builtInRegistryHolder();
    }

    /**
     * Enchantment is ignored here, while the game raises an enchanted stack's rarity.
     */
    public Rarity getRarity() {
        return rarity;
    }

    public boolean isEnchanted() {
        return enchanted;
    }

    public boolean isDamageableItem() {
        return damageable;
    }

    public Component getCustomName() {
        return customName;
    }

    public Component getHoverName() {
        return customName != null ? customName : Component.translatable(item.getDescriptionId());
    }

    /** The hover name inside a part that carries the rarity's colour. */
    public MutableComponent getStyledHoverName() {
        return Component.literal("").append(getHoverName())
                .setStyle(Style.EMPTY.withColor(TextColor.fromLegacyFormat(rarity.color())));
    }
}
