/*
 * Stand-in for PermissionsEx's PermissionGroup: a group's name, its chat prefix in & colour codes
 * and its permission nodes.
 */
package ru.tehkode.permissions;

import java.util.List;

public class PermissionGroup {

	private final String name;
	private final String prefix;
	final List<String> permissions;

	public PermissionGroup(String name, String prefix, List<String> permissions) {
		this.name = name;
		this.prefix = prefix;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}
}
