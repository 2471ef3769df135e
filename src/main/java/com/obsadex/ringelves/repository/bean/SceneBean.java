package com.obsadex.ringelves.repository.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable record of two ints, id and app_id, and five nullable strings for scene name, picture,
 * aword and create and update times, filled by a direct constructor or a mask-driven
 * default-argument one. Getters only read the fields.
 */
public final class SceneBean {
    private final int app_id;
    private final String aword;
    private final String create_time;
    private final int id;
    private final String scene_name;
    private final String scene_pic;
    private final String update_time;

    /**
     * None of the strings is checked, so any of them may be null.
     */
    public SceneBean(int id, int app_id, String scene_name, String scene_pic, String aword, String create_time, String update_time) {
        this.id = id;
        this.app_id = app_id;
        this.scene_name = scene_name;
        this.scene_pic = scene_pic;
        this.aword = aword;
        this.create_time = create_time;
        this.update_time = update_time;
    }

    public final int getApp_id() {
        return this.app_id;
    }

    public final String getAword() {
        return this.aword;
    }

    public final String getCreate_time() {
        return this.create_time;
    }

    public final int getId() {
        return this.id;
    }

    public final String getScene_name() {
        return this.scene_name;
    }

    public final String getScene_pic() {
        return this.scene_pic;
    }

    public final String getUpdate_time() {
        return this.update_time;
    }

    // Default-argument constructor: each set mask bit replaces the matching string with null.
    public SceneBean(int id, int app_id, String scene_name, String scene_pic, String aword, String create_time, String update_time, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 are never tested, so id and app_id always come from the arguments; mask 12
        // (4 plus 8), for example, nulls scene_name and scene_pic and keeps aword, create_time and
        // update_time.
        this(id, app_id, (mask & 4) != 0 ? null : scene_name, (mask & 8) != 0 ? null : scene_pic, (mask & 16) != 0 ? null : aword, (mask & 32) != 0 ? null : create_time, (mask & 64) != 0 ? null : update_time);
    }
}
