/*
 * Builds upload file names, probes image and video files, moves bytes between assets, external
 * storage and memory, plays raw PCM audio and captures an activity's screen as a bitmap. Every
 * name builder follows one pattern: a prefix for the media kind, an id, a time-based random string
 * from CalendarUtil, then an optional "_wh<w>x<h>" or "_d<duration>" tag and an extension.
 * getImageWidthHeight produces the "WxH" text that goes into those tags, and
 * LayoutUtils.getPicWidthAndHeight parses it back out of a name. writeAudioDataToFile appends to
 * the path that getTempFilename returns, and playPCM plays a file as 16000 Hz mono 16-bit samples.
 * Every method is static, and the class keeps no state of its own.
 */
package com.sh.iwantstudy.utils;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.sh.iwantstudy.constant.Constant;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

public class FileUtil {
	/**
	 * wh is expected as "<width>x<height>"; for example, "720x224" gives
	 * "media_album_<id>_<random>_wh720x224.jpg", which LayoutUtils.getPicWidthAndHeight can turn
	 * back into 720 and 224.
	 */
	public static String genAlbumUrl(String id, String wh) {
		return "media_album_" + id + "_" + CalendarUtil.getTimeRandomString() + "_wh" + wh + ".jpg";
	}

	public static String genActivityPicUrl(String userId, String wh) {
		return "media_activity_" + userId + "_" + CalendarUtil.getTimeRandomString() + "_wh" + wh + ".jpg";
	}

	public static String genActivityVideoUrl(String userId) {
		return "media_activity_" + userId + "_" + CalendarUtil.getTimeRandomString() + ".mp4";
	}

	public static String genPicUrl(String userId, String wh) {
		return "media_blog_" + userId + "_" + CalendarUtil.getTimeRandomString() + "_wh" + wh + ".jpg";
	}

	public static String genVideoUrl(String userId, String wh) {
		return "media_blog_" + userId + "_" + CalendarUtil.getTimeRandomString() + "_wh" + wh + ".mp4";
	}

	public static String genCommentVoiceUrl(String userId) {
		return "media_comment_" + userId + "_" + CalendarUtil.getTimeRandomString() + ".mp3";
	}

	/**
	 * The "_d" tag carries durTime as a plain integer, so 12 gives "..._d12.mp3"; the unit is
	 * whatever the caller passes.
	 */
	public static String genCommentVoiceUrl(String userId, int durTime) {
		return "media_comment_" + userId + "_" + CalendarUtil.getTimeRandomString() + "_d" + durTime + ".mp3";
	}

	public static String genGameReciteVoiceUrl(String userId, int durTime) {
		return "media_game_recite_" + userId + "_" + CalendarUtil.getTimeRandomString() + "_d" + durTime + ".mp3";
	}

	public static String genGameArticleVoiceUrl(String userId, int durTime) {
		return "media_game_article_" + userId + "_" + CalendarUtil.getTimeRandomString() + "_d" + durTime + ".mp3";
	}

	/**
	 * The student number goes into the name after "_stu", ahead of the random part; for example,
	 * stuNo 2 gives "pic_bsbm_<id>_stu2_...".
	 */
	public static String genMatchStuInfoUrl(String userId, int stuNo, String wh) {
		return "pic_bsbm_" + userId + "_stu" + stuNo + "_" + CalendarUtil.getTimeRandomString() + "_wh" + wh + ".jpg";
	}

	public static String genMatchTeacherInfoUrl(String userId, int tchNo, String wh) {
		return "pic_bsbm_" + userId + "_teacher" + tchNo + "_" + CalendarUtil.getTimeRandomString() + "_wh" + wh + ".jpg";
	}

	public static String genGamePCM(String userId) {
		return "media_game_" + userId + "_" + CalendarUtil.getTimeRandomString() + ".pcm";
	}

	/**
	 * With inJustDecodeBounds set, only the header is read and no pixels are allocated; the size
	 * comes back in outWidth and outHeight, so a 720x224 JPEG gives "720x224". If decoding fails,
	 * both fields are -1 and the result is "-1x-1".
	 */
	public static String getImageWidthHeight(String urlString) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(urlString, options);
		return options.outWidth + "x" + options.outHeight;
	}

	/**
	 * Returns the frame picked by getFrameAtTime() with no time given, or null if the source
	 * cannot be opened or read; the finally block releases the retriever on every path.
	 */
	public static Bitmap createVideoThumbnail(String filePath, int width, int height) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			// From API 14 onward, the overload that takes a header map is used, with an empty map.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				retriever.setDataSource(filePath, new HashMap<String, String>());
			} else {
				retriever.setDataSource(filePath);
			}
			bitmap = retriever.getFrameAtTime();
		} catch (RuntimeException ex) {
			// Assume this is a corrupt video file.
		} finally {
			try {
				retriever.release();
			} catch (Exception ex) {
				// Ignore failures while cleaning up.
			}
		}
		return bitmap;
	}

	/**
	 * A missing file gives 0 plus a log line, so the caller cannot tell it apart from an empty
	 * file; the size is available() on a newly opened stream.
	 */
	private static long getFileSize(File f) throws Exception {
		long size = 0;
		if (f.exists()) {
			FileInputStream fis = null;
			fis = new FileInputStream(f);
			size = fis.available();
		} else {
			Log.e("获取文件大小", "文件不存在!");
		}
		return size;
	}

	/**
	 * Returns true if anything already exists at the path, or if mkdirs creates it along with any
	 * missing parents; returns false if creation fails.
	 */
	public static boolean isDirectoryExists(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			return dir.mkdirs();
		}
		return true;
	}

	/**
	 * Creates an empty file if none exists; the parent directory is not created here, so a missing
	 * parent throws IOException and the method returns false.
	 */
	public static boolean isFileExists(String path) {
		File file = new File(path);
		if (!file.exists()) {
			try {
				return file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		}
		return true;
	}

	/**
	 * Behaves the same as isDirectoryExists.
	 */
	public static boolean makeDir(String dir) {
		File dirpath = new File(dir);
		if (!dirpath.exists()) {
			return dirpath.mkdirs();
		}
		return true;
	}

	/**
	 * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; on
	 * IOException the initial empty content is returned.
	 */
	public static String getContentFromAssetsFile(AssetManager am, String fileName) {
		String content = "";
		InputStream is;
		try {
			is = am.open(fileName);
			int lenght = is.available();
			byte[] buffer = new byte[lenght];
			is.read(buffer);
			content = new String(buffer, "utf8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return content;
	}
	/**
	 * 从assets拷贝文件至指定路径
	 *
	 * @param am
	 *            AssetManager
	 * @param fileName
	 *            asset下的文件名称，如1.tdl
	 * @param filePath
	 *            要存放的路径，如：/data/data/app/temp.tpl
	 * @param overwrite
	 *            true表示每次都覆盖现有文件
	 * @return 返回值 true：目标文件是新生成的；
	 * @throws IOException
	 */
	public static boolean copyFromAssets(AssetManager am, String fileName, String filePath, boolean overwrite)
			throws IOException {
		boolean isOverWrite = false;
		File dstFile = new File(filePath);
		// The condition comes down to overwrite || !dstFile.exists(); when the target exists and
		// overwrite is false, nothing is touched and false is returned.
		if (overwrite || (!overwrite && !dstFile.exists())) {
			isOverWrite = true;
			InputStream ins = null;
			FileOutputStream fos = null;
			try {
				ins = am.open(fileName);
				fos = new FileOutputStream(filePath);
				byte[] buffer = new byte[1024];
				int len;
				// read returns -1 at the end of the asset, which ends the loop; I/O errors
				// propagate to the caller instead of becoming false.
				while (((len = ins.read(buffer, 0, 1024)) >= 0))
					fos.write(buffer, 0, len);
			} finally {
				// Once the output stream is open, the inner finally still closes the input if
				// closing the output throws.
				if (fos != null)
					try {
						fos.close();
					} finally {
						if (ins != null)
							ins.close();
					}
			}
		}
		return isOverWrite;
	}
	/**
	 * 获取录音文件的时长
	 *
	 * @param mUri
	 *            本地音频文件的路径
	 * @return 时长，单位：毫秒数
	 */
	public static Long getLocalFileDuration(String mUri)
	{
		MediaMetadataRetriever mmr = new MediaMetadataRetriever();
		String duration = null;
		try
		{
			if (mUri != null)
			{
				HashMap<String, String> headers = null;
				headers = new HashMap<String, String>();
				headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
				Log.e("5151STUDY", "mUri " + mUri);
				// When mUri is null, no data source is set and the next call runs on an
				// unconfigured retriever; any exception there leaves duration null.
				mmr.setDataSource(mUri);
			}

			// The duration comes back as a decimal string of milliseconds, for example "3500",
			// which is parsed to 3500L below.
			duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

		} catch (Exception ex)
		{
			// duration stays null
		} finally
		{
			try { mmr.release(); } catch (Exception ignored) { }
		}
		Log.e("5151STUDY" ,"duration "+duration);
		// A failed read (no file, or no duration in it) gives 0 rather than a
		// NumberFormatException from Long.parseLong(null).
		return duration == null ? 0L : Long.parseLong(duration);
	}

	/** 根据byte数组，生成文件 */
	public static boolean createFileWithByte(String fileName, byte[] bytes) {
		// Writes into the "5151study" directory under external storage; that directory is not
		// created here, so if it is missing, createNewFile throws and false is returned.
		File file = new File(Environment.getExternalStorageDirectory()+"/5151study", fileName);
		boolean flag = false;
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			// Opening without append truncates any existing file, so the bytes replace its old
			// content.
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(bytes);
			bos.flush();
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
		return flag;
	}




	/**
	 * Copies everything from position up to limit and moves position to limit; with position 2 and
	 * limit 10 the result holds 8 bytes.
	 */
	public static byte[] decodeValue(ByteBuffer body) {
		int len = body.limit() - body.position();
		byte[] bb = new byte[len];
		body.get(bb);
		return bb;
	}

	/**
	 * First sums all lengths, then copies each array in argument order at a running offset; for
	 * example, {1,2} and {3} give {1,2,3}, and no arguments give an empty array.
	 */
	public static byte[] byteMergerAll(byte[]... values) {
		int length_byte = 0;
		for (int i = 0; i < values.length; i++) {
			length_byte += values[i].length;
		}
		byte[] all_byte = new byte[length_byte];
		int countLength = 0;
		for (int i = 0; i < values.length; i++) {
			byte[] b = values[i];
			System.arraycopy(b, 0, all_byte, countLength, b.length);
			countLength += b.length;
		}
		return all_byte;

	}

	/**
	 * Same two-pass merge as the varargs form, in list order.
	 */
	public static byte[] byteMergerAll(List<byte[]> values) {
		int length_byte = 0;
		for (int i = 0; i < values.size(); i++) {
			length_byte += values.get(i).length;
		}
		byte[] all_byte = new byte[length_byte];
		int countLength = 0;
		for (int i = 0; i < values.size(); i++) {
			byte[] b = values.get(i);
			System.arraycopy(b, 0, all_byte, countLength, b.length);
			countLength += b.length;
		}
		return all_byte;

	}



	/**
	 * Opens the file in append mode and writes the first size bytes of the buffer's backing array,
	 * starting at index 0 whatever the buffer's position is; a buffer without an accessible array
	 * makes array() throw.
	 */
	public static void writeAudioDataToFile(ByteBuffer data, int size) {
		String filename = getTempFilename();
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(filename, true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		try {
			os.write(data.array(), 0, size);
			os.flush();
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes sure the "5151study" directory exists, deletes any "game_temp.pcm" in the storage root
	 * (not inside that directory), and returns the path of "game_temp.pcm" inside the directory.
	 */
	public static String getTempFilename() {
		String filepath = Environment.getExternalStorageDirectory().getPath();

		File dir = new File(filepath, "5151study");

		if (!dir.exists()) {
			dir.mkdirs();
		}

		File tmpFile = new File(filepath, "game_temp.pcm");
		if (tmpFile.exists()) {
			tmpFile.delete();
		}

		return (dir.getAbsolutePath() + "/game_temp.pcm");
	}

	public static byte[] getByteArrFromFile(String file) throws IOException {

		File f = new File(file);
		long l = f.length();
		// A length that does not fit in an int returns null instead of a buffer; a missing file
		// makes the FileInputStream constructor throw FileNotFoundException.
		if (l > Integer.MAX_VALUE) {
			Log.e("5151STUDY", "file too big...");
			return null;
		}
		FileInputStream fi = new FileInputStream(f);

		byte[] buf = new byte[(int) l];

		int offset = 0;

		int numRead = 0;
		// A single read may return fewer bytes than asked for, so the loop repeats until the
		// buffer is full or read returns -1; a buffer that is still short afterwards raises
		// IOException.
		while (offset < buf.length && (numRead = fi.read(buf, offset, buf.length - offset)) >= 0) {
			offset += numRead;
		}

		if (offset != buf.length) {
			throw new IOException("Could not completely read file " + f.getName());
		}

		fi.close();

		return buf;

	}
	/**
	 * 删除单个文件
	 *
	 * @param filePath
	 *            被删除文件的文件名
	 * @return 文件删除成功返回true，否则返回false
	 */
	public static boolean deleteSingleFile(String filePath) {
		// Directories and missing paths return false without trying to delete; only a successful
		// delete is logged.
		File file = new File(filePath);
		// 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
		if (file.exists() && file.isFile()) {
			if (file.delete()) {
				Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * 播放PCM文件
	 */
	public static void playPCM(String path)
	{
		File file = new File(path);
		// Read the file into the byte array
		int shortSizeInBytes = (int) file.length();
		byte[] audata = new byte[shortSizeInBytes];
		try
		{
			final FileInputStream fis = new FileInputStream(file);
			final BufferedInputStream bis = new BufferedInputStream(fis);
			final DataInputStream dis = new DataInputStream(bis);
			int i = 0;
			// Each pass reads two bytes as one big-endian short; a file with an odd byte count
			// makes the last readShort throw EOFException, which the IOException catch handles, so
			// nothing is played.
			while (dis.available() > 0)
			{
				short s = dis.readShort();
				// Stores both bytes of each sample in their original file order.
				audata[i++] = (byte) ((s >> 8) & 0xff);
				audata[i] = (byte) (s & 0xff);
				i++;
			}
			dis.close();
			// 用.pcm文件数据建立audioTrack
			int intSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
			AudioTrack at = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, intSize, AudioTrack.MODE_STREAM);
			at.play();
			// In stream mode this blocking write holds the calling thread until all bytes are
			// queued; stop() then lets the queued audio finish playing.
			at.write(audata, 0, audata.length);
			at.stop();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 截屏
	 *
	 * @param activity
	 * @return
	 */
	public static Bitmap activityShot(Activity activity) {
		/*
		 * 获取windows中最顶层的view
		 */
		View view = activity.getWindow().getDecorView();
		// The decor view's drawing cache supplies a bitmap of the whole window for the crop below.
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();

		/* 获取状态栏高度 */
		Rect rect = new Rect();
		view.getWindowVisibleDisplayFrame(rect);
		// The top of the visible display frame is used as the status bar height and is cut off the
		// capture.
		int statusBarHeight = rect.top;

		/* 获取屏幕长和高 */
		WindowManager windowManager = activity.getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		int widthScreen = metrics.widthPixels;
		int heightScreen = metrics.heightPixels;

		// Crops from row statusBarHeight down for the rest of the screen height; with a 1920-pixel
		// screen and a top of 72, this keeps 1848 rows at full width.
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight, widthScreen, heightScreen
				- statusBarHeight);
		// The cache is dropped after the crop so the view does not keep the full-window bitmap.
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(false);
		return bitmap;
	}

	/**
	 * 将bitmap保存成jpg图片
	 *
	 * @param bitmap
	 */
	public static void saveBitmapFile(Bitmap bitmap) {
		File file = new File(Constant.GAME_SNAP_JPG);// 将要保存图片的路径
		try {
			// Writes a JPEG at quality 100 to the fixed path in Constant.GAME_SNAP_JPG, replacing
			// any existing file; an IOException is only printed.
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
