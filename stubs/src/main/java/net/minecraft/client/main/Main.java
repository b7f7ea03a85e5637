/*
 * Opens no window and has no render loop, unlike Minecraft's Main: state changes only when a
 * command line is read, and each accepted line is echoed with the open screen's title, which is
 * all the output besides the draw calls.
 */
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Stand-in for the Minecraft client's main class and NeoForge's mod loader. Arguments: [--gameDir DIR] and the mod
 * classes to load. It loads them as NeoForge does, then runs the game from commands on standard input.
 */
public class Main {
    private static final String COMMANDS =
        "daytime \\d{1,18}|leave|(size|press|drag|release)( -?\\d{1,6}){2}|key ([A-Za-z0-9]|escape)|tick|modlist|render";

    public static void main(String[] args) throws Exception {
        run(args, new BufferedReader(new InputStreamReader(System.in)));
    }

    public static void run(String[] args, BufferedReader commands) throws Exception {
        int first = args.length > 1 && args[0].equals("--gameDir") ? 2 : 0;
        Path configDirectory = Files.createDirectories(Path.of(first == 2 ? args[1] : ".", "config"));
        Minecraft minecraft = new Minecraft();
        IEventBus modBus = BusBuilder.builder().build();
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        Map<String, ModContainer> mods = new LinkedHashMap<>();
        for (String name : List.of(args).subList(first, args.length)) {
            Class<?> type = Class.forName(name);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && List.of(mod.dist()).contains(Dist.CLIENT)) {
                ModContainer container = mods.computeIfAbsent(mod.value(), id -> new ModContainer(id, configDirectory));
                Constructor<?> constructor = type.getConstructors()[0];
                // Any parameter that is not an IEventBus receives the ModContainer here, while
                // NeoForge can also pass the Dist to a Dist parameter.
                constructor.newInstance(Stream.of(constructor.getParameterTypes())
                    .map(parameter -> parameter == IEventBus.class ? modBus : container).toArray());
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                modBus.register(type);
                NeoForge.EVENT_BUS.register(type);
            }
        }
        List<KeyMapping> keyMappings = modBus.post(new RegisterKeyMappingsEvent()).getMappings();

        int mouseX = 0;
        int mouseY = 0;
        for (String line; (line = commands.readLine()) != null; ) {
            line = line.trim().replaceAll("\\s+", " ");
            if (!line.matches(COMMANDS)) {
                System.out.println("error: unknown command or bad number: " + line);
                continue;
            }
            String[] words = line.split(" ");
            int x = words.length == 3 ? Integer.parseInt(words[1]) : 0;
            int y = words.length == 3 ? Integer.parseInt(words[2]) : 0;
            Screen screen = minecraft.screen;
            switch (words[0]) {
                case "daytime" -> minecraft.level = new ClientLevel(Long.parseLong(words[1]));
                case "leave" -> minecraft.level = null;
                case "size" -> {
                    minecraft.guiWidth = x;
                    minecraft.guiHeight = y;
                    minecraft.setScreen(screen);
                }
                case "key" -> {
                    int key = words[1].equals("escape") ? InputConstants.KEY_ESCAPE : Character.toUpperCase(words[1].charAt(0));
                    if (screen != null) {
                        screen.keyPressed(key, 0, 0);
                    } else {
                        keyMappings.stream().filter(mapping -> mapping.matches(key, 0)).forEach(KeyMapping::click);
                    }
                }
                // Ticks happen only on a tick command, unlike Minecraft, which ticks twenty times
                // a second.
                case "tick" -> NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                case "modlist" -> {
                    Screen modList = new Screen(Component.literal("Mods")) {};
                    minecraft.setScreen(modList);
                    mods.values().forEach(container -> container.getCustomExtension(IConfigScreenFactory.class)
                        .ifPresent(factory -> minecraft.setScreen(factory.createScreen(container, modList))));
                }
                case "render" -> {
                    GuiGraphics guiGraphics = new GuiGraphics();
                    NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(guiGraphics));
                    if (screen != null) {
                        screen.render(guiGraphics, mouseX, mouseY, 0);
                    }
                }
                default -> {
                    if (screen != null && words[0].equals("press")) {
                        screen.mouseClicked(x, y, 0);
                    } else if (screen != null && words[0].equals("drag")) {
                        screen.mouseDragged(x, y, 0, x - mouseX, y - mouseY);
                    } else if (screen != null) {
                        screen.mouseReleased(x, y, 0);
                    }
                    mouseX = x;
                    mouseY = y;
                }
            }
            System.out.println(line + " -> screen: " + (minecraft.screen == null ? "none" : minecraft.screen.getTitle().getString()));
        }
    }
}
