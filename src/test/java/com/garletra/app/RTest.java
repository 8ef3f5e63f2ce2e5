/*
 * Checks under Robolectric that the generated R ids match the resources the running app exposes:
 * the manifest's label, icon and theme, the resource name behind every R field, a few literal
 * values, and the splash theme's window background.
 */
package com.garletra.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyIdOfRResolvesInTheRunningApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();
        // The manifest's label, icon and theme reach ApplicationInfo as resource ids, so they must
        // equal the R constants.
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);

        Resources res = app.getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Style fields use underscores where resource names use dots, so
                // Theme_App_SplashScreen maps back to Theme.App.SplashScreen.
                String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
                assertEquals("com.garletra.app:" + type.getSimpleName() + "/" + name, res.getResourceName(field.getInt(null)));
                checked++;
            }
        }
        // Counts fields across every nested R class, so adding or removing any resource changes
        // this total.
        assertEquals(51, checked);

        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
        assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
        Resources.Theme splash = res.newTheme();
        splash.applyStyle(R.style.Theme_App_SplashScreen, true);
        TypedValue background = new TypedValue();
        // Passing false for resolveRefs leaves the reference unresolved, so data holds the color's
        // resource id rather than its ARGB value.
        splash.resolveAttribute(android.R.attr.windowBackground, background, false);
        assertEquals(R.color.splashscreen_background, background.data);
    }
}
