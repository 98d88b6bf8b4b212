/*
 * Replaces Robolectric's build-system properties so each test class loads one app's merged
 * manifest and packaged resources, with the app chosen from the test's package or, for shared
 * classes in com.lanrilin, from -Dapp.
 */
package com.lanrilin;

import java.util.Properties;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test class under the manifest and resource apk of the app whose package it is in, or, for
 * a class in com.lanrilin itself, of the app that -Dapp names.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        String name = getTestClass().getJavaClass().getPackage().getName();
        String app = name.equals("com.lanrilin") ? System.getProperty("app") : name.substring("com.lanrilin.".length());
        Properties properties = new Properties();
        properties.setProperty("android_merged_manifest", "src/" + app + "/AndroidManifest.xml");
        properties.setProperty("android_resource_apk", "target/" + app + ".ap_");
        return properties;
    }
}
