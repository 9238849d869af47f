/*
 * Plain tree node holding an id, name, path and child list; fields start as 0 or null, so
 * getChildren returns null until setChildren is called.
 */
package com.download.executor;

import java.util.List;

public class TaskNode {

    private int id;
    private String name;
    private String path;
    private List<TaskNode> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<TaskNode> getChildren() {
        return children;
    }

    public void setChildren(List<TaskNode> children) {
        this.children = children;
    }

}
