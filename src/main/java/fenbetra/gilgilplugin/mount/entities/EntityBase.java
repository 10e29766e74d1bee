package fenbetra.gilgilplugin.mount.entities;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public abstract class EntityBase {

    private Player p;
    private Location loc;
    private String name;

    public EntityBase(Player p, Location loc, String name) {
        this.p = p;
        this.loc = loc;
        this.name = name;
    }

    public Player getPlayer() {
        return p;
    }

    public Location getLoc() {
        return loc;
    }

    // エンティティをスポーンさせて設定する
    public abstract void setup();
}
