package com.talvatia.pay.busiorder.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of a CommonTabLayout, with the value the tab stands for.
 */
public class TabEntity<T> implements CustomTabEntity {
    private String title;
    public T value;

    public TabEntity(String title) {
        this.title = title;
    }

    public TabEntity(String title, T value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
