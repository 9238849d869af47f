/*
 * Computes MD5 digests as hexadecimal strings, either of a string's bytes or of a file's contents,
 * with md5OfPath wrapping the file variant. Failures inside the digest code are printed and yield
 * null instead of an exception.
 */
package com.welratec.mobile.utils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {

	/**
	 * 计算字符串的MD5值，以16进制字符串输出
	 * 
	 * @param content 字符串
	 * @return 十六进制字符串 
	 */
	public static final String md5(String content) {
	    char [] converter = 
	    	{ '0','1','2','3','4','5','6','7','8','9','a','b', 'c','d','e','f'}; 
	    
	    String md5 = null; 
	    
	    try {
	        // getBytes uses the platform default charset, so non-ASCII input can hash differently
	        // where defaults differ; a null content throws here, is caught below and gives null.
	        byte[] strTemp = content.getBytes(); 
	        MessageDigest mdTemp = MessageDigest.getInstance("MD5"); 
	        mdTemp.update(strTemp); 
	        byte[] md = mdTemp.digest(); 
	        int j = md.length; 
	        char [] chars = new char[j * 2]; 
	        
	        int k = 0; 
	        for (int i = 0; i < j; i++) { 
	            byte b = md[i]; 
	            //每个字节拆成高低两个十六进制字符
	            chars[k++] = converter[b >>> 4 & 0xf]; 
	            chars[k++] = converter[b & 0xf]; 
	        } 
	        md5 = new String(chars); 
	    }
		catch (Exception e) {
			e.printStackTrace();
			md5 = null;
		}
	    return md5; 
	}
	
	/** 
	 * 计算文件的MD5值 
	 * 先判断文件是否存在 
	 * @param file 
	 * @return 
	 */  
	public static String md5(File file) {
		String value = null;  
		// Missing paths and directories return null without opening anything.
		if (!file.exists() || !file.isFile()) {  
			return value;  
		}  
		FileInputStream in = null;  
		MessageDigest md5 = null;  
		try {  
			//获取指定算法的消息摘要对象
			md5 = MessageDigest.getInstance("MD5");  
			in = new FileInputStream(file);  
			byte[] buffer = new byte[1024];  
			int len;  
			//将输入流读入指定数组中
			while ((len = in.read(buffer, 0, 1024)) != -1) {  
				//累加计算MD5值
				md5.update(buffer, 0, len);  
			}  
			in.close();  
			//gets the digest
			BigInteger bi = new BigInteger(1, md5.digest());  
			// Unlike md5(String), the output is uppercase; leading zeros keep it 32 characters long.
			value = String.format("%032X", bi); // 转换为32位16进制数  
		}
		catch (Exception e) {  
			e.printStackTrace();  
		}   
		finally {
			if (in != null) {
				try {
					in.close();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return value;  
	}
	
	/**
	 * 根据指定的文件路径，获取文件的md5值
	 * @param filePath 指定的文件路径
	 * @return
	 */
	public static String md5OfPath(String filePath) {
		// A null filePath makes the File constructor throw NullPointerException, which this method
		// does not catch.
		return md5(new File(filePath));
	}
	
}
