package plugin.Librarys;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's YAML files, <name>.yml in plugins/Handle under the working directory. Each file is
 * read anew on every call, so callers always see what stands on disk.
 */
public class YamlConfigs {

	private static File folder = new File("plugins/Handle");

	public static void init() {
		if (!folder.exists()) {
			folder.mkdirs();
		}
	}

	/**
	 * Makes the file when it is missing. An existing file is kept as it is.
	 */
	public static FileConfiguration createNewConfig(String name) {
		File file = new File(folder, name + ".yml");
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * A missing file reads as empty.
	 */
	public static FileConfiguration getConfig(String name) {
		return YamlConfiguration.loadConfiguration(new File(folder, name + ".yml"));
	}

	public static void saveConfig(FileConfiguration config, String name) {
		try {
			config.save(new File(folder, name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
