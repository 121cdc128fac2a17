/*
 * Extracts zip archives bundled in the app's assets to a folder on disk, on a background thread,
 * and reports progress through a counter guarded by the class lock. decompressAllZip splits a list
 * of asset names and calls decompress and then setCount for each one. A poller calls getCount to
 * learn how many archives finished since its previous call. init must set the context before any
 * extraction.
 */
package com.ixtetia.battleships;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DecompressHelper {

	// 用于解压
    private static int decompressCount = 0;
    private static int decompressNowCount = 0;
    
	private static Context activity = null;
	
	public static void init(Context activity) {
		DecompressHelper.activity = activity;
	}
	
	public static void decompress(String dst, String filename) {
        try (ZipInputStream inZip = new ZipInputStream(activity.getAssets().open(filename))) {
        	ZipEntry zipEntry = inZip.getNextEntry();
        	// One 1 MiB buffer is reused for every entry of the archive.
        	byte buffer[] = new byte[1024 * 1024];
        	
        	String szName = "";
        	int len = 0;
        	// Entries go into the folder that holds dst + filename, so dst "/data/files/" with
        	// filename "res/a.zip" extracts under "/data/files/res/".
        	String szPath = (new File(dst + filename)).getParent() + File.separator;
        	
        	while (zipEntry != null) {
        		szName = zipEntry.getName();
        		
        		File outFile = new File(szPath + szName);
        		if (! zipEntry.isDirectory()) {
        			File pf = outFile.getParentFile();
    				// Parent folders are created here because a file entry can come before its
    				// directory entry, or have none.
    				if (! pf.exists()) { 
    					pf.mkdirs();
    				}
        			outFile.createNewFile();
        			
        			try (FileOutputStream out = new FileOutputStream(outFile)) {
                        // read returns -1 at the end of the current entry, so this loop copies
                        // exactly one entry before getNextEntry moves on.
                        while ((len = inZip.read(buffer)) > 0) {
                        	 out.write(buffer, 0, len);
                        }
        			}
        		} else {
        			outFile.mkdirs();
        		}
        		
        		zipEntry = inZip.getNextEntry();
        	}
        	
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
	
	public static void decompressAllZip(final String zipList, final String strSeq, final String dst) {
		System.out.println("DecompressHelper.decompressAllZip");
		
		new Thread() {
			public void run() {
				// split treats strSeq as a regular expression; empty pieces, such as the one
				// between ";;", are skipped below.
				String[] aZipList = zipList.split(strSeq);
					
				for (String filename : aZipList) {
					if (filename.equals("")) {
						continue;
					}
			    	decompress(dst, filename);
			    	setCount();
				}
			}
		}.start();
	}
	
	public static int getCount() {  
        int ret = 0;  
        synchronized(DecompressHelper.class) {  
            // Reading and zeroing under the same lock that setCount uses means each finished
            // archive is reported to exactly one getCount call.
            ret = decompressCount;  
            decompressCount = 0;
        }  
        return ret;  
    }  

    public static void setCount() {  
        synchronized(DecompressHelper.class) {  
            ++ decompressCount;  
            ++ decompressNowCount;  
        }  
    }
}
