package example;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.minecraft.client.renderer.entity.state.ItemEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.phys.Vec3;

/**
 * The example that plays the game's part: it starts the game and the mod, then runs a scene file line by line
 * (the README gives the format), printing what each frame draws and what the settings screen shows.
 */
public final class Scene {
    private final PrintStream out;
    private final ItemEntityRenderer renderer = new ItemEntityRenderer();
    private Minecraft minecraft;

    private Scene(PrintStream out) {
        this.out = out;
    }

    public static void run(Path file, PrintStream out) throws IOException {
        Scene scene = new Scene(out);
        for (String line : Files.readAllLines(file)) {
            line = line.strip();
            if (!line.isEmpty() && !line.startsWith("#")) {
                scene.line(line.split("\\s+"));
            }
        }
    }

    private void line(String[] words) throws IOException {
        if (minecraft == null) {
            start(words[0].equals("config") ? Path.of(words[1]) : Path.of("run", "config"));
            if (words[0].equals("config")) {
                return;
            }
        }
        switch (words[0]) {
            case "player" -> player(words);
            case "item" -> item(words);
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    minecraft.tick();
                }
            }
            case "frame" -> frame(Float.parseFloat(words[1]));
            case "screen" -> screen();
            case "press" -> press(String.join(" ", Arrays.copyOfRange(words, 1, words.length)));
            case "close" -> {
                minecraft.screen.onClose();
                out.println(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("alnerex.json")));
            }
            default -> throw new IllegalArgumentException("Not a scene line here: " + String.join(" ", words));
        }
    }

    /** Starts the game with its config folder and calls the mod's client entrypoints, as the game does. */
    private void start(Path configDir) {
        Launcher.setConfigDir(configDir);
        minecraft = new Minecraft();
        minecraft.level = new ClientLevel();
        for (ClientModInitializer entrypoint : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
        }
    }

    /** player X Y Z YAW PITCH [dead] */
    private void player(String[] words) {
        if (minecraft.player == null) {
            minecraft.player = new LocalPlayer();
            minecraft.level.addEntity(minecraft.player);
        }
        LocalPlayer player = minecraft.player;
        player.setPos(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
        player.yaw = Float.parseFloat(words[4]);
        player.pitch = Float.parseFloat(words[5]);
        player.dead = words.length > 6 && words[6].equals("dead");
    }

    /** item ITEM_ID COUNT X Y Z AGE [options], as the README gives them. */
    private void item(String[] words) {
        Identifier id = Identifier.parse(words[1]);
        Item item = BuiltInRegistries.ITEM.getValue(id);
        if (item == null) {
            item = BuiltInRegistries.ITEM.register(id, new Item());
        }
        ItemStack stack = new ItemStack(item, Integer.parseInt(words[2]));
        String name = null;
        String color = null;
        for (String option : Arrays.copyOfRange(words, 7, words.length)) {
            String value = option.substring(option.indexOf('=') + 1);
            switch (option.split("=")[0]) {
                case "rarity" -> stack.rarity = Rarity.valueOf(value.toUpperCase(Locale.ROOT));
                case "name" -> name = value;
                case "color" -> color = value;
                case "tags" -> item.builtInRegistryHolder().bindTags(
                        Arrays.stream(value.split(",")).map(tag -> new TagKey<Item>(Identifier.parse(tag))).toList());
                case "enchanted" -> stack.enchanted = true;
                case "damageable" -> stack.damageable = true;
                case "sprite" -> item.sprite = sprite(value.split(","));
                default -> throw new IllegalArgumentException("Not an item option: " + option);
            }
        }
        if (name != null || color != null) {
            MutableComponent custom = name != null ? Component.literal(name) : Component.translatable(item.getDescriptionId());
            stack.customName = color == null ? custom : custom.setStyle(Style.EMPTY.withColor(TextColor.fromRgb(Integer.parseInt(color, 16))));
        }
        minecraft.level.addEntity(new ItemEntity(Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                Double.parseDouble(words[5]), stack, Integer.parseInt(words[6])));
    }

    /** A sprite one pixel high; RRGGBB is opaque, AARRGGBB gives the alpha too. */
    private static SpriteContents sprite(String[] pixels) {
        NativeImage image = new NativeImage(pixels.length, 1);
        for (int x = 0; x < pixels.length; x++) {
            image.setPixel(x, 0, (int) Long.parseLong(pixels[x], 16) | (pixels[x].length() > 6 ? 0 : 0xFF000000));
        }
        return new SpriteContents(image);
    }

    /** The render pass: each item extracted and submitted once, seen from the player's eyes, in world positions. */
    private void frame(float partialTick) {
        CameraRenderState camera = new CameraRenderState();
        camera.pos = minecraft.player == null ? new Vec3(0, 0, 0) : minecraft.player.getEyePosition();
        out.println("frame " + partialTick);
        for (Entity entity : minecraft.level.entitiesForRendering()) {
            if (entity instanceof ItemEntity item) {
                ItemEntityRenderState state = new ItemEntityRenderState();
                renderer.extractRenderState(item, state, partialTick);
                PoseStack poseStack = new PoseStack();
                poseStack.translate(state.x, state.y, state.z);
                Collector collector = new Collector();
                renderer.submit(state, poseStack, collector, camera);
                out.println("entity " + item.getId() + " " + BuiltInRegistries.ITEM.getKey(item.getItem().getItem())
                        + (collector.drawn ? " drawn" : " hidden") + (collector.tag == null ? "" : " tag \"" + collector.tag + "\""));
                collector.vertices.forEach(out::println);
            }
        }
    }

    /** Opens the mod's settings screen from Mod Menu's factory, over the screen Mod Menu lists mods on. */
    private void screen() {
        Screen mods = new Screen(Component.literal("Mods"));
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        minecraft.setScreen(api.getModConfigScreenFactory().create(mods));
        out.println("screen " + minecraft.screen.getTitle().getString());
        for (AbstractWidget widget : minecraft.screen.children()) {
            out.println("button \"" + widget.getMessage().getString() + "\" tooltip \""
                    + (widget.getTooltip() == null ? "" : widget.getTooltip().message().getString()) + "\"");
        }
    }

    /** Presses the first button of the current screen whose label starts with the text. */
    private void press(String text) {
        for (AbstractWidget widget : minecraft.screen.children()) {
            if (widget.getMessage().getString().startsWith(text)) {
                ((Button) widget).onPress();
                out.println("pressed \"" + widget.getMessage().getString() + "\"");
                return;
            }
        }
        throw new IllegalArgumentException("No button starts with " + text);
    }

    /** Draws by printing: the item, its name tag, and each vertex of custom geometry with its texture. */
    private static final class Collector implements SubmitNodeCollector, VertexConsumer {
        private final List<StringBuilder> vertices = new ArrayList<>();
        private boolean drawn;
        private String tag;
        private RenderType type;

        @Override
        public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer geometry) {
            type = renderType;
            geometry.render(poseStack.last(), this);
        }

        @Override
        public void submitItem(PoseStack poseStack, ItemStackRenderState item) {
            // Only records that the item was drawn and renders nothing, unlike the game's
            // collector, which queues the item stack for drawing.
            drawn = true;
        }

        @Override
        public void submitNameTag(PoseStack poseStack, Vec3 attachment, Component text) {
            // Keeps only the text of the last name tag and ignores the pose and attachment point,
            // where the game's collector queues the tag to be drawn at that point.
            tag = text.getString();
        }

        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            vertices.add(new StringBuilder(String.format(Locale.ROOT, "  %s %.3f %.3f %.3f", type.texture(), x, y, z)));
            return this;
        }

        @Override
        public VertexConsumer setColor(int argb) {
            vertices.get(vertices.size() - 1).append(String.format(" #%08X", argb));
            return this;
        }

        @Override
        public VertexConsumer setUv(float u, float v) {
            vertices.get(vertices.size() - 1).append(String.format(Locale.ROOT, " uv %.0f %.0f", u, v));
            return this;
        }

        @Override
        public VertexConsumer setLight(int packedLight) {
            // The packed light is ignored and never printed, unlike the game's vertex consumers,
            // which write it into each vertex.
            return this;
        }
    }
}
