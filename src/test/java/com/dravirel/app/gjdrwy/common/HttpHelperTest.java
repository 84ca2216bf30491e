/*
 * Checks that HttpHelper.downloadFile saves a photo served by the test backend to the given path,
 * byte for byte.
 */
package com.dravirel.app.gjdrwy.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dravirel.app.gjdrwy.AppTestCase;
import com.dravirel.app.gjdrwy.activity.LoginActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

public class HttpHelperTest extends AppTestCase {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void downloadFileSavesTheServedPhoto() throws Exception {
		// HttpHelper is built with a started LoginActivity as its context.
		HttpHelper helper = new HttpHelper(Robolectric.buildActivity(LoginActivity.class).setup().get());
		File target = new File(temp.getRoot(), "photos/door.png");
		// The callback runs asynchronously, so it hands the saved file to the test thread through
		// an AtomicReference.
		AtomicReference<File> saved = new AtomicReference<>();
		helper.downloadFile(new RequestCallBack<File>() {
			@Override
			public void onSuccess(ResponseInfo<File> info) {
				saved.set(info.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Any failure ends the test with the library's message and cause.
				throw new AssertionError(msg, error);
			}
		}, target.getPath(), "door.png", "filemanage/downloadShowImage.do?storeFileName=door_lock.png");
		waitFor(() -> saved.get() != null);
		// The photos folder did not exist beforehand, so the download must create it; the reported
		// file must be the target, and its bytes must equal the stub photo on disk.
		assertEquals(target.getAbsoluteFile(), saved.get().getAbsoluteFile());
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/photos/door_lock.png")),
				Files.readAllBytes(saved.get().toPath()));
	}
}
