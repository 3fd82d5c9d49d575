/*
 * Entry point of the plugin. On enable it creates the broadcaster and registers Handle as the /h
 * executor. It then creates, saves and fills defaults in four YAML configs (config, players, sell,
 * buy). These are kept in public fields that the command classes read and reassign.
 */
package plugin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import plugin.Commands.Handle;
import plugin.Librarys.HBroadcast;
import plugin.Librarys.YamlConfigs;

public class Main extends JavaPlugin implements Listener{

	/**
	 * Shared with the command classes: HChat.mute and Handle.loadDenys replace these with fresh
	 * objects from YamlConfigs.
	 */
	public FileConfiguration config, players, sell, buy;
	public HBroadcast hb;
	public Handle cHandle;

	public void onEnable(){
		
		// The broadcaster must exist before any chat command runs, because HChat.sendMessage calls
		// main.hb.
		this.hb = new HBroadcast(this);
		
		registerCommands();
		registerEvents();
		loadConfig();
		
		getServer().getPluginManager().registerEvents(this, this);
		System.out.println("[Handle] Verfügbar!");
	}

	
	public void registerCommands() {
		cHandle = new Handle(this);
		getCommand("h").setExecutor(cHandle);
		System.out.println("[Handle] Komandos registriert!");
	}

	public void registerEvents() {
		System.out.println("[Handle] Events registriert!");
	}

	public void loadConfig() {
		// YamlConfigs is initialised before any config is created or saved.
		YamlConfigs.init();

		config = YamlConfigs.createNewConfig("config");

		players = YamlConfigs.createNewConfig("players");

		sell = YamlConfigs.createNewConfig("sell");

		buy = YamlConfigs.createNewConfig("buy");

		YamlConfigs.saveConfig(config, "config");
		YamlConfigs.saveConfig(players, "players");
		YamlConfigs.saveConfig(sell, "sell");
		YamlConfigs.saveConfig(buy, "buy");

		setDefaults();
		System.out.println("[Handle] Configs geladen!");
	}


	/**
	 * Each default is written only when its key is missing, so values an admin has edited survive
	 * a restart. For example, a config without a Member limit gets 3 ads.
	 */
	public void setDefaults(){

		config = YamlConfigs.getConfig("config");
		// Config-Inserat limits:
		if(config.getString("Config.Inserats.limits.Gast") == null){
			config.set("Config.Inserats.limits.Gast", 0);
		}
		if (config.getString("Config.Inserats.limits.Member") == null) {
			config.set("Config.Inserats.limits.Member", 3);
		}
		if (config.getString("Config.Inserats.limits.VIP") == null) {
			config.set("Config.Inserats.limits.VIP", 5);
		}
		if (config.getString("Config.Inserats.limits.Admin") == null) {
			config.set("Config.Inserats.limits.Admin", 10);
		}
		// "none" stands for an empty block list, see ACommand.
		if (config.getString("Config.Deny-Com-Use.players") == null) {
			config.set("Config.Deny-Com-Use.players", "none");
		}
		YamlConfigs.saveConfig(config, "config");
	}
	
	public void onDisable(){
		System.out.println("[Handle] Plugin Heruntergefahren!");
	}
}
