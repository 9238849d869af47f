/*
 * Filename filter that accepts only regular files. Directories, such as subPath cache folders, are
 * left out of size totals and trimming.
 */
package com.welratec.subscriber.util;

import java.io.File;
import java.io.FilenameFilter;

class FileOnlyFilter implements FilenameFilter {
    
    final HttpCache.CacheTrimmer trimmer;
    
    FileOnlyFilter(HttpCache.CacheTrimmer trimmer){
        this.trimmer = trimmer; 
    }
    
    @Override
    public boolean accept(File dir, String filename) {
        return new File(dir,filename).isFile();  
    }
}
