/*
 * Reads lines and emoji maps by passing the arguments to util.FileUtil and returning its results
 * unchanged. It keeps no state and adds no checks of its own.
 */
package torritec.com.easestock.utils;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.util.FileUtil;

/**
 * Version B's name for the file helpers of A's util.FileUtil, which does the work.
 */
public class FileUtils {

    private FileUtils() {
    }

    public static List<String> readLines(String path) {
        return FileUtil.readLines(path);
    }

    public static List<Map<String, String>> readEmojiMaps(String dir, List<String> lines) {
        return FileUtil.readEmojiMaps(dir, lines);
    }
}
