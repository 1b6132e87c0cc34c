/*
 * Starts AdApkDownloadService the way the app would, through its companion createIntent with a
 * download task and the intent to open when the download is done. It then reads what the service
 * queued through Robolectric's DownloadManager shadow. Exactly one request must exist, with the
 * APK's address as its URI, the task's title and the package-archive MIME type. The service is
 * destroyed in a finally block whether or not the assertions hold.
 */
package com.torleren.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.torleren.bean.internal.AdApkServiceDownloadTask;
import com.torleren.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDownloadManager;

import stubserver.BackendServer;

/**
 * An ad's APK: {@link AdApkDownloadService} hands the APK's address to the system download manager with the ad's
 * title and the APK type, and keeps the intent to open when that download completes.
 */
@RunWith(RobolectricTestRunner.class)
public class AdApkDownloadTest {

    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    @Test
    public void theServiceQueuesTheAdsApkWithTheSystemDownloader() {
        Context app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        String url = server.apiUrl() + "media/ad.apk";
        AdApkServiceDownloadTask task = new AdApkServiceDownloadTask(url, "ad.apk", "An ad's app", "Downloading the app");
        Intent whenDone = new Intent(Intent.ACTION_VIEW).setPackage(app.getPackageName());
        ServiceController<AdApkDownloadService> controller = Robolectric.buildService(AdApkDownloadService.class,
                AdApkDownloadService.Companion.createIntent(app, task, whenDone)).create().startCommand(0, 1);
        try {
            ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
            assertEquals(1, downloads.getRequestCount());
            DownloadManager.Request queued = null;
            // The id the shadow assigned is not known here, so ids 0 to 9 are tried until one
            // returns a request; null after ten tries fails the next assertion.
            for (long id = 0; queued == null && id < 10; id++) queued = downloads.getRequest(id);
            assertNotNull(queued);
            ShadowDownloadManager.ShadowRequest request = shadowOf(queued);
            assertEquals(url, request.getUri().toString());
            assertEquals("An ad's app", request.getTitle().toString());
            assertEquals("application/vnd.android.package-archive", request.getMimeType().toString());
        } finally {
            // Destroying in finally tears the service down even when an assertion above fails.
            controller.destroy();
        }
    }
}
