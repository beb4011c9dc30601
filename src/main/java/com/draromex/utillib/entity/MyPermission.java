package com.draromex.utillib.entity;

/**
 * A runtime permission with the name and reason shown to the user before it is requested.
 */
public class MyPermission {
    public final String permission;
    public final String name;
    public final String description;

    public MyPermission(String permission, String name, String description) {
        this.permission = permission;
        this.name = name;
        this.description = description;
    }
}
