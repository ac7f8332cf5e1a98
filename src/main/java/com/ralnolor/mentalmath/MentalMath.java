package com.ralnolor.mentalmath;

import android.app.Application;

import androidx.work.Configuration;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public final class MentalMath extends Application implements GeneratedComponentManagerHolder,
        Configuration.Provider {
    public boolean initialized = false;

    /**
     * Built when the application object is constructed, so it exists before onCreate runs.
     */
    public final ApplicationComponentManager component = new ApplicationComponentManager(
            () -> DaggerMentalMath_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(this)).build());

    @Override
    public final void onCreate() {
        // Builds the application component once, before the application starts
        if (!initialized) {
            initialized = true;
            ((MentalMath_GeneratedInjector) component.generatedComponent()).getClass();
        }
        super.onCreate();
    }

    /**
     * WorkManager initialises itself from this on first use, as its library manifest would have
     * had it done at start-up.
     */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public final ApplicationComponentManager componentManager() { return component; }

    @Override
    public final Object generatedComponent() { return component.generatedComponent(); }
}
