/*
 * Stand-in for the PermissionsEx plugin: its users, groups, prefixes and nodes come from
 * stubs/permissions.yml, and anyone not listed there, the console too, is in the group Gast.
 */
package ru.tehkode.permissions.bukkit;

import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {

	private static final Map<String, Map<String, Object>> file = new Yaml()
			.load(PermissionsEx.class.getResourceAsStream("/permissions.yml"));

	@SuppressWarnings("unchecked")
	public static PermissionUser getUser(String name) {
		String group = "Gast";
		for (Map.Entry<String, Object> user : file.get("users").entrySet()) {
			if (user.getKey().equalsIgnoreCase(name)) {
				group = (String) user.getValue();
			}
		}
		Map<String, Object> entry = (Map<String, Object>) file.get("groups").get(group);
		return new PermissionUser(new PermissionGroup(group, (String) entry.get("prefix"),
				(List<String>) entry.get("permissions")));
	}
}
