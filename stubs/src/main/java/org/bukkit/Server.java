// A stand-in for the Bukkit API: the server, which loads the plug-in from its plugin.yml, runs its ticks and
// takes players' actions typed on its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.AbstractHorse;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final World world = new World();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<UUID, Player> players = new LinkedHashMap<>();
    private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>();
    private final CommandSender console = message -> System.out.println("[CONSOLE] " + message);
    private long currentTick;
    private JavaPlugin plugin;

    public Server(File folder) {
        this.folder = folder;
        // A second Server silently replaces the first here, whereas Bukkit.setServer refuses to
        // redefine the singleton.
        Bukkit.server = this;
    }

    /** Reads plugin.yml from the classpath, creates its main class with its commands and enables it. */
    public JavaPlugin load() throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IOException("No plugin.yml on the classpath");
            }
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        plugin = Class.forName((String) description.get("main")).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        Map<String, PluginCommand> commands = new HashMap<>();
        if (description.get("commands") instanceof Map<?, ?> declared) {
            declared.keySet().forEach(command -> commands.put((String) command, new PluginCommand()));
        }
        plugin.init(this, name, new File(folder, "plugins/" + name), commands);
        plugin.onEnable();
        return plugin;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld() {
        return world;
    }

    public Player getPlayer(UUID uuid) {
        return players.get(uuid);
    }

    /** The UUID that an offline-mode server gives the name. */
    public static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Player join(String name) {
        Player player = new Player(name, offlineUuid(name), world.getSpawnLocation());
        players.put(player.getUniqueId(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getUniqueId());
    }

    /** Runs a typed command line, without its slash. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        // The lookup here is exact-case and by name only, whereas Bukkit's command map lowercases
        // the label and also matches aliases.
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        // The executor's boolean result is ignored here, unlike Bukkit, which sends the command's
        // usage message when onCommand returns false.
        command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void scheduleTask(BukkitRunnable runnable, long delay, long period) {
        tasks.put(runnable, new long[] {currentTick + Math.max(1, delay), period});
    }

    /** Lets ticks pass, 20 a second, running the tasks that are due. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Map.Entry<BukkitRunnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
                if (!task.getKey().isCancelled() && task.getValue()[0] == currentTick) {
                    task.getKey().run();
                    task.getValue()[0] += task.getValue()[1];
                }
            }
            tasks.keySet().removeIf(BukkitRunnable::isCancelled);
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server(new File(args.length > 0 ? args[0] : "."));
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.console(line.trim());
            } catch (RuntimeException e) {
                StackTraceElement[] trace = e.getStackTrace();
                System.out.println("Error: " + e + (trace.length > 0 ? "\n    at " + trace[0] : ""));
            }
        }
        server.stop();
    }

    private void console(String line) {
        String[] words = line.split(" +");
        if (line.startsWith("/")) {
            dispatch(console, line.substring(1));
        } else if (line.matches("join \\S+")) {
            join(words[1]);
        } else if (line.matches("tick \\d+")) {
            tick(Integer.parseInt(words[1]));
        } else if (line.equals("entities")) {
            System.out.println(world.getEntities().size() + " entities");
            world.getEntities().forEach(entity -> System.out.println(describe((AbstractHorse) entity)));
        } else if (line.matches("\\S+ /.*|(op|sneak|hand|quit) \\S+|click \\S+( \\d+)?")) {
            act(words, line);
        } else if (!line.isEmpty()) {
            System.out.println("Unknown line: " + line);
        }
    }

    private void act(String[] words, String line) {
        boolean typed = words[1].startsWith("/");
        Player player = getPlayer(offlineUuid(typed ? words[0] : words[1]));
        if (player == null) {
            System.out.println("No player " + (typed ? words[0] : words[1]) + " is online");
        } else if (typed) {
            dispatch(player, line.substring(line.indexOf('/') + 1));
        } else if (words[0].equals("op")) {
            player.setOp(true);
            System.out.println(player.getName() + " is an operator");
        } else if (words[0].equals("sneak")) {
            player.setSneaking(!player.isSneaking());
            System.out.println(player.getName() + (player.isSneaking() ? " sneaks" : " stands up"));
        } else if (words[0].equals("hand")) {
            ItemStack item = player.getInventory().getItemInMainHand();
            System.out.println(player.getName() + " holds " + item.getType()
                    + (item.hasItemMeta() ? " \"" + item.getItemMeta().getDisplayName() + "\"" : ""));
        } else if (words[0].equals("quit")) {
            quit(player);
        } else if (words.length == 2) {
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND));
        } else {
            Entity entity = world.getEntity(Integer.parseInt(words[2]));
            if (entity == null) {
                System.out.println("No entity " + words[2]);
            } else {
                pluginManager.callEvent(new PlayerInteractEntityEvent(player, entity));
            }
        }
    }

    private static String describe(AbstractHorse horse) {
        ItemStack saddle = horse.getInventory().getSaddle();
        return horse.getEntityId() + " " + horse.getType() + " \"" + horse.getCustomName() + "\" tamed="
                + horse.isTamed() + " ai=" + horse.hasAI() + " invulnerable=" + horse.isInvulnerable()
                + " removeWhenFarAway=" + horse.getRemoveWhenFarAway() + " adult=" + horse.isAdult()
                + " saddle=" + (saddle == null ? "none" : saddle.getType())
                + " speed=" + horse.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).getBaseValue()
                + " jump=" + horse.getAttribute(Attribute.HORSE_JUMP_STRENGTH).getBaseValue();
    }
}
