/*
 * Boots BaseApplication under Robolectric and follows the startup chain. The app's first started
 * service is KeepHelperIntentService with the APP_START action. Handling that intent starts
 * LocalCoreService, RemoteCoreService and KeyguardService in that order and leaves an alarm
 * scheduled.
 */
package com.sydetec.suandroidbase.keepalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.sydetec.suandroidbase.collect.BaseApplication;
import com.sydetec.suandroidbase.keyguard.KeyguardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class KeepAliveTest {

    @Test
    public void appStartBringsUpTheCoreServicesAndTheRegularCheck() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = Shadows.shadowOf((Application) app);
        // The checks below are made for the main process.
        assertTrue(app.isMainProcess());
        Intent appStart = shadowApp.getNextStartedService();
        assertEquals("com.sydetec.base.action.APP_START", appStart.getAction());
        assertEquals(KeepHelperIntentService.class.getName(), appStart.getComponent().getClassName());

        // Calls onHandleIntent directly on the created service, so the starts it makes are
        // recorded before the next assertions instead of on a worker thread.
        Robolectric.buildService(KeepHelperIntentService.class).create().get().onHandleIntent(appStart);

        // getNextStartedService removes the oldest recorded start, so these three lines also fix
        // the start order.
        assertEquals(LocalCoreService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        assertEquals(RemoteCoreService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        assertEquals(KeyguardService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        assertNotNull(Shadows.shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }
}
