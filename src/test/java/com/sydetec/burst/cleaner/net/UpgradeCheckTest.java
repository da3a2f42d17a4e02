package com.sydetec.burst.cleaner.net;

import static org.junit.Assert.assertEquals;

import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.net.model.Upgrade;
import com.sydetec.upgradeserver.UpgradeServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void upgradeComesFromTheLocalServer() throws Exception {
        File answer = tmp.newFile("upgrade.json");
        Files.write(answer.toPath(), ("{\"title\":\"New version\",\"versionCode\":99,\"priority\":\"HIGH\","
                + "\"url\":\"https://example.org/app\"}").getBytes(StandardCharsets.UTF_8));
        UpgradeServer server = new UpgradeServer(answer, 0);
        System.setProperty("burst.server.url", server.baseUrl());
        try {
            Upgrade upgrade = OptimizeApplication.getInstance().getApi().fetchUpgrade("en_US", false).blockingFirst();
            assertEquals("New version", upgrade.title);
            assertEquals(99, upgrade.versionCode);
            assertEquals(Upgrade.Priority.HIGH, upgrade.priority);
        } finally {
            System.clearProperty("burst.server.url");
            server.stop();
        }
    }
}
