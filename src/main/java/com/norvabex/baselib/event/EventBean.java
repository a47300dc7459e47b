/*
 * Serializable event payload: an int event code plus either an arbitrary object or an int type,
 * set by the matching constructor.
 */
package com.norvabex.baselib.event;

import java.io.Serializable;

/**
 * 通用的EventBus传递Bean
 */

public class EventBean implements Serializable {
    private int event;
    /**
     * obj stays null when built with the int type constructor, and type stays 0 when built with an
     * object.
     */
    private Object obj;
    private int type;

    public EventBean(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    public Object getObj() {
        return obj;
    }

    public int getType() {
        return type;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setType(int type) {
        this.type = type;
    }

    public EventBean(int event, Object obj) {
        this.event = event;
        this.obj = obj;
    }

    public EventBean(int event, int type) {
        this.event = event;
        this.type = type;
    }

}
