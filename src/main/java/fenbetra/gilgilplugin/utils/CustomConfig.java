/*
 * Wraps one YAML file per player under the plugin's userdata folder, loaded once in the
 * constructor. The getters read it, and every setter writes a value and then saves the whole file,
 * telling the player whether the save worked. fileName only picks the bundled resource that reload
 * installs as defaults; it never changes which file is read or written.
 */
package fenbetra.gilgilplugin.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import fenbetra.gilgilplugin.GilGilPlugin;

public class CustomConfig{

	private final GilGilPlugin plugin = GilGilPlugin.getPlugin();
	private Player p;
	private FileConfiguration config;
	private final File file;
	private final String fileName;

	public CustomConfig(Player p) {
		this(p,"config.yml");
	}

	public CustomConfig(Player p,String fileName) {
		this.p = p;
		this.fileName = fileName;
	 	// loadConfiguration yields an empty configuration when the file does not exist yet, so a
	 	// new player starts with no keys.
	 	this.file = new File(plugin.getDataFolder() + "/userdata/", p.getUniqueId() + ".yml");
	  	this.config = YamlConfiguration.loadConfiguration(file);
	}


	public void reload() {
	    if (this.config == null) {
		  return;
	    }
	    // The plugin has no bundled resource with that name when this is null, and then no
	    // defaults are set.
	    final InputStream defConfigStream = this.plugin.getResource(fileName);
	    if (defConfigStream == null) {
		  return;
	    }
	    this.config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader
		(defConfigStream, StandardCharsets.UTF_8)));
	}

	public void save() {
	    if (config == null) {
		return;
	    }
	    try {
		    config.save(file);
			p.sendMessage(Message.sm("§aデータを保存しました"));
	    } catch (IOException e) {
			p.sendMessage(Message.sm("§cデータ保存中に、何らかのエラーが発生しました。運営にお問い合わせください"));
	    }
	}

	public String getStringValue(String name){
		// Returns null for a missing key, which the mount code relies on to detect no stored type.
		return config.getString(name);
	}

	public int getIntValue(String name){
		// A missing key reads as 0.
		return config.getInt(name);
	}

	// 整数の値を設定
	public void setIntValue(String path, int value){
		config.set(path, value);
		save();
	}

	//文字列の値を設定する
	public void setStringValue(String path, String value){
		config.set(path, value);
		save();
	}
}
