/*
 * Reports device facts: identifiers, make and model, build fields, and free and total space on
 * internal and external storage in whole megabytes. getDeviceId and getDeviceUUID need the context
 * set by init, while the rest read Build, Environment and StatFs directly. Each storage size is
 * block size times a block count, taken as a long and divided down to megabytes before the cast to
 * int.
 */
package com.ixtetia.battleships;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.UUID;

public class DeviceHelper {
	
	private static Context activity = null;
	
	public static void init(Context context) {
		activity = context;
	}
	
	/**
	 * 获得设备的id
	 */
	public static String getDeviceId() {
		TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
		// TelephonyManager can return null here, and getDeviceUUID handles that case.
		return tm.getDeviceId();
	}
	
	/**
	 * 生成随机uuid
	 */
	public static String getUUID() {
		return UUID.randomUUID().toString();
	}
	
	/**
	 * 获得设备类型（生产商_型号）
	 */
	public static String getDeviceType() {
		// Joins the two values with "_", so manufacturer "acme" and model "x1" give "acme_x1".
		return getManufacturer() + "_" + getModel();
	}
	
	public static String getDeviceUUID() {
		String deviceId = getDeviceId();
		// Without a device id, two random UUIDs are joined instead.
		if (null == deviceId) {
			deviceId = getUUID();
		}
		// A fresh random UUID is appended on every call, so the result differs each time.
		return deviceId + getUUID();
	}
	
	/**
     * 获得终端生产商
     */
    public static String getManufacturer() {
    	return Build.MANUFACTURER;
    }
    
    /**
     * 获得终端型号
     */
    public static String getModel() {
    	return Build.MODEL; 
    }
    
    public static String buildInfo(){
    	String board = Build.BOARD;
    	String cpuAbi = Build.CPU_ABI;
    	String cpuAbi2 = Build.CPU_ABI2;
    	String manufacturer = Build.MANUFACTURER;
    	String model = Build.MODEL;
    	String serial = Build.SERIAL;
    	// Fields are joined with "_" in a fixed order; a null field appears as the text "null".
    	return board + "_" + cpuAbi + "_" + cpuAbi2 + "_" + manufacturer + "_" + model + "_" + serial;
    }
    
    /**
     * 获得可用内部存储 大小(M)
     */
    public static int getAvailableInternalStorageSize() {
        File file = Environment.getDataDirectory();  
        StatFs statFs = new StatFs(file.getPath());  
        //block的size  
        long blockSize = statFs.getBlockSize();  
        //可用的block数目  
        long availableBlocks = statFs.getAvailableBlocks();  

        // 262144 free blocks of 4096 bytes give 1073741824 bytes, which divides down to 1024 MB.
        return (int)(availableBlocks * blockSize / 1024 / 1024);
    }
    
    /**
     * 获得可用外部存储 大小(M)
     */
    public static int getAvailableExternalStorageSize() {
    	int ret = 0;
        // Returns 0 when external storage is not mounted.
        if (externalStorageAvailable()) {
            File file = Environment.getExternalStorageDirectory();  
            StatFs statFs = new StatFs(file.getPath());  
            //block的size  
            long blockSize = statFs.getBlockSize();  
            //可用的block数目  
            long availableBlocks = statFs.getAvailableBlocks();  
            
            ret = (int)(availableBlocks * blockSize / 1024 / 1024);
        }
        return ret;
    }
    
    /**
     * 获得内部存储总 大小(M)
     */
    public static int getTotalInternalStorageSize() {
    	File file = Environment.getDataDirectory();  
    	StatFs statFs = new StatFs(file.getPath());  
        //block的size  
        long blockSize = statFs.getBlockSize();  
        //总block数目  
        long totalBlocks = statFs.getBlockCount();  

        // Same arithmetic as the free-space methods, over the total block count instead of the
        // free blocks.
        return (int)(totalBlocks * blockSize / 1024 / 1024);
    }
    
    /**
     * 获得外部存储总 大小(M)
     */
    public static int getTotalExternalStorageSize() {
    	int ret = 0;
        if (externalStorageAvailable()) {
            File file = Environment.getExternalStorageDirectory();  
            StatFs statFs = new StatFs(file.getPath());  
            //block的size  
            long blockSize = statFs.getBlockSize();  
            //总block数目  
            long totalBlocks = statFs.getBlockCount();  
            
            ret =  (int)(totalBlocks * blockSize / 1024 / 1024);
        }
        return ret;
    }
    
    /**
     * 获得外部存储 是否可用
     */
    public static boolean externalStorageAvailable() {
    	// Only the MEDIA_MOUNTED state counts; read-only media and every other state return false.
    	return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
