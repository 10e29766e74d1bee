/*
 * Drives the plug-in end to end through one shared Server. Each test joins players, types gp
 * commands, fires interact events and lets ticks pass, then checks the players' messages, held
 * items, userdata YAML and the entities in the world. Every test shares the same world, players
 * and plug-in state, so each player name must be new to the whole class; otherwise an earlier
 * mount, saddle or userdata file would leak in. The helpers build on each other: bound gets and
 * sets a saddle as an operator, click fires the interact events, and mounts finds a player's
 * mounts by the custom name that spawnMount gives them.
 */
package fenbetra.gilgilplugin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.attribute.Attribute;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.AbstractHorse;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

import fenbetra.gilgilplugin.command.Command;
import fenbetra.gilgilplugin.mount.CheckMob;

/** Loads the plug-in once, as the server stand-in does, and acts through its dispatch of commands and events. */
class GilGilPluginTest {
    /**
     * Built once in the static block for the whole class; the Server constructor also registers it
     * as the server that Bukkit.getPlayer reads.
     */
    static final Server SERVER;
    static final JavaPlugin PLUGIN;

    static {
        try {
            SERVER = new Server(Files.createTempDirectory("server").toFile());
            PLUGIN = SERVER.load();
        } catch (Exception e) {
            // Wrapping lets the checked IOException and reflection exceptions leave a static
            // initializer; if loading fails, the class cannot initialise and none of its tests
            // run.
            throw new ExceptionInInitializerError(e);
        }
    }

    static File userdata(Player p) {
        // The file is named by the UUID that Server.join derives from the name, so rejoining under
        // the same name maps to the same file.
        return new File(PLUGIN.getDataFolder(), "userdata/" + p.getUniqueId() + ".yml");
    }

    static String last(Player p) {
        // Throws IndexOutOfBoundsException when the player has had no message yet.
        return p.getMessages().get(p.getMessages().size() - 1);
    }

    static String held(Player p) {
        ItemStack item = p.getInventory().getItemInMainHand();
        // Example: a saddle named §fsetter - 馬 gives "SADDLE §fsetter - 馬", and the empty hand the
        // tests check gives just "AIR".
        return item.getType() + (item.hasItemMeta() ? " " + item.getItemMeta().getDisplayName() : "");
    }

    static void gp(Player p, String args) {
        // An empty args string gives "gp ", which dispatch trims to "gp" and passes on with no
        // arguments at all.
        SERVER.dispatch(p, "gp " + args);
    }

    static Player op(String name) {
        Player p = SERVER.join(name);
        p.setOp(true);
        return p;
    }

    static Player bound(String name, String kind) {
        Player p = op(name);
        // get succeeds only into an empty hand, so the player must be new; set then binds that
        // held saddle, leaving the bound saddle in hand.
        gp(p, "mount get " + kind);
        gp(p, "mount set " + kind);
        return p;
    }

    static void click(Player p, Action action, EquipmentSlot hand) {
        SERVER.getPluginManager().callEvent(new PlayerInteractEvent(p, action, hand));
    }

    static void click(Player p) {
        // The default is the main-hand right click on a block, the one case that summons in
        // onlyAMainHandRightClickOnABlockSummons.
        click(p, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND);
    }

    static void click(Player p, Entity entity) {
        SERVER.getPluginManager().callEvent(new PlayerInteractEntityEvent(p, entity));
    }

    static List<AbstractHorse> mounts(Player p) {
        List<AbstractHorse> mounts = new ArrayList<>();
        for (Entity entity : SERVER.getWorld().getEntities()) {
            // Matches the exact name that spawnMount sets, so other players' mounts are left out.
            if (("§f" + p.getName() + " - の馬").equals(entity.getCustomName())) {
                mounts.add((AbstractHorse) entity);
            }
        }
        return mounts;
    }

    @Test
    void enableMakesTheFoldersAndTheCommand() {
        assertTrue(new File(PLUGIN.getDataFolder(), "userdata").isDirectory());
        assertEquals(5, YamlConfiguration.loadConfiguration(new File(PLUGIN.getDataFolder(), "config.yml")).getInt("cool-down"));
        assertInstanceOf(Command.class, PLUGIN.getCommand("gp").getExecutor());
    }

    @Test
    void joinMakesTheUserdataFileOnce() throws Exception {
        Player p = SERVER.join("joiner");
        assertTrue(userdata(p).isFile());
        // Overwriting the file and then rejoining shows that join leaves an existing file as
        // written instead of recreating it.
        Files.writeString(userdata(p).toPath(), "name: joiner\n");
        SERVER.quit(p);
        SERVER.join("joiner");
        assertEquals("name: joiner\n", Files.readString(userdata(p).toPath()));
    }

    @Test
    void gpRefusesTheConsoleAndMissingOrUnknownSubcommands() {
        List<String> console = new ArrayList<>();
        // A lambda sender is not a Player, so it must get only the players-only message.
        SERVER.dispatch(console::add, "gp mount get HORSE");
        assertEquals(List.of("このコマンドはプレイヤーのみ実行可能です"), console);
        Player p = op("typist");
        gp(p, "");
        assertTrue(last(p).endsWith("サブコマンドを入力してください"));
        gp(p, "mount fly");
        assertTrue(last(p).endsWith("コマンドが違います"));
    }

    @Test
    void getGivesAnUnassignedSaddleToAnOperatorWithAnEmptyHand() {
        Player p = op("getter");
        gp(p, "mount get HORSE");
        assertEquals("SADDLE §f馬 - 未割り当て", held(p));
        // With the saddle still held, this get must be refused and leave that saddle untouched.
        gp(p, "mount get DONKEY");
        assertTrue(last(p).endsWith("手持ちを空にしてから実行してください"));
        assertEquals("SADDLE §f馬 - 未割り当て", held(p));

        Player q = op("unknown");
        gp(q, "mount get COW");
        assertTrue(last(q).endsWith("Mobの名前が有効ではありませぬ"));
        Player r = SERVER.join("notop");
        gp(r, "mount get HORSE");
        assertTrue(last(r).endsWith("このコマンドを実行する権限がありません"));
        // Neither refused get may put an item in the hand.
        assertEquals("AIR", held(q));
        assertEquals("AIR", held(r));
    }

    @Test
    void setBindsTheHeldSaddleAndSavesIt() {
        Player p = bound("setter", "HORSE");
        // After set, the userdata file holds the kind and the player name, and the held saddle is
        // renamed from unassigned to the player's name.
        YamlConfiguration data = YamlConfiguration.loadConfiguration(userdata(p));
        assertEquals("HORSE", data.getString("entity"));
        assertEquals("setter", data.getString("name"));
        assertEquals("SADDLE §fsetter - 馬", held(p));

        Player q = op("mismatch");
        gp(q, "mount get DONKEY");
        // Setting HORSE while holding the donkey saddle must be refused and must save no entity.
        gp(q, "mount set HORSE");
        assertTrue(last(q).endsWith("馬の名前が所有しているアイテムと異なっています"));
        assertNull(YamlConfiguration.loadConfiguration(userdata(q)).getString("entity"));
    }

    @Test
    void horseGivesTheBoundSaddleAgainIntoAnEmptyHand() {
        Player p = bound("regain", "MULE");
        gp(p, "mount horse");
        assertTrue(last(p).endsWith("手持ちを空にしてから実行してください"));
        // Only once the held slot is cleared can horse give the bound saddle again.
        p.getInventory().clear(p.getInventory().getHeldItemSlot());
        gp(p, "mount horse");
        assertEquals("SADDLE §fregain - ラバ", held(p));
        Player q = op("unbound");
        gp(q, "mount horse");
        assertTrue(last(q).endsWith("エンティティが設定されていません"));
    }

    @Test
    void eachKindSpawnsWithTheSettingsOfItsEntityClass() {
        // Expected speed and jump for each kind; five of them equal the numbers their Entity
        // classes pass to spawnMount, for example LLAMA with 0.175 and 0.5.
        Map<String, double[]> speedAndJump = Map.of("HORSE", new double[] {0.3, 0.7}, "DONKEY", new double[] {0.15, 0.8},
                "MULE", new double[] {0.25, 0.6}, "LLAMA", new double[] {0.175, 0.5}, "TRADER_LLAMA", new double[] {0.175, 0.5},
                "SKELETON_HORSE", new double[] {0.2, 0.7}, "ZOMBIE_HORSE", new double[] {0.2, 0.5});
        speedAndJump.forEach((kind, values) -> {
            Player p = bound("rider_" + kind, kind);
            click(p);
            // get(0) relies on each kind having a new player name, so that name carries exactly
            // one mount.
            AbstractHorse mount = mounts(p).get(0);
            assertEquals(EntityType.valueOf(kind), mount.getType());
            assertTrue(mount.isTamed() && mount.isInvulnerable() && mount.isAdult(), kind);
            assertFalse(mount.hasAI() || mount.getRemoveWhenFarAway(), kind);
            assertEquals(Material.SADDLE, mount.getInventory().getSaddle().getType());
            // Without a delta the doubles must be exactly equal, which they are because the base
            // value is set from the same literal.
            assertEquals(values[0], mount.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).getBaseValue(), kind);
            assertEquals(values[1], mount.getAttribute(Attribute.HORSE_JUMP_STRENGTH).getBaseValue(), kind);
        });
    }

    @Test
    void summonTakesTheSaddleAndRefusesASecondMount() {
        Player p = bound("summoner", "HORSE");
        click(p);
        assertEquals(1, mounts(p).size());
        assertEquals("AIR", held(p));
        assertTrue(last(p).endsWith("れっとぅらごー"));
        // While the mount is out, horse gives a second saddle, but a click with it is refused with
        // the cool-down message and no second mount appears.
        gp(p, "mount horse");
        click(p);
        assertTrue(last(p).endsWith("クールダウン中の可能性があります"));
        assertEquals(1, mounts(p).size());

        Player q = op("early");
        gp(q, "mount get HORSE");
        // Clicks with an unassigned saddle, here before set and later with a donkey saddle, must
        // summon nothing; only the last click, with the bound saddle, adds the one mount.
        click(q);
        gp(q, "mount set HORSE");
        q.getInventory().clear(q.getInventory().getHeldItemSlot());
        gp(q, "mount get DONKEY");
        click(q);
        q.getInventory().clear(q.getInventory().getHeldItemSlot());
        gp(q, "mount horse");
        click(q);
        assertEquals(1, mounts(q).size());
    }

    @Test
    void putAwayGivesTheSaddleBackAndStartsTheCoolDown() {
        Player p = bound("parker", "HORSE");
        click(p);
        AbstractHorse mount = mounts(p).get(0);
        p.setSneaking(true);
        // A sneaking owner whose hand is not empty is told to empty it, and the mount stays until
        // the next click.
        p.getInventory().setItem(p.getInventory().getHeldItemSlot(), new ItemStack(Material.SADDLE, 1));
        click(p, mount);
        assertTrue(last(p).endsWith("手持ちを空にしてください"));
        p.getInventory().clear(p.getInventory().getHeldItemSlot());
        click(p, mount);
        assertEquals(List.of(), mounts(p));
        assertEquals("SADDLE §fparker - 馬", held(p));

        // Traced from the put-away: the summon is still refused after 120 ticks, the ready message
        // arrives on tick 121, and only then does a click summon again.
        SERVER.tick(120);
        click(p);
        assertTrue(last(p).endsWith("クールダウン中の可能性があります"));
        SERVER.tick(1);
        assertTrue(last(p).endsWith("エンティティが再度使用可能になりました"));
        click(p);
        assertEquals(1, mounts(p).size());
    }

    @Test
    void onlyTheSneakingOwnerPutsAMountAway() {
        Player p = bound("owner", "HORSE");
        Player q = bound("other", "DONKEY");
        click(p);
        click(q);
        AbstractHorse mount = mounts(p).get(0);
        // The owner clicks without sneaking and the other player clicks while sneaking; neither
        // click may remove the mount.
        click(p, mount);
        q.setSneaking(true);
        click(q, mount);
        assertEquals(List.of(mount), mounts(p));
    }

    @Test
    void quitTakesTheMountAway() {
        Player p = bound("leaver", "LLAMA");
        click(p);
        // Quitting must remove the player's mount from the world.
        SERVER.quit(p);
        assertEquals(List.of(), mounts(p));
        Player q = bound("stranger", "HORSE");
        // The stranger ends up holding an unassigned DONKEY saddle, so the click summons nothing
        // and the quit must pass with no mount out.
        q.getInventory().clear(q.getInventory().getHeldItemSlot());
        gp(q, "mount get DONKEY");
        click(q);
        SERVER.quit(q);
    }

    @Test
    void onlyAMainHandRightClickOnABlockSummons() {
        Player p = bound("offhand", "HORSE");
        // An off-hand right click and a main-hand left click must both leave the saddle in hand
        // and spawn nothing.
        click(p, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.OFF_HAND);
        click(p, Action.LEFT_CLICK_BLOCK, EquipmentSlot.HAND);
        assertEquals(List.of(), mounts(p));
        assertEquals("SADDLE §foffhand - 馬", held(p));
        click(p);
        assertEquals(1, mounts(p).size());
    }

    @Test
    void checkMobKnowsTheSevenKindsOnly() {
        CheckMob checkMob = new CheckMob();
        // isUse gives a known kind back and the NOT_FOUND field otherwise; getMobName gives the
        // display name, or null for an unknown kind.
        assertEquals("ZOMBIE_HORSE", checkMob.isUse("ZOMBIE_HORSE"));
        assertEquals(checkMob.NOT_FOUND, checkMob.isUse("PIG"));
        assertEquals("商人のラマ", checkMob.getMobName("TRADER_LLAMA"));
        assertNull(checkMob.getMobName("PIG"));
    }
}
