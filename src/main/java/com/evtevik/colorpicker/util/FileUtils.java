package com.evtevik.colorpicker.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.apache.http.util.ByteArrayBuffer;

/**
 * Static file helpers. Most methods catch their own I/O exceptions and report failure through the
 * return value, with a toast when showToast is set.
 */
public class FileUtils extends Activity
{
	//reads a text file by path
	public static String readFileText(Context context, String filename, boolean showToast)
	{
		// Returns null if the file cannot be opened or read; errors while closing are ignored.
		String contents = null;
	    FileInputStream fis = null;
	    InputStreamReader isr = null;
	    try
	    {
	        fis = new FileInputStream(new File(filename));
	        isr = new InputStreamReader(fis);
	        // The buffer is sized from available() and filled with a single read call. Multi-byte
	        // characters decode to fewer chars than bytes, so only the chars read are kept.
	        char[] input = new char[fis.available()];
	        contents = new String(input, 0, isr.read(input));
			if (showToast)
			{
				Toast.makeText(context,"\""+filename+"\" has been loaded",Toast.LENGTH_SHORT).show();
			}
	    }
	    catch (Exception e)
	    {
	    	if (showToast)
	    		Toast.makeText(context,"Loading \""+filename+"\" failed",Toast.LENGTH_SHORT).show();    
	    }
	    finally
	    {
	        try
	        {
	            if (isr != null)
	                isr.close();
	            if (fis != null)
	                fis.close();
	        }
	        catch (Exception e)
	        {
	        }
	    }
	    return contents; 
	}
	
	/**
	 * Load resource from /res/raw directory and return as String with generic line break.
	 * @param res The Resouces object.
	 * @param resID The resouce ID.
	 * @return String object with generic line break.
	 */
	public static String readRawText(Resources res, int resID){
		// Bytes are decoded with the platform default charset, then "\r\n" line endings become
		// "\n".
		return new String(readRawBytes(res, resID)).replace("\r\n", "\n");
	}

	/**
	 * Always replaces the file (MODE_PRIVATE). Returns true only if compress and flush finish
	 * without throwing; quality is passed straight to Bitmap.compress.
	 */
	public static boolean writeInternalBitmap(Context context, String filename, Bitmap bmp, Bitmap.CompressFormat fmt, int quality, boolean showToast)
	{
		FileOutputStream fos = null;
		boolean succeeded = false;
		try
		{
			fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
	        bmp.compress(fmt, quality, fos);
	        fos.flush();
		    succeeded = true;
		    if (showToast)
		    	Toast.makeText(context,"\""+filename + "\" has been saved",Toast.LENGTH_SHORT).show();
	    }
		catch (Exception e)
	    {
	    	if (showToast)
	    		Toast.makeText(context,"Saving \""+filename+"\" failed",Toast.LENGTH_SHORT).show();
	    	succeeded = false;
     }
	    finally
	    {
	        try
	        {
	            if (fos != null)
	                fos.close();
	        }
	        catch (Exception e)
	        {
	        }
	    }
	    return succeeded;
	}
	public static boolean writeInternalText(Context context, String filename, String text, boolean overwrite, boolean showToast)
	{
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		boolean succeeded = false;
	    try
	    {
	    	// MODE_PRIVATE truncates an existing file; MODE_APPEND keeps the content
	    	// and writes after it.
	    	int mode = Context.MODE_PRIVATE;
	    	if (!overwrite)
	    		mode = Context.MODE_APPEND;
	        fos = context.openFileOutput(filename,mode);
	        osw = new OutputStreamWriter(fos);
	        osw.write(text);
	        osw.flush();
	        // Set only after flush, so true means the whole text reached the stream.
	        succeeded = true;
	        if (showToast)
	        	Toast.makeText(context,"\""+filename+"\" has been saved",Toast.LENGTH_SHORT).show();
	    }
	    catch (Exception e)
	    {
	    	if (showToast)
	    		Toast.makeText(context,"Saving \""+filename+"\" failed",Toast.LENGTH_SHORT).show();
	    	succeeded = false;
	    }
	    finally
	    {
	        try
	        {
	            if (osw != null)
	                osw.close();
	            if (fos != null)
	                fos.close();
	        }
	        catch (Exception e)
	        {
	        }
	    }
	    return succeeded;
	}
	public static boolean ensureDirectory(String path)
	{
		boolean succeeded = false;
		File f = new File(path);
		// An existing path counts as success even if it is a regular file and not a directory.
		if (f.exists())
		{
			succeeded = true;
		}
		else	
		{
			// mkdirs also creates any missing parent directories.
			if (f.mkdirs())
			{
				succeeded = true;
			}
		}
		return succeeded;
	}
	public static String readInternalText(Context context, String filename, boolean showToast)
	{
		// Stays null when the file does not exist or cannot be read; an empty file gives "".
		String contents = null;
	    FileInputStream fis = null;
	    InputStreamReader isr = null;
	    try
	    {
	        fis = context.openFileInput(filename);
	        isr = new InputStreamReader(fis);
	        char[] input = new char[fis.available()];
	        contents = new String(input, 0, isr.read(input));
	        if (showToast)
	        {
	        	Toast.makeText(context,filename+" has been loaded",Toast.LENGTH_SHORT).show();
	        }
	    }
	    catch (Exception e)
	    {
	    	if (showToast)
		    	Toast.makeText(context,"Loading \""+filename+"\" failed",Toast.LENGTH_SHORT).show();
	    }
	    finally
	    {
	        try
	        {
	            if (isr != null)
	                isr.close();
	            if (fis != null)
	                fis.close();
	        }
	        catch (Exception e)
	        {
	        }
	    }
	    return contents; 
	}
	public static boolean writeFileText(Context context, String filename, String text, boolean overwrite, boolean showToast)
	{
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		boolean succeeded = false;
	    try
	    {
	        // The append flag is the inverse of overwrite, so the stream decides the write
	        // position; write and append on the writer then behave the same.
	        fos = new FileOutputStream(new File(filename), !overwrite);
	        osw = new OutputStreamWriter(fos);
	        if (overwrite)
	        	osw.write(text);
	        else
	        	osw.append(text);
	        osw.flush();
	        succeeded = true;
	        if (showToast)
	        	Toast.makeText(context,"\""+filename+"\" has been saved",Toast.LENGTH_SHORT).show();
	    }
	    catch (Exception e)
	    {
	    	if (showToast)
	    		Toast.makeText(context,"Saving \""+filename+"\" failed",Toast.LENGTH_SHORT).show();
	    	succeeded = false;
	    }
	    finally
	    {
	        try
	        {
	            if (osw != null)
	                osw.close();
	            if (fos != null)
	                fos.close();
	        }
	        catch (Exception e)
	        {
	        }
	    }
	    return succeeded;
	}
	
	/**Provides support to directly load resource from /res/raw directory.
	 * @param res The Resouces object.
	 * @param resID The resouce ID.
	 * @return A byte array with binary content from resouce.
	 */
	public static byte[] readRawBytes(Resources res, int resID){
		InputStream is = res.openRawResource(resID);
		BufferedInputStream bis = new BufferedInputStream(is);
		ByteArrayBuffer baf = null;
		try {
			// available() only sets the initial capacity; the buffer grows as bytes are appended.
			baf = new ByteArrayBuffer(bis.available());
		} catch (IOException e) {
			e.printStackTrace();
			// On failure both streams are closed here before returning null.
			try {
				bis.close();
				is.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			return null; // return the function as exception already occurred.
		}

		int current = 0;
		try {
			// Reads one byte at a time through the buffered stream; a read error keeps the bytes
			// read so far.
			while ((current = bis.read()) != -1) {
				baf.append((byte) current);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			bis.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return baf.toByteArray();
	}

	/**Reads the whole content of an internal file.
	 * 
	 * @param context Context owning the file
	 * @param fileName internal file name
	 * @param showToast shows a toast when loading fails
	 * @return A byte array with the file content, or null if it could not be opened.
	 */
	public static byte[] readInternalBytes(Context context, String fileName, boolean showToast)
	{
	    // Stays null when the file cannot be opened.
	    byte[] buffer = null;

	    InputStream is = null;
	    try
	    {
	        is = context.openFileInput(fileName);
	        BufferedInputStream bis = new BufferedInputStream(is);
	        // Sized from available() and filled with one read call.
	        buffer = new byte[bis.available()];
	        bis.read(buffer);
	        bis.close();
	    }
	    catch (Exception e)
	    {			
	    	if (showToast)
		    	Toast.makeText(context,"Loading \""+fileName+"\" failed",Toast.LENGTH_SHORT).show();
	    }
	    finally
	    {
	        try
	        {
	            if (is != null)
	                is.close();
	        }
	        catch (Exception e)
	        {
	        }
	    }
	    return buffer;		
	}

	public static Bitmap readBitmap(Context context,String fileName, boolean showToast){
		byte[] bs = readInternalBytes(context, fileName, showToast);
		// decodeByteArray returns null for data it cannot decode, so null means the file is
		// missing or not a readable image.
		return bs==null?null:BitmapFactory.decodeByteArray(bs, 0, bs.length);
	}
}
