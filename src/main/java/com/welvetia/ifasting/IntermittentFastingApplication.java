/*
 * Boots the app process: Dagger builds the application component from this instance, then onCreate
 * plants a Timber tree, sets up and opens the Realm database, and starts the Mobile Ads SDK, in
 * that order. MultiDex is installed while the base context is attached, which happens before
 * onCreate runs. The Realm step registers a process-wide default configuration that later
 * Realm.getDefaultInstance calls rely on.
 */
package com.welvetia.ifasting;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.welvetia.ifasting.data.migration.DBMigration;
import com.welvetia.ifasting.di.components.DaggerApplicationComponent;
import com.welvetia.ifasting.timber.TimberCrashlyticsTree;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import timber.log.Timber;

public class IntermittentFastingApplication extends DaggerApplication {

    /**
     * Must be raised whenever the stored schema changes; Realm hands both the on-disk version and
     * this one to DBMigration.
     */
    private static final int SCHEMA_VERSION = 6;

    @Override
    public void onCreate() {
        super.onCreate();
        setupTimber();
        initRealm();
        initializeMobileAds();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerApplicationComponent.factory().create(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    private void setupTimber() {
        try {
            Timber.plant(new TimberCrashlyticsTree());
        } catch (Exception ignored) {
            // logging setup failures are ignored
        }
    }

    private void initRealm() {
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION)
                .name(BuildConfig.DB_NAME)
                .migration(new DBMigration())
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .build();
        Realm.setDefaultConfiguration(config);
        // Opening and closing the default instance once forces the file to be opened and any
        // migration to run at startup rather than on first use.
        Realm.getDefaultInstance().close();
    }

    private void initializeMobileAds() {
        MobileAds.initialize(
                this,
                initializationStatus -> {
                    // do nothing...
                }
        );
    }
}
