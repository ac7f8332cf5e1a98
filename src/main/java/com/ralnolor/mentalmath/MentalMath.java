package com.ralnolor.mentalmath;

import android.app.Application;

import unnamed.AppComponent;
import unnamed.ComponentHolder;
import unnamed.StoreHolder;
import unnamed.ValueProvider;

public final class MentalMath extends Application implements ValueProvider {
    public boolean initialized = false;

    /**
     * Built when the application object is constructed, so it exists before onCreate runs.
     */
    public final ComponentHolder component = new ComponentHolder(new StoreHolder(this, (byte) 17));

    @Override
    public final void onCreate() {
        // Builds the application component once, before the application starts
        if (!initialized) {
            initialized = true;
            ((AppComponent) component.getValue()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object getValue() { return component.getValue(); }
}
