package com.welratec.subscriber.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Input stream of an HttpCache file (plain file contents).
 */
public class SecureFileInputStream extends FileInputStream {

	public SecureFileInputStream(File file) throws FileNotFoundException {
		super(file);
	}
}
