/*
 * Uploads a 200 KB temporary file through the uploader to a mock web server and checks the PUT it
 * sends, the URL handed to onSuccess and the progress reported. It also checks the failure
 * messages for a refused upload and a missing file. The callback only stores what it receives in
 * the test's fields, which each test reads straight after uploadFile.
 */
package com.lordevo.inspection.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Photos, videos and signatures go to object storage under the caller's folder, and
 * the stored file's address comes back as the ossName the screens submit.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaUploaderTest {
    /**
     * Plays object storage; each test queues the response it wants.
     */
    private final MockWebServer server = new MockWebServer();
    private MediaUploader uploader;
    private File file;
    /**
     * Set only by onSuccess and onFailure; a test that expects none of them checks that they stay
     * null.
     */
    private String success;
    private String failure;
    private long progress;

    private final MediaUploader.UploadCallback callback = new MediaUploader.UploadCallback() {
        @Override
        public void onSuccess(String ossName) {
            success = ossName;
        }

        @Override
        public void onFailure(String message) {
            failure = message;
        }

        @Override
        public void onProgress(long current, long total) {
            // Every progress report must give the whole file size as its total.
            assertEquals(file.length(), total);
            progress = current;
        }
    };

    @Before
    public void setUp() throws IOException {
        server.start();
        // The uploader's base URL is the server's /oss/ path, so folder and file name follow it.
        uploader = new MediaUploader(RuntimeEnvironment.getApplication(), server.url("/oss/").toString());
        // The upper-case .MP4 extension lets the test check that the stored name uses lower case.
        file = File.createTempFile("clip", ".MP4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[200 * 1024]);
        }
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
        file.delete();
    }

    @Test
    public void fileIsPutUnderTheFolderAndItsUrlReturned() throws Exception {
        server.enqueue(new MockResponse());
        uploader.uploadFile(file.getPath(), "epsm/maintain/", callback);

        RecordedRequest request = server.takeRequest();
        assertEquals("PUT", request.getMethod());
        // The stored name is 32 lower-case hex characters plus the lower-cased extension, placed
        // under the given folder.
        assertTrue(request.getPath(), request.getPath().matches("/oss/epsm/maintain/[0-9a-f]{32}\\.mp4"));
        assertEquals("video/mp4", request.getHeader("Content-Type"));
        assertArrayEquals(new byte[200 * 1024], request.getBody().readByteArray());
        // The success value is the full URL of the stored file on the server.
        assertEquals(server.url(request.getPath()).toString(), success);
        // The last progress report covers the whole file.
        assertEquals(file.length(), progress);
        assertNull(failure);
    }

    @Test
    public void refusedUploadReportsFailure() {
        server.enqueue(new MockResponse().setResponseCode(403));
        uploader.uploadFile(file.getPath(), "company/declare/", callback);
        // Read right after the call, so the outcome must already be delivered when uploadFile
        // returns.
        assertNull(success);
        assertTrue(failure, failure.contains("403"));

        uploader.uploadFile(file.getPath() + ".gone", "company/declare/", callback);
        // A path with no file gives this fixed message.
        assertEquals("文件不存在", failure);
    }
}
