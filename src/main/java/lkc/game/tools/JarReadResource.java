/*
 * Reads files stored under "/r/dir/" on the classpath and hands each one to a jarCallBack in two
 * steps: first the raw stream, then, if it can be read to the end, its text. getFromJar uses the
 * stream step to decode an image into an ImageView, and getVersion uses the text step to fill a
 * static cache that it then returns. Both callbacks run synchronously inside JarReadFromResource.
 * getStream sees the stream before the text is read from that same stream.
 */
package lkc.game.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JarReadResource {
	
	/**
	 * Names of resources under /r/dir/, passed as filePath.
	 */
	public static final String Pic_MyHead   = "myhead.jpg";
	public static final String Pic_FenNuDeXiongMao   = "fennudexiongmao.jpg";
	public static final String Version   = "Version";
	public static final String Pic_ToastBg   = "Toastbg.png";
	public static final String Pic_ToastBg2   = "4472db892a78bef08e8d836b748.png";
	public static final String Pic_ToastBg3   = "b.png";
	
	public static void JarReadFromResource(Context context,String filePath, jarCallBack callback){
		
	    StringBuffer sb = new StringBuffer();
	    
	    // The path starts with a slash, so it resolves from the classpath root rather than from
	    // the package of the context's class.
	    InputStream stream = context.getClass().getResourceAsStream("/r/dir/"+filePath);//从jar包中获得文件输入流stream
	    // getStream is called before the null check below, so it can receive null for a missing
	    // resource.
	    callback.getStream(stream);
	    
	    BufferedReader buffer;
	    String line = ""; // 用来保存每行读取的内容
	    // A missing resource gives a null stream: getString is skipped, as when reading fails.
	    if (stream == null) {
	    	return;
	    }
	    buffer = new BufferedReader(new InputStreamReader(stream));
	    try {
			// readLine drops line terminators, so the text "1.0\n2" is delivered as "1.02".
			while ((line = buffer.readLine()) != null) {
			    sb.append(line);
			}
			buffer.close();
			stream.close();
		    // getString runs only after both streams are closed, and an IOException while reading
		    // skips it.
		    callback.getString(sb.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public interface jarCallBack {
		public void getStream(InputStream is);
		public void getString(String str);
	}

	public static ImageView getFromJar(Context context,String path, final ImageView imageView){
		JarReadFromResource(context, path, new jarCallBack() {
			@Override
			public void getStream(InputStream is) {
				// The bitmap is decoded from the same stream that JarReadFromResource reads as
				// text afterwards; this callback ignores that text.
				Bitmap bitmap=BitmapFactory.decodeStream(is);  
				imageView.setImageBitmap(bitmap);  
			}
			@Override
			public void getString(String str) {
			}
		});
		// Returns the ImageView that was passed in.
		return imageView;
	}
	
	/**
	 * Last version text read. A failed read leaves the earlier value in place, which is null
	 * before any successful read.
	 */
	private static String cachedVersion;
	/**
	 * 获取Jar包版本号
	 */
	public static String getVersion(Context context){
		
		
		JarReadFromResource(context, Version, new jarCallBack() {
			
			@Override
			public void getStream(InputStream is) {
			}
			
			@Override
			public void getString(String str) {
				cachedVersion = str;
			}
		});
		// The callback has already run by this point, so a successful read is reflected here.
		return cachedVersion;
	}
	
}
