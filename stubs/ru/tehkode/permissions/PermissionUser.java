/*
 * Stand-in for PermissionsEx's PermissionUser: a player's groups and the nodes they give.
 */
package ru.tehkode.permissions;

public class PermissionUser {

	private final PermissionGroup[] groups;

	public PermissionUser(PermissionGroup... groups) {
		this.groups = groups;
	}

	public PermissionGroup[] getGroups() {
		return groups;
	}

	public boolean has(String permission) {
		for (PermissionGroup group : groups) {
			if (group.permissions.contains(permission)) {
				return true;
			}
		}
		return false;
	}
}
