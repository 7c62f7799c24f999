/*
 * Reads, creates and deletes files by name under the external storage root, and exposes that root
 * and the app's internal files directory. The constructor captures both paths and whether external
 * storage is mounted. Every file method resolves its name through getFile, so all of them share
 * the same path scheme.
 */
package lkc.game.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileHelper {
	private Context context;
	private String sdPath;
	private String filesPath;
	private boolean sdAvailable = false;

	// 构造器，初始化对象，获得sd卡根目录与判断sd卡是否可用
	public FileHelper(Context context) {
		this.context = context;
		// Checked once at construction, so later mounting or unmounting is not reflected by hasSD.
		sdAvailable = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		sdPath = Environment.getExternalStorageDirectory().getPath();
		filesPath = this.context.getFilesDir().getPath();
	}

	// 在SD卡上创建文件
	public File createSDFile(String fileName) throws IOException {
		File file = getFile(fileName);
		if (!file.exists()){
			Tools.logInfo("创建SD卡文件--" + file.getPath() + "--文件不存在");
			// Creating the parent directories first keeps createNewFile from throwing when the
			// directory is missing.
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
		return file;
	}

	// 删除SD卡文件
	public boolean deleteSDFile(String fileName) {
		boolean res = false;
		File file = getFile(fileName);
		// Directories and missing files are left alone and yield false.
		if (file != null && file.exists() && !file.isDirectory()){
			res = file.delete();
		}
		
		return res;
	}

	public String getFILESPATH() {
		return this.filesPath;
	}

	// 通过文件名得到文件对象
	public File getFile(String fileName) {
		// The doubled slash is harmless because java.io.File collapses repeated separators.
		return new File(sdPath + "//" + fileName);
	}

	// 通过文件名获得完整的文件路径
	public String getFilePath(String fileName) {
		return sdPath + "//" + fileName;
	}

	// 获得SD卡根目录
	public String getSDPATH() {
		return sdPath;
	}

	// 判断sd卡是否可用
	public boolean hasSD() {
		return sdAvailable;
	}

	// 读取SD卡文件内容
	public String readSDFile(String fileName) {
		StringBuffer sb = new StringBuffer();
		File file = getFile(fileName);
		try {
			FileInputStream fis = new FileInputStream(file);
			InputStreamReader reader = new InputStreamReader(fis);
			int c;
			// Reads one char at a time using the platform default charset. A missing or unreadable
			// file only prints a stack trace and returns an empty or partial string.
			while ((c = reader.read()) != -1) {
				sb.append((char) c);
			}
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
