/*
 * Runs HemaNetTasks off the main thread and reports back on it. executeTask hands a task to a
 * shared pool. There, post sends its parameters as a url-encoded form or, when files are present,
 * as multipart data, and the task parses the reply text. The outcome is posted to the main looper,
 * where callBack dispatches to the owning HemaActivity or HemaFragment, as set by their
 * getNetWorker.
 */
package com.welvatro.hm_FrameWork;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welvatro.HemaConfig;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;

import xtom.frame.exception.DataParseException;

/**
 * 网络请求：在后台线程POST任务参数，解析返回数据，然后在主线程回调所属的HemaActivity/HemaFragment
 */
public abstract class HemaNetWorker {
	/**
	 * Shared by every worker. Threads are daemon threads named HemaNetWorker and are created as
	 * needed, so tasks running at the same time do not queue behind one another.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "HemaNetWorker");
			thread.setDaemon(true);
			return thread;
		}
	});
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());
	private static final String BOUNDARY = "----HemaNetWorkerBoundary";

	/** 回调对象：HemaActivity或HemaFragment，由其getNetWorker()设置 */
	Object owner;

	public HemaNetWorker(Context context) {
	}

	public void executeTask(final HemaNetTask task) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				HemaBaseResult result = null;
				// Stays 0 only when parse returned; 1 marks an I/O failure and 2 a malformed or
				// unparseable reply.
				int failedType = 0;
				try {
					result = task.parse(new JSONObject(post(task)));
				} catch (IOException e) {
					Log.w("HemaNetWorker", task.getHttpInformation().getDescription() + ": " + e);
					failedType = 1;
				} catch (JSONException | DataParseException e) {
					Log.w("HemaNetWorker", task.getHttpInformation().getDescription() + ": " + e);
					failedType = 2;
				}
				final HemaBaseResult r = result;
				final int f = failedType;
				// Owner callbacks touch views, so they run on the main thread.
				HANDLER.post(new Runnable() {
					@Override
					public void run() {
						callBack(task, r, f);
					}
				});
			}
		});
	}

	private String post(HemaNetTask task) throws IOException {
		String url = task.getHttpInformation().getUrlPath();
		Log.d("HemaNetWorker", url + " " + task.getParams());
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(HemaConfig.TIMEOUT_HTTP);
		conn.setReadTimeout(HemaConfig.TIMEOUT_HTTP);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		HashMap<String, String> files = task.getFiles();
		try {
			// Null or empty files selects a url-encoded body. For example, {a=1, b=x y} gives
			// a=1&b=x+y, with pairs in HashMap order and null values sent as empty.
			if (files == null || files.isEmpty()) {
				StringBuilder body = new StringBuilder();
				for (Map.Entry<String, String> e : task.getParams().entrySet()) {
					if (body.length() > 0)
						body.append('&');
					body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
				}
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
				out.close();
			} else {
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
				DataOutputStream out = new DataOutputStream(conn.getOutputStream());
				for (Map.Entry<String, String> e : task.getParams().entrySet())
					writePart(out, "name=\"" + e.getKey() + "\"\r\n",
							(e.getValue() == null ? "" : e.getValue()).getBytes(StandardCharsets.UTF_8));
				for (Map.Entry<String, String> e : files.entrySet()) {
					File file = new File(e.getValue());
					// The type is guessed from the file name, falling back to
					// application/octet-stream. The whole file is read into memory first, and a
					// missing file throws FileNotFoundException, reported as failedType 1.
					String type = URLConnection.guessContentTypeFromName(file.getName());
					writePart(out, "name=\"" + e.getKey() + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
							+ (type == null ? "application/octet-stream" : type) + "\r\n", readAll(new FileInputStream(file)));
				}
				// The closing boundary ends the multipart body.
				out.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
				out.close();
			}
			// getInputStream throws on an HTTP error status, so such replies also count as
			// failedType 1.
			String answer = new String(readAll(conn.getInputStream()), StandardCharsets.UTF_8);
			Log.d("HemaNetWorker", answer);
			return answer;
		} finally {
			conn.disconnect();
		}
	}

	private static void writePart(OutputStream out, String head, byte[] content) throws IOException {
		// head ends with CRLF and this call adds one more, giving the blank line before the
		// content. For example, name id with value 7 writes the boundary line, the disposition
		// line, an empty line, then 7 and CRLF.
		out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; " + head + "\r\n")
				.getBytes(StandardCharsets.UTF_8));
		out.write(content);
		out.write("\r\n".getBytes(StandardCharsets.UTF_8));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Reads 8 KB at a time until end of stream; the stream is closed even when reading
			// fails.
			for (int n; (n = in.read(buffer)) != -1;)
				bytes.write(buffer, 0, n);
			return bytes.toByteArray();
		} finally {
			in.close();
		}
	}

	/** 主线程：failedType 0 有返回数据；1 无返回(网络)；2 数据解析失败 */
	private void callBack(HemaNetTask task, HemaBaseResult result, int failedType) {
		if (owner instanceof HemaActivity) {
			HemaActivity a = (HemaActivity) owner;
			// Replies to a finishing or destroyed activity are dropped with no callback at all,
			// Before and After included.
			if (a.isFinishing() || a.isDestroyed())
				return;
			a.callBeforeDataBack(task);
			// Between Before and After: no result gives callBackForGetDataFailed and a successful
			// result gives callBackForServerSuccess. Any other code gives callBackForServerFailed,
			// except error 102 when onAutoLoginFailed returns true.
			if (result == null)
				a.callBackForGetDataFailed(task, failedType);
			else if (result.isSuccess())
				a.callBackForServerSuccess(task, result);
			else if (result.getError_code() != 102 || !a.onAutoLoginFailed(this, task, 0, result))
				a.callBackForServerFailed(task, result);
			a.callAfterDataBack(task);
		} else if (owner instanceof HemaFragment) {
			HemaFragment f = (HemaFragment) owner;
			// Dropped when the fragment is detached, has no view, or its activity is finishing.
			if (!f.isAdded() || f.getView() == null || f.getActivity().isFinishing())
				return;
			f.callBeforeDataBack(task);
			if (result == null)
				f.callBackForGetDataFailed(task, failedType);
			else if (result.isSuccess())
				f.callBackForServerSuccess(task, result);
			else if (result.getError_code() != 102 || !f.onAutoLoginFailed(this, task, 0, result))
				f.callBackForServerFailed(task, result);
			f.callAfterDataBack(task);
		}
	}
}
