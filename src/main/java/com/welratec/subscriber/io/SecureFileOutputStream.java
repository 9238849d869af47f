package com.welratec.subscriber.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Output stream of an HttpCache file (plain file contents).
 */
public class SecureFileOutputStream extends FileOutputStream {

	public SecureFileOutputStream(File file) throws FileNotFoundException {
		super(file);
	}
}
